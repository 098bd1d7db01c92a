/*
 * The stand-in server's endpoints for approvals and personnel.
 *
 * Approvals: an application ("workflowRecord") keeps what the app sent ("detail"), its kind (the
 * record list's type: 0 leave, 1 missed punch, 2 expense, 3 imprest, 4 payment, 5 car, 6 goods
 * taken, 7 seal, 8 contract, 9 purchase, 10 matter, 11 overtime, 12 onboarding, 13 resignation,
 * 14 transfer), its status (1 pending, 2 rejected, 3 approved, 4 withdrawn, 5 withdrawal pending,
 * 6 approved with the withdrawal rejected), one flow step per approver ("flows"; "newFlows" for a
 * withdrawal of an approved application) and one notice per person copied in ("notices"). Every
 * approver of a flow must agree; one refusal decides. Leave types ("leaveType") are configured per
 * company and project.
 *
 * Personnel: an approved onboarding makes the person a member (Org's "member" table); an approved
 * resignation or transfer leaves a to-do ("upcoming") that the hand-over screen clears, and only
 * then is the member dismissed or moved. Each of these lands in the member's history
 * ("personnelRecord": personnelOperate 1 onboarding, 2 resignation, 3 transfer). Staff files
 * ("staffDetail") are kept per company and user. Headcount and composition are counted from the
 * members.
 *
 * An approved 补卡 is a punch of the attendance record it names ("attendanceId"); while it waits the
 * record reads as applied for (Attendance.status).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import standin.StandInServer.Exchange;
import standin.StandInServer.Reply;

import static standin.Store.strings;

final class Approvals {

    private static final String P = "property-item-web/";
    private static final String FAIL = "10001";
    /** The answer of the roster query for a user in no attendance group. */
    private static final String NO_GROUP = "170009";

    /** The add actions the app posts to (User.getApplyType), by the kind they make. */
    private static final String[] ACTIONS = {"addAskV2", "addAttendance", "addReimburse", "addReserveFund",
            "addPayment", "addCar", "addArticle", "addSeal", "addContract", "addApply", "addMatterApplication",
            "addWorkOvertime", "addInduction", "addResign", "addTransfer"};
    private static final String[] KIND_NAMES = {"请假", "补卡", "报销", "备用金", "付款", "用车", "物品领用", "用章",
            "合同", "物品申购", "事项请示", "加班", "入职", "离职", "变动"};

    /**
     * The picklists the app numbers itself (CommonTool.applyPayTypes, applySealTypes,
     * applyGoodsyTypes): their ids are the 1-based positions the app reads back.
     */
    private static final String[] PAY_TYPES = {"现金", "银行卡", "支票", "贷记", "电汇", "汇票", "其他"};
    private static final String[] SEAL_TYPES = {"公章", "财务专用章", "合同专用章", "法定代表人章", "发票专用章"};
    private static final String[] GOODS_TYPES = {"办公用品", "活动用品", "生成物料", "其他"};

    private Approvals() {
    }

    static void install(StandInServer s) {
        // ------------------------------------------------------------ applications
        s.routePrefix(P + "workflowRecord/add", Approvals::submit);
        s.route(P + "workflowRecord/workFlowTypeList", Approvals::typeList);
        s.route(P + "workflowRecord/queryArticleTypeList", Approvals::articleTypes);
        s.route(P + "workflowRecord/lengthV2", Approvals::leaveLength);
        s.route(P + "workflowRecord/rosterList", Approvals::roster);
        s.route(P + "companyDep/getTreeAndUserAllForWorkflow", Approvals::workflowTree);

        // ------------------------------------------------------------ following them
        s.route(P + "workflowRecord/getWorkflowRecordNumbersByStatusBar", Approvals::counts);
        s.route(P + "workflowRecord/pageList", Approvals::list);
        s.route(P + "workflowRecord/list", ex -> {
            JsonArray all = new JsonArray();
            for (JsonObject r : listed(ex, ex.str("startTime"), ex.str("endTime"))) {
                JsonObject o = Store.copy(new JsonObject(), r, "id", "status");
                o.add("detail", Store.copy(new JsonObject(), r.getAsJsonObject("detail"), "attendanceTime", "reason"));
                all.add(o);
            }
            return page(ex, all);
        });
        s.route(P + "workflowRecord/detail", Approvals::detail);
        s.route(P + "workflowRecord/read", ex -> {
            Store.User u = ex.user();
            JsonObject notice = notice(record(ex, ex.str("id")), u.id);
            if (notice != null) {
                notice.addProperty("noticeStatus", "1");
            }
            return Reply.ok(null);
        });
        s.route(P + "workflowRecord/ok", ex -> decide(ex, true));
        s.route(P + "workflowRecord/no", ex -> decide(ex, false));
        s.route(P + "workflowRecord/cancel", Approvals::cancel);
        s.route(P + "workflowRecord/urge", Approvals::urge);
        s.route(P + "workflowRecord/exportDetail", Approvals::export);
        s.routePrefix(P + "workflowRecord/pdf/", Approvals::pdf);

        // ------------------------------------------------------------ leave types
        s.route(P + "workflow/list", ex -> {
            ex.user();
            JsonArray list = new JsonArray();
            for (JsonObject t : leaveTypes(ex.store(), ex.str("companyId"), ex.str("itemId"))) {
                list.add(leaveTypeJson(t));
            }
            return list;
        });
        s.route(P + "workflow/add", ex -> {
            ex.user();
            String name = ex.str("typeName").trim();
            if (name.isEmpty() || ex.str("typeKind").isEmpty()) {
                return Reply.fail(FAIL, "请填写假期名称和请假单位");
            }
            for (JsonObject t : leaveTypes(ex.store(), ex.str("companyId"), ex.str("itemId"))) {
                if (name.equals(text(t, "typeName"))) {
                    return Reply.fail(FAIL, "该假期类型已存在");
                }
            }
            JsonObject t = new JsonObject();
            t.addProperty("companyId", ex.str("companyId"));
            t.addProperty("itemId", ex.str("itemId"));
            t.addProperty("typeName", name);
            t.addProperty("typeKind", ex.str("typeKind"));
            ex.store().insert("leaveType", t);
            return Reply.ok(null);
        });
        s.route(P + "workflow/detail", ex -> {
            ex.user();
            JsonObject t = ex.store().row("leaveType", ex.str("id"));
            return t == null ? Reply.fail(FAIL, "假期类型不存在") : leaveTypeJson(t);
        });
        s.route(P + "workflow/update", ex -> {
            ex.user();
            JsonObject t = ex.store().row("leaveType", ex.str("id"));
            if (t == null) {
                return Reply.fail(FAIL, "假期类型不存在");
            }
            t.addProperty("typeName", ex.str("typeName").trim());
            t.addProperty("typeKind", ex.str("typeKind"));
            return Reply.ok(null);
        });
        s.route(P + "workflow/delete", ex -> {
            ex.user();
            return ex.store().remove("leaveType", ex.str("id")) ? Reply.ok(null) : Reply.fail(FAIL, "假期类型不存在");
        });

        // ------------------------------------------------------------ onboarding, resignation, transfer
        s.route(P + "user/phone", ex -> {
            ex.user();
            Store.User found = ex.store().userByPhone(ex.str("phone"));
            if (found == null) {
                return Reply.ok(null);
            }
            JsonObject member = Org.member(ex.store(), found.id, ex.str("companyId"));
            JsonObject o = new JsonObject();
            o.addProperty("id", found.id);
            o.addProperty("userName", found.name);
            o.addProperty("userPhone", found.phone);
            o.addProperty("userAvatar", found.avatar);
            o.addProperty("isCompany", member != null && !"2".equals(text(member, "personnelStatus")) ? "1" : "0");
            o.addProperty("isDep", "0");
            return o;
        });
        s.route(P + "companyDep/isAdministrator", ex -> {
            ex.user();
            JsonObject company = ex.store().row("company", ex.str("companyId"));
            return company != null && text(company, "creatorId").equals(ex.str("userId"));
        });
        s.route(P + "companyDep/getDepListAndRoleListByUserId", Approvals::depsAndRoles);
        s.route(P + "company/role/getRoleListByCompanyIdAndItemId", Approvals::roleList);

        // ------------------------------------------------------------ employee files
        s.route(P + "companyStaffDetail/detail", ex -> {
            ex.user();
            JsonObject d = staffDetail(ex.store(), ex.str("companyId"), ex.str("userId"));
            return d == null ? Reply.ok(null) : d.deepCopy();
        });
        s.route(P + "companyStaffDetail/add", Approvals::saveStaffDetail);
        s.route(P + "companyStaffDetail/update", Approvals::saveStaffDetail);
        s.route(P + "company/personnel/people/records", Approvals::records);
        s.route(P + "company/personnel/people/delete", ex -> {
            ex.user();
            JsonObject member = Org.member(ex.store(), ex.str("userId"), ex.str("companyId"));
            if (member == null || !"2".equals(text(member, "personnelStatus"))) {
                return Reply.fail(FAIL, "只能删除离职员工");
            }
            ex.store().remove("member", text(member, "id"));
            return Reply.ok(null);
        });

        // ------------------------------------------------------------ personnel to-dos
        s.route(P + "company/upcoming/number", ex -> {
            ex.user();
            return String.valueOf(upcoming(ex.store(), ex.str("companyId")).size());
        });
        s.route(P + "company/upcoming/list", ex -> {
            ex.user();
            JsonArray list = new JsonArray();
            upcoming(ex.store(), ex.str("companyId")).forEach(list::add);
            return list;
        });
        s.route(P + "company/upcoming/transferOrResign", Approvals::handOver);

        // ------------------------------------------------------------ headcount
        s.route(P + "company/personnel/people/counting", Approvals::counting);
        s.route(P + "company/personnel/people/comprehensive", Approvals::comprehensive);
    }

    // ================================================================ applications

    private static Object submit(Exchange ex) {
        Store.User u = ex.user();
        String action = "add" + ex.tail();
        int kind = -1;
        for (int i = 0; i < ACTIONS.length; i++) {
            if (ACTIONS[i].equals(action)) {
                kind = i;
            }
        }
        if (kind < 0) {
            return Reply.status(404, "no such endpoint: " + ex.path);
        }
        JsonObject body = ex.body();
        String companyId = ex.str("companyId");
        List<String> writers = strings(body.get("writerIds"));
        if (writers.isEmpty()) {
            return Reply.fail(FAIL, "请选择审批人");
        }
        Store store = ex.store();
        JsonObject missed = kind == 1 ? store.row("attRecord", ex.str("attendanceId")) : null;
        JsonObject member = Org.member(store, u.id, companyId);
        JsonObject r = new JsonObject();
        r.addProperty("companyId", companyId);
        r.addProperty("itemId", ex.str("itemId"));
        r.addProperty("userId", u.id);
        r.addProperty("userName", member == null ? u.name : Org.name(store, member));
        r.addProperty("userDep", depNames(store, member));
        r.addProperty("kind", kind);
        r.addProperty("status", "1");
        r.add("detail", body.deepCopy());
        if (missed != null) {
            r.getAsJsonObject("detail").addProperty("attendanceTime", text(missed, "clockInTime"));
        }
        JsonArray flows = new JsonArray();
        for (String writer : writers) {
            flows.add(flow(store, writer, "1"));
        }
        r.add("flows", flows);
        r.add("newFlows", new JsonArray());
        JsonArray notices = new JsonArray();
        for (String id : strings(body.get("noticeIds"))) {
            JsonObject n = new JsonObject();
            n.addProperty("id", store.newId());
            n.addProperty("noticeId", id);
            n.addProperty("noticeStatus", "0");
            notices.add(n);
        }
        r.add("notices", notices);
        store.insert("workflowRecord", r);
        r.addProperty("serial", Store.now().substring(0, 10).replace("-", "") + text(r, "id"));
        return Reply.ok(null);
    }

    private static JsonObject flow(Store store, String writerId, String status) {
        JsonObject f = new JsonObject();
        f.addProperty("id", store.newId());
        f.addProperty("writerId", writerId);
        f.addProperty("writerStatus", status);
        f.addProperty("createTime", "");
        return f;
    }

    /**
     * The picklists of the application forms: 0 the company's leave types, 4 payment methods, 7
     * seal types, 9 purchase categories; any other (expense 2, contract 8) from the system
     * dictionary ("dic" rows of type "WORKFLOW_" + number).
     */
    private static Object typeList(Exchange ex) {
        Store.User u = ex.user();
        String type = ex.str("type");
        JsonArray list = new JsonArray();
        switch (type) {
            case "0":
                for (JsonObject t : leaveTypes(ex.store(), u.defaultCompanyId, u.defaultItemId)) {
                    list.add(typeEntry(text(t, "id"), text(t, "typeName"), type));
                }
                break;
            case "4":
                numbered(list, PAY_TYPES, type);
                break;
            case "7":
                numbered(list, SEAL_TYPES, type);
                break;
            case "9":
                numbered(list, GOODS_TYPES, type);
                break;
            default:
                for (JsonObject d : ex.store().rows("dic", d -> ("WORKFLOW_" + type).equals(text(d, "type")))) {
                    list.add(typeEntry(text(d, "id"), text(d, "name"), type));
                }
        }
        return list;
    }

    private static void numbered(JsonArray list, String[] names, String type) {
        for (int i = 0; i < names.length; i++) {
            list.add(typeEntry(String.valueOf(i + 1), names[i], type));
        }
    }

    private static JsonObject typeEntry(String id, String name, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("type", type);
        o.addProperty("code", id);
        o.addProperty("parentId", "0");
        o.addProperty("enable", "1");
        o.addProperty("editable", "0");
        o.addProperty("sortNo", id);
        return o;
    }

    /** The article catalogue: "dic" rows of type "ARTICLE" grouped under their parent rows. */
    private static Object articleTypes(Exchange ex) {
        ex.user();
        Store store = ex.store();
        JsonArray list = new JsonArray();
        for (JsonObject group : store.rows("dic", d -> "ARTICLE".equals(text(d, "type")) && "0".equals(text(d, "parentId")))) {
            JsonObject g = new JsonObject();
            g.addProperty("id", text(group, "id"));
            g.addProperty("name", text(group, "name"));
            g.addProperty("type", "ARTICLE");
            JsonArray children = new JsonArray();
            for (JsonObject child : store.rows("dic", d -> text(group, "id").equals(text(d, "parentId")))) {
                JsonObject c = new JsonObject();
                c.addProperty("id", text(child, "id"));
                c.addProperty("name", text(child, "name"));
                c.addProperty("type", "ARTICLE");
                children.add(c);
            }
            g.add("sysDicListVOList", children);
            list.add(g);
        }
        return list;
    }

    /**
     * A leave's length in days. Without an attendance group the ends are half days ("yyyy-MM-dd
     * 上午/下午"): each half counts 0.5, both ends included; with times, whole calendar days.
     */
    private static Object leaveLength(Exchange ex) {
        ex.user();
        String start = ex.str("startTip");
        String end = ex.str("endTip");
        try {
            LocalDate from = LocalDate.parse(start.substring(0, 10));
            LocalDate to = LocalDate.parse(end.substring(0, 10));
            long days = to.toEpochDay() - from.toEpochDay();
            if (days < 0) {
                return Reply.fail(FAIL, "结束时间不能小于开始时间");
            }
            JsonObject roster = Attendance.rosterOf(ex.store(), ex.str("companyId"), ex.str("rosterId"));
            if (roster != null && !start.contains("午") && !end.contains("午")) {
                // the shift's pairs (on and off duty) within the picks; a day has one or two
                List<String[]> slots = Attendance.slots(roster);
                int perDay = slots.size() / 2;
                int pairs = 0;
                for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                    for (int i = 0; i < slots.size(); i += 2) {
                        if ((d + " " + slots.get(i)[1]).compareTo(start) >= 0 && (d + " " + slots.get(i + 1)[1]).compareTo(end) <= 0) {
                            pairs++;
                        }
                    }
                }
                return Reply.envelope("0", "成功", pairs % perDay == 0 ? String.valueOf(pairs / perDay) : (pairs / perDay) + ".5");
            }
            if (start.contains("午") || end.contains("午")) {
                long halves = days * 2 + (end.endsWith("下午") ? 1 : 0) - (start.endsWith("下午") ? 1 : 0) + 1;
                if (halves <= 0) {
                    return Reply.fail(FAIL, "结束时间不能小于开始时间");
                }
                return Reply.envelope("0", "成功", halves % 2 == 0 ? String.valueOf(halves / 2) : (halves / 2) + ".5");
            }
            return Reply.envelope("0", "成功", String.valueOf(days + 1));
        } catch (RuntimeException e) {
            return Reply.fail(FAIL, "请选择请假时间");
        }
    }

    /**
     * The leave form's shift: the member's group's (as attendance/roster/getUserRosterByCompany finds
     * it) with the group's id; 170009 for a member in no group.
     */
    private static Object roster(Exchange ex) {
        Store.User u = ex.user();
        String companyId = ex.str("companyId");
        JsonObject group = Attendance.groupOf(ex.store(), companyId, u.id);
        JsonObject roster = group == null ? null : Attendance.rosterOf(ex.store(), companyId, strings(group.get("rosterIds")).get(0));
        if (roster == null) {
            return Reply.fail(NO_GROUP, "未加入考勤组");
        }
        JsonObject o = Store.copy(Attendance.rosterJson(roster), roster, "companyId", "itemId", "createTime");
        o.addProperty("companyName", text(group, "companyName"));
        o.addProperty("attendanceGroupId", text(group, "id"));
        return o;
    }

    /** The approver picker: a department's sub-departments and its members at work ("0" the company's root). */
    private static Object workflowTree(Exchange ex) {
        ex.user();
        Store store = ex.store();
        JsonObject dep = Org.dep(store, ex.str("companyId"), ex.str("depId"));
        if (dep == null) {
            return Reply.fail(FAIL, "部门不存在");
        }
        JsonObject data = new JsonObject();
        JsonArray children = new JsonArray();
        for (JsonObject child : Org.childDeps(store, text(dep, "id"))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", text(child, "id"));
            o.addProperty("name", text(child, "depName"));
            o.addProperty("type", text(child, "itemId").isEmpty() ? "0" : "1");
            o.addProperty("itemId", Org.itemOf(store, child));
            o.add("children", new JsonArray());
            o.add("depUsers", new JsonArray());
            Set<String> people = new LinkedHashSet<>();
            for (String d : Org.subtree(store, text(child, "id"))) {
                for (JsonObject m : Org.members(store, d)) {
                    if (!"2".equals(text(m, "personnelStatus"))) {
                        people.add(text(m, "userId"));
                    }
                }
            }
            o.addProperty("allUserNum", String.valueOf(people.size()));
            children.add(o);
        }
        data.add("children", children);
        JsonArray users = new JsonArray();
        for (JsonObject m : Org.members(store, text(dep, "id"))) {
            if (!"2".equals(text(m, "personnelStatus"))) {
                users.add(Org.memberJson(store, m));
            }
        }
        data.add("depUsers", users);
        return data;
    }

    // ================================================================ following applications

    /** Badges: applications waiting for the user's decision, and copies the user has not read. */
    private static Object counts(Exchange ex) {
        Store.User u = ex.user();
        int pending = 0;
        int copied = 0;
        for (JsonObject r : records(ex.store(), ex.str("companyId"))) {
            if (pendingFlow(r, u.id) != null) {
                pending++;
            }
            JsonObject n = notice(r, u.id);
            if (n != null && "0".equals(text(n, "noticeStatus"))) {
                copied++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("all", pending + copied);
        o.addProperty("pendingApproval", pending);
        o.addProperty("copyToMe", copied);
        return o;
    }

    /**
     * The lists: queryType 0 the user's own, 1 waiting for the user's decision, 2 copied to the
     * user, 3 decided by the user; filtered by status (comma list), type, read mark and time;
     * newest first, paged.
     */
    private static Object list(Exchange ex) {
        JsonArray all = new JsonArray();
        for (JsonObject r : listed(ex, ex.str("timeTipStart"), ex.str("timeTipEnd"))) {
            all.add(listEntry(ex.store(), r, ex.user().id));
        }
        return page(ex, all);
    }

    /** The applications a list asks for (see list), submitted from "from" to "to". */
    private static List<JsonObject> listed(Exchange ex, String from, String to) {
        Store.User u = ex.user();
        Store store = ex.store();
        String query = ex.str("queryType");
        List<String> statuses = strings(ex.body().get("status"));
        String type = ex.str("type");
        String read = ex.str("noticeStatus");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : records(store, ex.str("companyId"))) {
            boolean in;
            switch (query) {
                case "0":
                    in = u.id.equals(text(r, "userId"));
                    break;
                case "1":
                    in = pendingFlow(r, u.id) != null;
                    break;
                case "2":
                    in = notice(r, u.id) != null;
                    break;
                default:
                    in = decidedBy(r, u.id);
            }
            String time = text(r, "createTime");
            if (in && (statuses.isEmpty() || statuses.contains(text(r, "status")))
                    && (type.isEmpty() || type.equals(text(r, "kind")))
                    && (read.isEmpty() || notice(r, u.id) != null && read.equals(text(notice(r, u.id), "noticeStatus")))
                    && (from.isEmpty() || time.compareTo(from) >= 0) && (to.isEmpty() || time.compareTo(to) <= 0)) {
                rows.add(r);
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> Long.parseLong(text(r, "id"))).reversed());
        return rows;
    }

    private static JsonObject listEntry(Store store, JsonObject r, String viewerId) {
        JsonObject d = r.getAsJsonObject("detail");
        int kind = r.get("kind").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("recordId", text(r, "id"));
        o.addProperty("type", String.valueOf(kind));
        Store.copy(o, r, "status", "userId", "userName");
        o.addProperty("deps", text(r, "userDep"));
        o.addProperty("submitDate", text(r, "createTime"));
        JsonObject n = notice(r, viewerId);
        o.addProperty("noticeStatus", n == null ? "" : text(n, "noticeStatus"));
        switch (kind) {
            case 0:
                o.addProperty("askTypeName", leaveTypeName(store, text(d, "typeId")));
                o.addProperty("startTip", text(d, "startTip"));
                o.addProperty("endTip", text(d, "endTip"));
                o.addProperty("askReason", text(d, "reason"));
                break;
            case 1:
                o.addProperty("attendanceTime", text(d, "attendanceTime"));
                o.addProperty("attReason", text(d, "reason"));
                break;
            case 2:
                o.addProperty("reimburseAmount", text(d, "reimburseSumAmount"));
                o.addProperty("reimburseType", joined(d, "detailAddList", "reimburseType"));
                o.addProperty("chargeDetails", joined(d, "detailAddList", "chargeDetails"));
                break;
            case 3:
                o.addProperty("applicationReason", text(d, "applicationReason"));
                o.addProperty("applicationAmount", text(d, "applicationAmount"));
                o.addProperty("returnDate", dateTime(text(d, "returnDate")));
                break;
            case 4:
                o.addProperty("receiveReason", text(d, "receiveReason"));
                o.addProperty("paymentAmount", text(d, "paymentAmount"));
                o.addProperty("paymentMethodName", numberedName(PAY_TYPES, text(d, "paymentMethodId")));
                break;
            case 5:
                o.addProperty("carReason", text(d, "carReason"));
                o.addProperty("carStartTime", dateTime(text(d, "startTime")));
                o.addProperty("carEndTime", dateTime(text(d, "endTime")));
                break;
            case 6:
                o.addProperty("articlePurpose", text(d, "articlePurpose"));
                o.addProperty("articleName", joined(d, "articleDetailAddList", "articleName"));
                break;
            case 7:
                o.addProperty("sealReason", text(d, "sealReason"));
                o.addProperty("sealDate", dateTime(text(d, "sealDate")));
                o.addProperty("sealTypeName", numberedName(SEAL_TYPES, text(d, "sealTypeId")));
                break;
            case 8:
                o.addProperty("contractName", text(d, "contractName"));
                o.addProperty("contractNo", text(d, "contractNo"));
                o.addProperty("heTongStartTime", dateTime(text(d, "startTime")));
                break;
            case 9:
                o.addProperty("hopeDeliverDate", dateTime(text(d, "hopeDeliverDate")));
                o.addProperty("sumAmount", text(d, "sumAmount"));
                break;
            case 10:
                o.addProperty("matterContent", text(d, "matterContent"));
                break;
            case 11:
                Store.copy(o, d, "startTime", "endTime", "length");
                break;
            case 12:
                o.addProperty("inductionName", text(d, "inductionName"));
                o.addProperty("inductionPhone", text(d, "inductionPhone"));
                o.addProperty("inductionApprovalTime", text(r, "decidedTime"));
                break;
            case 13:
                Store.copy(o, d, "resignId", "resignName", "resignPhone");
                break;
            default:
                Store.copy(o, d, "transferId", "transferName", "transferPhone");
        }
        return o;
    }

    /** One application as its detail screen reads it (ApplyDetailBean.WorkflowRecord), for the viewer. */
    private static Object detail(Exchange ex) {
        Store.User u = ex.user();
        Store store = ex.store();
        JsonObject r = record(ex, ex.str("id"));
        JsonObject d = r.getAsJsonObject("detail").deepCopy();
        int kind = r.get("kind").getAsInt();
        Store.copy(d, r, "id", "userId", "userName", "userDep", "status");
        d.addProperty("applyTime", text(r, "createTime"));
        JsonElement pics = d.remove("pic");
        d.addProperty("pic", String.join(",", strings(pics)));
        if (d.has("annexList")) {
            d.add("annexListVO", d.remove("annexList"));
        }
        for (String key : new String[]{"returnDate", "startTime", "endTime", "sealDate", "paymentDate", "hopeDeliverDate"}) {
            if (d.has(key) && kind != 11) {
                d.addProperty(key, dateTime(text(d, key)));
            }
        }
        switch (kind) {
            case 0:
                d.addProperty("typeName", leaveTypeName(store, text(d, "typeId")));
                break;
            case 2:
                d.add("detailList", d.has("detailAddList") ? d.get("detailAddList") : new JsonArray());
                break;
            case 4:
                d.addProperty("paymentMethod", text(d, "paymentMethodId"));
                break;
            case 6:
                d.add("articleDetailList", d.has("articleDetailAddList") ? d.get("articleDetailAddList") : new JsonArray());
                break;
            case 7:
                d.addProperty("sealType", text(d, "sealTypeId"));
                break;
            case 8:
                d.addProperty("contractType", dicName(store, text(d, "contractTypeId")));
                break;
            case 9:
                d.add("applyDetailList", d.has("applyDetailAddList") ? d.get("applyDetailAddList") : new JsonArray());
                d.addProperty("applyTypeName", numberedName(GOODS_TYPES, text(d, "applyTypeId")));
                break;
            case 12:
                d.addProperty("inductionDepName", names(store, "dep", "depName", strings(d.get("inductionDep"))));
                d.addProperty("inductionRolesString", names(store, "role", "roleName", strings(d.get("inductionRoles"))));
                d.addProperty("applyTime", text(r, "decidedTime"));
                break;
            default:
                break;
        }
        JsonObject o = Store.copy(new JsonObject(), r, "id", "createTime", "companyId", "itemId");
        o.addProperty("type", String.valueOf(kind));
        o.addProperty("detailId", text(r, "id"));
        Store.copy(o, r, "userId", "userName", "status", "serial");
        o.add("detail", d);
        o.add("oldWorkflowRecordFlows", flowsJson(store, r.getAsJsonArray("flows")));
        o.add("newWorkflowRecordFlows", flowsJson(store, r.getAsJsonArray("newFlows")));
        o.addProperty("newWorkFlowTime", text(r, "newWorkFlowTime"));
        JsonArray notices = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("notices")) {
            JsonObject n = e.getAsJsonObject();
            JsonObject c = new JsonObject();
            c.addProperty("id", text(n, "id"));
            c.addProperty("createTime", text(r, "createTime"));
            notices.add(c);
        }
        o.add("workflowRecordNotices", notices);
        JsonObject mine = pendingFlow(r, u.id);
        JsonObject last = lastFlow(r, u.id);
        o.addProperty("isWriter", last != null ? "1" : "0");
        o.addProperty("writerStatus", mine != null ? text(mine, "writerStatus") : last == null ? "" : text(last, "writerStatus"));
        JsonObject n = notice(r, u.id);
        o.addProperty("isNotice", n != null ? "1" : "0");
        o.addProperty("noticeStatus", n == null ? "" : text(n, "noticeStatus"));
        return o;
    }

    private static JsonArray flowsJson(Store store, JsonArray flows) {
        JsonArray out = new JsonArray();
        for (JsonElement e : flows) {
            out.add(e.getAsJsonObject().deepCopy());
        }
        return out;
    }

    /**
     * An approver's decision on the flow step "id" with a note. A refusal decides the step's flow;
     * the application (or its withdrawal) passes when every approver agreed.
     */
    private static Object decide(Exchange ex, boolean agree) {
        Store.User u = ex.user();
        Store store = ex.store();
        String stepId = ex.str("id");
        for (JsonObject r : store.rows("workflowRecord")) {
            for (String flows : new String[]{"flows", "newFlows"}) {
                for (JsonElement e : r.getAsJsonArray(flows)) {
                    JsonObject f = e.getAsJsonObject();
                    if (!stepId.equals(text(f, "id"))) {
                        continue;
                    }
                    if (!u.id.equals(text(f, "writerId"))) {
                        return Reply.fail(FAIL, "您不是该审批的审批人");
                    }
                    String status = text(f, "writerStatus");
                    if (!"1".equals(status) && !"5".equals(status)) {
                        return Reply.fail(FAIL, "该审批已处理");
                    }
                    f.addProperty("writerStatus", agree ? "3" : "2");
                    f.addProperty("note", ex.str("note"));
                    f.addProperty("createTime", Store.now());
                    boolean withdrawal = "newFlows".equals(flows);
                    if (!agree) {
                        r.addProperty("status", withdrawal ? "6" : "2");
                    } else if (allAgreed(r.getAsJsonArray(flows))) {
                        r.addProperty("status", withdrawal ? "4" : "3");
                        r.addProperty("decidedTime", Store.now());
                        if (!withdrawal) {
                            approved(store, r);
                        } else if (r.get("kind").getAsInt() == 1) {
                            Attendance.punchApplied(store, text(r.getAsJsonObject("detail"), "attendanceId"), false);
                        }
                    }
                    return Reply.ok(null);
                }
            }
        }
        return Reply.fail(FAIL, "审批不存在");
    }

    private static boolean allAgreed(JsonArray flows) {
        for (JsonElement e : flows) {
            if (!"3".equals(text(e.getAsJsonObject(), "writerStatus"))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The applicant withdraws: a pending application at once; an approved one (not onboarding,
     * resignation or transfer) by a withdrawal its approvers decide.
     */
    private static Object cancel(Exchange ex) {
        Store.User u = ex.user();
        Store store = ex.store();
        JsonObject r = record(ex, ex.str("id"));
        if (!u.id.equals(text(r, "userId"))) {
            return Reply.fail(FAIL, "只能撤销自己的申请");
        }
        String status = text(r, "status");
        int kind = r.get("kind").getAsInt();
        if ("1".equals(status)) {
            r.addProperty("status", "4");
            for (JsonElement e : r.getAsJsonArray("flows")) {
                JsonObject f = e.getAsJsonObject();
                if ("1".equals(text(f, "writerStatus"))) {
                    f.addProperty("writerStatus", "4");
                }
            }
            return Reply.ok(null);
        }
        if ("3".equals(status) && kind < 12) {
            JsonArray newFlows = new JsonArray();
            for (JsonElement e : r.getAsJsonArray("flows")) {
                newFlows.add(flow(store, text(e.getAsJsonObject(), "writerId"), "5"));
            }
            r.add("newFlows", newFlows);
            r.addProperty("newWorkFlowTime", Store.now());
            r.addProperty("status", "5");
            return Reply.ok(null);
        }
        return Reply.fail(FAIL, "该申请当前不可撤销");
    }

    /** Reminds a pending approver: allowed once a step is still waiting. */
    private static Object urge(Exchange ex) {
        Store.User u = ex.user();
        JsonObject r = record(ex, ex.str("recordId"));
        if (!u.id.equals(text(r, "userId"))) {
            return Reply.fail(FAIL, "只能催办自己的申请");
        }
        for (String flows : new String[]{"flows", "newFlows"}) {
            for (JsonElement e : r.getAsJsonArray(flows)) {
                JsonObject f = e.getAsJsonObject();
                if (ex.str("workflowRecordFlowId").equals(text(f, "id"))) {
                    String status = text(f, "writerStatus");
                    if (!"1".equals(status) && !"5".equals(status)) {
                        return Reply.fail("180020", "该审批人已处理");
                    }
                    f.addProperty("urgedTime", Store.now());
                    return Reply.ok(null);
                }
            }
        }
        return Reply.fail(FAIL, "审批不存在");
    }

    /** The approval form as a PDF the server makes from the record (served under workflowRecord/pdf/). */
    private static Object export(Exchange ex) {
        ex.user();
        JsonObject r = record(ex, ex.str("workflowRecordId"));
        String base = "http://" + ex.header("Host") + "/" + P + "workflowRecord/pdf/" + text(r, "id");
        JsonObject o = new JsonObject();
        o.addProperty("title", text(r, "userName") + "的" + KIND_NAMES[r.get("kind").getAsInt()] + "申请");
        o.addProperty("pdfUrl", base + ".pdf");
        o.addProperty("barcodeUrl", base + ".pdf");
        return o;
    }

    private static Object pdf(Exchange ex) {
        String id = ex.tail().replace(".pdf", "");
        JsonObject r = ex.store().row("workflowRecord", id);
        if (r == null) {
            return Reply.status(404, "no such form");
        }
        List<String> lines = new ArrayList<>();
        lines.add("Serial " + text(r, "serial"));
        lines.add("Type " + text(r, "kind") + "  Status " + text(r, "status"));
        lines.add("Applicant " + text(r, "userId") + "  " + text(r, "createTime"));
        for (JsonElement e : r.getAsJsonArray("flows")) {
            JsonObject f = e.getAsJsonObject();
            lines.add("Approver " + text(f, "writerId") + "  status " + text(f, "writerStatus") + "  " + text(f, "createTime"));
        }
        return Reply.file(pdfOf(lines), "application/pdf");
    }

    /** A one-page PDF of text lines (Helvetica). */
    static byte[] pdfOf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 12 Tf 50 800 Td 16 TL\n");
        for (String line : lines) {
            text.append('(').append(line.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\")
                    .replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ================================================================ what an approval changes

    /**
     * An approved 补卡 punches its record; an approved onboarding makes the member; a resignation
     * or transfer leaves its hand-over to-do.
     */
    private static void approved(Store store, JsonObject r) {
        JsonObject d = r.getAsJsonObject("detail");
        String companyId = text(r, "companyId");
        switch (r.get("kind").getAsInt()) {
            case 1:
                Attendance.punchApplied(store, text(d, "attendanceId"), true);
                break;
            case 12: {
                Store.User user = store.user(text(d, "inductionId"));
                if (user == null) {
                    return;
                }
                List<String> deps = strings(d.get("inductionDep"));
                List<String> roles = strings(d.get("inductionRoles"));
                JsonObject member = Org.member(store, user.id, companyId);
                if (member == null) {
                    member = Org.addMember(store, user, companyId, deps.isEmpty() ? "" : deps.get(0), "",
                            text(d, "inductionName"));
                }
                setList(member, "depIds", deps);
                if (!deps.isEmpty()) {
                    member.addProperty("depId", deps.get(0));
                }
                setList(member, "roleIds", roles);
                member.addProperty("personnelStatus", "0");
                member.addProperty("joinTime", Store.now());
                member.remove("leaveTime");
                if (user.defaultCompanyId.isEmpty()) {
                    user.defaultCompanyId = companyId;
                }
                addRecord(store, r, user.id, "1", text(d, "inductionName"), text(d, "inductionPhone"), "", "");
                break;
            }
            case 13:
            case 14: {
                boolean resign = r.get("kind").getAsInt() == 13;
                String userId = text(d, resign ? "resignId" : "transferId");
                JsonObject member = Org.member(store, userId, companyId);
                Store.User user = store.user(userId);
                JsonObject todo = new JsonObject();
                todo.addProperty("companyId", companyId);
                todo.addProperty("itemId", text(r, "itemId"));
                todo.addProperty("recordId", text(r, "id"));
                todo.addProperty("upcomingId", userId);
                todo.addProperty("upcomingMatter", resign ? "1" : "2");
                todo.addProperty("upcomingName", member == null ? text(d, resign ? "resignName" : "transferName") : Org.name(store, member));
                todo.addProperty("upcomingAvatar", user == null ? "" : user.avatar);
                todo.addProperty("deps", depNames(store, member));
                todo.addProperty("roles", member == null ? "" : names(store, "role", "roleName", strings(member.get("roleIds"))));
                todo.addProperty("applyTime", text(r, "createTime"));
                todo.addProperty("approvalTime", Store.now());
                todo.addProperty("enable", "1");
                store.insert("upcoming", todo);
                break;
            }
            default:
                break;
        }
    }

    /**
     * The hand-over of a to-do is done: the resigning member leaves the company, the transferred
     * one moves to the new departments and roles.
     */
    private static Object handOver(Exchange ex) {
        ex.user();
        Store store = ex.store();
        JsonObject todo = store.row("upcoming", ex.str("id"));
        if (todo == null) {
            return Reply.fail(FAIL, "待办不存在");
        }
        JsonObject r = store.row("workflowRecord", text(todo, "recordId"));
        JsonObject d = r == null ? new JsonObject() : r.getAsJsonObject("detail");
        String userId = text(todo, "upcomingId");
        JsonObject member = Org.member(store, userId, text(todo, "companyId"));
        Store.User user = store.user(userId);
        String name = text(todo, "upcomingName");
        String phone = user == null ? "" : user.phone;
        if ("1".equals(text(todo, "upcomingMatter"))) {
            if (member != null) {
                member.addProperty("personnelStatus", "2");
                member.addProperty("leaveTime", Store.now());
            }
            addRecord(store, r, userId, "2", name, phone, text(todo, "deps"), text(d, "resignReason"));
        } else {
            if (member != null) {
                List<String> deps = strings(d.get("transferNewDeps"));
                if (!deps.isEmpty()) {
                    setList(member, "depIds", deps);
                    member.addProperty("depId", deps.get(0));
                }
                List<String> roles = strings(d.get("transferNewRoles"));
                if (!roles.isEmpty()) {
                    setList(member, "roleIds", roles);
                }
            }
            addRecord(store, r, userId, "3", name, phone, "", text(d, "transferReason"));
        }
        store.remove("upcoming", text(todo, "id"));
        return Reply.ok(null);
    }

    private static void addRecord(Store store, JsonObject r, String userId, String operate, String name, String phone,
                                  String resignDeps, String detail) {
        JsonObject rec = new JsonObject();
        rec.addProperty("companyId", r == null ? "" : text(r, "companyId"));
        rec.addProperty("itemId", r == null ? "" : text(r, "itemId"));
        rec.addProperty("userId", userId);
        rec.addProperty("personnelOperate", operate);
        rec.addProperty("auditRecordId", r == null ? "" : text(r, "id"));
        rec.addProperty("auditCreateId", r == null ? "" : text(r, "userId"));
        rec.addProperty("auditState", "3");
        rec.addProperty("staffName", name);
        rec.addProperty("staffPhone", phone);
        rec.addProperty("resignDepNames", resignDeps);
        rec.addProperty("operateDetail", detail);
        rec.addProperty("operateTime", Store.now());
        rec.addProperty("enable", "1");
        store.insert("personnelRecord", rec);
    }

    // ================================================================ personnel

    /** The user's departments and roles in the company, the company's own and per project (DepAndRoleBean). */
    private static Object depsAndRoles(Exchange ex) {
        ex.user();
        Store store = ex.store();
        String companyId = ex.str("companyId");
        String userId = ex.str("userId");
        JsonObject member = Org.member(store, userId, companyId);
        JsonArray companyDeps = new JsonArray();
        JsonArray itemDeps = new JsonArray();
        if (member != null) {
            for (String depId : Org.depIds(member)) {
                JsonObject dep = store.row("dep", depId);
                if (dep == null) {
                    continue;
                }
                String itemId = Org.itemOf(store, dep);
                JsonObject o = new JsonObject();
                o.addProperty("id", depId);
                o.addProperty("name", text(dep, "depName"));
                o.addProperty("companyId", companyId);
                o.addProperty("itemId", itemId);
                o.addProperty("parentId", text(dep, "parentId"));
                if ("0".equals(itemId)) {
                    companyDeps.add(o);
                } else {
                    group(store, itemDeps, itemId, "itemDepIds", o);
                }
            }
        }
        JsonArray companyRoles = new JsonArray();
        JsonArray itemRoles = new JsonArray();
        if (member != null) {
            for (String roleId : strings(member.get("roleIds"))) {
                JsonObject role = store.row("role", roleId);
                if (role == null) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", roleId);
                o.addProperty("name", text(role, "roleName"));
                String itemId = text(role, "itemId");
                if (itemId.isEmpty() || "0".equals(itemId)) {
                    companyRoles.add(o);
                } else {
                    group(store, itemRoles, itemId, "itemRolesIds", o);
                }
            }
        }
        JsonObject dep = new JsonObject();
        dep.addProperty("companyId", companyId);
        dep.add("companyDepIds", companyDeps);
        dep.add("belongItemDepList", itemDeps);
        JsonObject roles = new JsonObject();
        roles.addProperty("companyId", companyId);
        roles.add("companyRoleIds", companyRoles);
        roles.add("belongItemRoleList", itemRoles);
        JsonObject o = new JsonObject();
        o.addProperty("userId", userId);
        o.addProperty("companyId", companyId);
        o.addProperty("itemId", ex.str("itemId"));
        o.add("dep", dep);
        o.add("role", roles);
        return o;
    }

    private static void group(Store store, JsonArray groups, String itemId, String key, JsonObject entry) {
        for (JsonElement e : groups) {
            if (itemId.equals(text(e.getAsJsonObject(), "itemId"))) {
                e.getAsJsonObject().getAsJsonArray(key).add(entry);
                return;
            }
        }
        JsonObject g = new JsonObject();
        g.addProperty("itemId", itemId);
        g.addProperty("itemName", text(store.row("item", itemId), "itemName"));
        JsonArray list = new JsonArray();
        list.add(entry);
        g.add(key, list);
        groups.add(g);
    }

    /** The roles a transferred member may get: the company's own, and those of the named projects. */
    private static Object roleList(Exchange ex) {
        ex.user();
        Store store = ex.store();
        String companyId = ex.str("companyId");
        List<String> items = strings(ex.body().get("itemIdList"));
        if (items.isEmpty()) {
            items = strings(ex.body().get("itemIds"));
        }
        if (items.isEmpty()) {
            items = strings(ex.body().get("itemId"));
        }
        JsonArray companyRoles = new JsonArray();
        JsonArray itemRoles = new JsonArray();
        for (JsonObject role : store.rows("role", r -> companyId.equals(text(r, "companyId")))) {
            String itemId = text(role, "itemId");
            JsonObject o = new JsonObject();
            o.addProperty("id", text(role, "id"));
            o.addProperty("name", text(role, "roleName"));
            o.addProperty("companyId", companyId);
            o.addProperty("companyItemId", itemId.isEmpty() ? "0" : itemId);
            if (itemId.isEmpty() || "0".equals(itemId)) {
                companyRoles.add(o);
            } else if (items.contains(itemId)) {
                boolean placed = false;
                for (JsonElement e : itemRoles) {
                    if (itemId.equals(text(e.getAsJsonObject(), "itemId"))) {
                        e.getAsJsonObject().getAsJsonArray("itemRoleList").add(o);
                        placed = true;
                    }
                }
                if (!placed) {
                    JsonObject g = new JsonObject();
                    g.addProperty("itemId", itemId);
                    g.addProperty("itemName", text(store.row("item", itemId), "itemName"));
                    JsonArray list = new JsonArray();
                    list.add(o);
                    g.add("itemRoleList", list);
                    itemRoles.add(g);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("companyRoleList", companyRoles);
        o.add("itemRoleList", itemRoles);
        return o;
    }

    private static JsonObject staffDetail(Store store, String companyId, String userId) {
        List<JsonObject> rows = store.rows("staffDetail", d -> companyId.equals(text(d, "companyId"))
                && userId.equals(text(d, "userId")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Keeps the staff file as sent (one per company and user; a new one replaces the old). */
    private static Object saveStaffDetail(Exchange ex) {
        ex.user();
        String companyId = ex.str("companyId");
        String userId = ex.str("userId");
        if (companyId.isEmpty() || userId.isEmpty()) {
            return Reply.fail(FAIL, "缺少员工");
        }
        JsonObject old = staffDetail(ex.store(), companyId, userId);
        if (old != null) {
            ex.store().remove("staffDetail", text(old, "id"));
        }
        JsonObject d = ex.body().deepCopy();
        d.remove("id");
        ex.store().insert("staffDetail", d);
        return Reply.ok(null);
    }

    /** A member's history, newest first, paged. */
    private static Object records(Exchange ex) {
        ex.user();
        String companyId = ex.str("companyId");
        String userId = ex.str("userId");
        List<JsonObject> rows = ex.store().rows("personnelRecord", r -> companyId.equals(text(r, "companyId"))
                && userId.equals(text(r, "userId")));
        rows.sort(Comparator.comparing((JsonObject r) -> Long.parseLong(text(r, "id"))).reversed());
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        return page(ex, all);
    }

    private static List<JsonObject> upcoming(Store store, String companyId) {
        return store.rows("upcoming", r -> companyId.equals(text(r, "companyId")));
    }

    /**
     * Headcount of a department ("depId"; the company's root when none) and of each department
     * below it: members at work, and those who joined or left between startTime and endTime;
     * turnover = left / (at work + left).
     */
    private static Object counting(Exchange ex) {
        ex.user();
        Store store = ex.store();
        String companyId = ex.str("companyId");
        JsonObject dep = Org.dep(store, companyId, ex.str("depId"));
        String from = ex.str("startTime");
        String to = ex.str("endTime");
        JsonObject o = new JsonObject();
        if (dep == null) {
            return Reply.fail(FAIL, "部门不存在");
        }
        int[] all = headcount(store, companyId, text(dep, "id"), from, to);
        o.addProperty("zaizhi", String.valueOf(all[0]));
        o.addProperty("shijianduanruzhi", String.valueOf(all[1]));
        o.addProperty("shijianduanlizhi", String.valueOf(all[2]));
        o.addProperty("turnoverRate", rate(all[2], all[0] + all[2]));
        JsonArray children = new JsonArray();
        for (JsonObject child : Org.childDeps(store, text(dep, "id"))) {
            int[] c = headcount(store, companyId, text(child, "id"), from, to);
            JsonObject e = new JsonObject();
            e.addProperty("depId", text(child, "id"));
            e.addProperty("childDepName", text(child, "depName"));
            e.addProperty("childZaizhi", String.valueOf(c[0]));
            e.addProperty("childShijianduanruzhi", String.valueOf(c[1]));
            e.addProperty("childShijianduanlizhi", String.valueOf(c[2]));
            e.addProperty("childTurnoverRate", rate(c[2], c[0] + c[2]));
            children.add(e);
        }
        o.add("childList", children);
        return o;
    }

    /** At work, joined in [from, to], left in [from, to]: the members of the department and below. */
    private static int[] headcount(Store store, String companyId, String depId, String from, String to) {
        int[] n = new int[3];
        for (JsonObject m : membersBelow(store, companyId, depId)) {
            String joined = text(m, "joinTime").isEmpty() ? text(m, "createTime") : text(m, "joinTime");
            if (!"2".equals(text(m, "personnelStatus"))) {
                n[0]++;
            }
            if (within(joined, from, to)) {
                n[1]++;
            }
            if ("2".equals(text(m, "personnelStatus")) && within(text(m, "leaveTime"), from, to)) {
                n[2]++;
            }
        }
        return n;
    }

    private static List<JsonObject> membersBelow(Store store, String companyId, String depId) {
        List<String> deps = Org.subtree(store, depId);
        return store.rows("member", m -> companyId.equals(text(m, "companyId"))
                && Org.depIds(m).stream().anyMatch(deps::contains));
    }

    private static boolean within(String time, String from, String to) {
        return !time.isEmpty() && (from.isEmpty() || time.compareTo(from) >= 0) && (to.isEmpty() || time.compareTo(to) <= 0);
    }

    /**
     * Composition of the members at work of a department (and each below it): comprehensiveType
     * 1 by age (from the birthday of the staff file, else the account), 2 by sex (the staff file's
     * sex from the "SEX" dictionary, else the account's).
     */
    private static Object comprehensive(Exchange ex) {
        ex.user();
        Store store = ex.store();
        String companyId = ex.str("companyId");
        JsonObject dep = Org.dep(store, companyId, ex.str("depId"));
        if (dep == null) {
            return Reply.fail(FAIL, "部门不存在");
        }
        JsonObject o = composition(store, companyId, text(dep, "id"), "");
        JsonArray children = new JsonArray();
        for (JsonObject child : Org.childDeps(store, text(dep, "id"))) {
            JsonObject c = composition(store, companyId, text(child, "id"), "child");
            c.addProperty("depId", text(child, "id"));
            c.addProperty("depName", text(child, "depName"));
            children.add(c);
        }
        o.add("childMapList", children);
        return o;
    }

    private static final String[] AGE_BANDS = {"xiaoyuershiyi", "ershiyidaosanshi", "sanshiyidaosishi",
            "sishiyidaowushi", "wushiyidaoliushi", "dayuliushi"};

    private static JsonObject composition(Store store, String companyId, String depId, String prefix) {
        int[] ages = new int[AGE_BANDS.length];
        int boys = 0;
        int girls = 0;
        int atWork = 0;
        for (JsonObject m : membersBelow(store, companyId, depId)) {
            if ("2".equals(text(m, "personnelStatus"))) {
                continue;
            }
            atWork++;
            Store.User u = store.user(text(m, "userId"));
            JsonObject file = staffDetail(store, companyId, text(m, "userId"));
            String birthday = text(file, "birthday").isEmpty() && u != null ? u.birthday : text(file, "birthday");
            try {
                int age = Period.between(LocalDate.parse(birthday.substring(0, 10)), LocalDate.now()).getYears();
                int band = age <= 20 ? 0 : Math.min(5, (age - 11) / 10);
                ages[band]++;
            } catch (RuntimeException noBirthday) {
                // counted in no age band
            }
            String sex = dicName(store, text(file, "sexDicId")).trim();
            if (sex.isEmpty() && u != null) {
                sex = u.sex;
            }
            if ("男".equals(sex) || "1".equals(sex)) {
                boys++;
            } else if ("女".equals(sex) || "2".equals(sex)) {
                girls++;
            }
        }
        JsonObject o = new JsonObject();
        if (prefix.isEmpty()) {
            o.addProperty("zaizhi", String.valueOf(atWork));
            for (int i = 0; i < AGE_BANDS.length; i++) {
                o.addProperty(AGE_BANDS[i], String.valueOf(ages[i]));
                o.addProperty((i == 0 ? "" : "b") + AGE_BANDS[i] + "BFB", rate(ages[i], atWork));
            }
            o.addProperty("boy", String.valueOf(boys));
            o.addProperty("girl", String.valueOf(girls));
            o.addProperty("bboyBFB", rate(boys, atWork));
            o.addProperty("bgirlBFB", rate(girls, atWork));
        } else {
            o.addProperty("childZaizhi", String.valueOf(atWork));
            o.addProperty("childBoy", String.valueOf(boys));
            o.addProperty("childGirl", String.valueOf(girls));
            for (int i = 0; i < AGE_BANDS.length; i++) {
                o.addProperty("child" + Character.toUpperCase(AGE_BANDS[i].charAt(0)) + AGE_BANDS[i].substring(1),
                        String.valueOf(ages[i]));
            }
        }
        return o;
    }

    // ================================================================ helpers

    private static List<JsonObject> records(Store store, String companyId) {
        return store.rows("workflowRecord", r -> companyId.isEmpty() || companyId.equals(text(r, "companyId")));
    }

    private static JsonObject record(Exchange ex, String id) {
        JsonObject r = ex.store().row("workflowRecord", id);
        if (r == null) {
            throw new Reply.Failure(Reply.fail(FAIL, "审批不存在"));
        }
        return r;
    }

    /** The user's step that waits for a decision (of the withdrawal first), or null. */
    private static JsonObject pendingFlow(JsonObject r, String userId) {
        for (String flows : new String[]{"newFlows", "flows"}) {
            for (JsonElement e : r.getAsJsonArray(flows)) {
                JsonObject f = e.getAsJsonObject();
                String status = text(f, "writerStatus");
                if (userId.equals(text(f, "writerId")) && ("1".equals(status) || "5".equals(status))) {
                    return f;
                }
            }
        }
        return null;
    }

    /** The user's latest step (of the withdrawal, else of the application), or null when not an approver. */
    private static JsonObject lastFlow(JsonObject r, String userId) {
        JsonObject last = null;
        for (String flows : new String[]{"flows", "newFlows"}) {
            for (JsonElement e : r.getAsJsonArray(flows)) {
                if (userId.equals(text(e.getAsJsonObject(), "writerId"))) {
                    last = e.getAsJsonObject();
                }
            }
        }
        return last;
    }

    private static boolean decidedBy(JsonObject r, String userId) {
        for (String flows : new String[]{"flows", "newFlows"}) {
            for (JsonElement e : r.getAsJsonArray(flows)) {
                JsonObject f = e.getAsJsonObject();
                String status = text(f, "writerStatus");
                if (userId.equals(text(f, "writerId")) && ("2".equals(status) || "3".equals(status))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject notice(JsonObject r, String userId) {
        for (JsonElement e : r.getAsJsonArray("notices")) {
            if (userId.equals(text(e.getAsJsonObject(), "noticeId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> leaveTypes(Store store, String companyId, String itemId) {
        return store.rows("leaveType", t -> companyId.equals(text(t, "companyId"))
                && (itemId.isEmpty() || itemId.equals(text(t, "itemId"))));
    }

    private static JsonObject leaveTypeJson(JsonObject t) {
        JsonObject o = Store.copy(new JsonObject(), t, "id", "typeName", "typeKind");
        return o;
    }

    private static String leaveTypeName(Store store, String id) {
        return text(store.row("leaveType", id), "typeName");
    }

    private static String numberedName(String[] names, String id) {
        try {
            return names[Integer.parseInt(id) - 1];
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static String dicName(Store store, String id) {
        return id.isEmpty() ? "" : text(store.row("dic", id), "name");
    }

    /** A date the app sends as "yyyy-MM-dd", as the server keeps dates: "yyyy-MM-dd HH:mm:ss". */
    private static String dateTime(String date) {
        return date.length() == 10 ? date + " 00:00:00" : date;
    }

    private static String depNames(Store store, JsonObject member) {
        return member == null ? "" : names(store, "dep", "depName", Org.depIds(member));
    }

    private static String names(Store store, String table, String field, List<String> ids) {
        List<String> names = new ArrayList<>();
        for (String id : ids) {
            JsonObject row = store.row(table, id);
            if (row != null) {
                names.add(text(row, field));
            }
        }
        return String.join(",", names);
    }

    private static String joined(JsonObject d, String list, String field) {
        List<String> out = new ArrayList<>();
        JsonElement e = d.get(list);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonObject() && !text(x.getAsJsonObject(), field).isEmpty()) {
                    out.add(text(x.getAsJsonObject(), field));
                }
            }
        }
        return String.join(",", out);
    }

    private static String rate(int part, int whole) {
        return whole == 0 ? "0" : String.format("%.2f", part * 100.0 / whole);
    }

    private static void setList(JsonObject o, String key, List<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        o.add(key, a);
    }

    private static String text(JsonObject o, String key) {
        return Store.text(o, key);
    }

    /** One page ("pageNum", "pageSize") of a list, with "pages" (at least 1) and "total" beside "data". */
    private static Reply page(Exchange ex, JsonArray all) {
        StandInServer.Page p = ex.page(all);
        return p.reply(Math.max(1, p.pages()));
    }
}
