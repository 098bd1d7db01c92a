/*
 * The stand-in server's endpoints for complaints, phone book, public information and work plans.
 *
 * Phone book ("companyPhone"): the project's service telephones (serviceName, servicePhone).
 * Complaints ("complaint"): what owners and tenants sent about a project (the owners' app sends
 * them; here a test's own call stores them); this app lists, counts and shows them.
 * Public information ("publicity"): what a project shows its residents (title, type, content or
 * the kind's own lists), one path segment per kind.
 * Work plans ("workPlan"): a work content for a department over a span of days.
 * Work contents ("workContent"): the project's reusable plan items (contentTitle, contentDesc).
 * Executors' entries ("userPlan"): who does a plan, and what they handed in.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import standin.StandInServer.Exchange;
import standin.StandInServer.Reply;
import standin.StandInServer.Route;

import static standin.StandInServer.found;
import static standin.Store.strings;

public final class Office {

    static final String PHONES = "companyPhone";
    static final String COMPLAINTS = "complaint";
    static final String CONTENTS = "workContent";
    static final String PUBLICITY = "publicity";
    static final String PLANS = "workPlan";
    static final String DUPLICATE = "10002";
    static final String[] PUBLICITY_KINDS = {"publicityCompany", "publicityPhone", "publicityUser", "publicityFacility",
            "publicityStandard", "publicityComplaint", "publicityService", "publicitySecure", "publicityDecoration",
            "publicityPet", "publicityCharge", "publicityCustom"};
    /** The title each kind offers (its type is its place in PUBLICITY_KINDS, from 1); the last leaves the title to the user. */
    static final String[] PUBLICITY_TITLES = {"企业信息", "服务电话", "服务人员", "公共设施设备", "服务标准", "投诉渠道",
            "服务内容", "安全防范", "装修管理", "宠物管理", "收费标准", "自定义标题"};
    static final String MISSING = "10001";
    static final String FAILED = "10005";
    static final String USER_PLANS = "userPlan";

    private static final String P = "property-item-web/";

    private Office() {
    }

    static void install(StandInServer s) {
        // ------------------------------------------------------------ phone book
        s.route(P + "CompanyPhone/list", ex -> {
            ex.user();
            return ex.store().rows(PHONES, same(ex, "companyId").and(same(ex, "itemId")));
        });
        s.route(P + "CompanyPhone/add", ex -> {
            ex.user();
            JsonObject row = Store.copy(new JsonObject(), ex.body(), "companyId", "itemId", "serviceName", "servicePhone");
            return phone(ex, row) == null ? Reply.fail(MISSING, "名称和电话不能为空") : Store.text(ex.store().insert(PHONES, row), "id");
        });
        s.route(P + "CompanyPhone/update", ex -> {
            ex.user();
            JsonObject row = found(ex.store().row(PHONES, ex.str("id")));
            JsonObject changed = row.deepCopy();
            Store.copy(changed, ex.body(), "serviceName", "servicePhone");
            if (phone(ex, changed) == null) {
                return Reply.fail(MISSING, "名称和电话不能为空");
            }
            synchronized (ex.store()) {
                Store.copy(row, ex.body(), "serviceName", "servicePhone");
            }
            return Reply.ok(null);
        });
        s.route(P + "CompanyPhone/delete", ex -> {
            ex.user();
            found(ex.store().row(PHONES, ex.str("id")));
            ex.store().remove(PHONES, ex.str("id"));
            return Reply.ok(null);
        });

        // ------------------------------------------------------------ complaints
        s.route(P + "CompanyComplaint/list", ex -> {
            ex.user();
            String key = ex.str("userPhone");
            String room = ex.str("roomCode");
            List<JsonObject> rows = ex.store().rows(COMPLAINTS, inRange(ex).and(same(ex, "companyId")).and(same(ex, "itemId"))
                    .and(same(ex, "userType"))
                    .and(r -> key.isEmpty() && room.isEmpty()
                            || !key.isEmpty() && Store.text(r, "userPhone").contains(key)
                            || !room.isEmpty() && Store.text(r, "roomCode").contains(room)));
            rows.sort((a, b) -> Store.text(b, "createTime").compareTo(Store.text(a, "createTime")));
            rows.replaceAll(r -> complaint(ex.store(), r));
            return page(ex, rows);
        });
        s.route(P + "CompanyComplaint/detail", ex -> {
            ex.user();
            return complaint(ex.store(), found(ex.store().row(COMPLAINTS, ex.str("id"))));
        });
        s.route(P + "CompanyComplaint/count", ex -> {
            ex.user();
            List<JsonObject> rows = ex.store().rows(COMPLAINTS, inRange(ex).and(same(ex, "companyId")).and(same(ex, "itemId")));
            JsonArray perItem = new JsonArray();
            for (JsonObject item : ex.store().rows("item", same(ex, "companyId"))) {
                if (!ex.str("itemId").isEmpty() && !ex.str("itemId").equals(Store.text(item, "id"))) {
                    continue;
                }
                long amount = rows.stream().filter(r -> Store.text(item, "id").equals(Store.text(r, "itemId"))).count();
                JsonObject o = new JsonObject();
                o.addProperty("itemName", Store.text(item, "itemName"));
                o.addProperty("amount", String.valueOf(amount));
                perItem.add(o);
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", String.valueOf(rows.size()));
            data.add("complaintAmountVOList", perItem);
            return data;
        });
        // ------------------------------------------------------------ work-content library
        s.route(P + "plan/work_content/listWorkContent", ex -> {
            ex.user();
            return page(ex, ex.store().rows(CONTENTS, same(ex, "companyId").and(same(ex, "itemId"))));
        });
        s.route(P + "plan/work_content/checkDuplicate", ex -> {
            ex.user();
            String title = ex.str("contentTitle");
            JsonObject data = new JsonObject();
            data.addProperty("hasDuplicate", ex.store().rows(CONTENTS, same(ex, "companyId").and(same(ex, "itemId"))
                    .and(r -> title.equals(Store.text(r, "contentTitle")))).isEmpty() ? "0" : "1");
            return data;
        });
        s.route(P + "plan/work_content/getWorkContent", ex -> {
            ex.user();
            return found(ex.store().row(CONTENTS, ex.str("id")));
        });
        s.route(P + "plan/work_content/add", ex -> {
            ex.user();
            JsonObject row = Store.copy(new JsonObject(), ex.body(), "companyId", "itemId", "contentTitle", "contentDesc");
            return Store.text(ex.store().insert(CONTENTS, row), "id");
        });
        s.route(P + "plan/work_content/updateWorkContent", ex -> {
            ex.user();
            JsonObject row = found(ex.store().row(CONTENTS, ex.str("id")));
            synchronized (ex.store()) {
                Store.copy(row, ex.body(), "contentTitle", "contentDesc");
            }
            return Reply.ok(null);
        });
        s.route(P + "plan/work_content/deleteWorkContent", ex -> {
            ex.user();
            found(ex.store().row(CONTENTS, ex.str("id")));
            ex.store().remove(CONTENTS, ex.str("id"));
            return Reply.ok(null);
        });

        // ------------------------------------------------------------ public information
        // Each kind has its own path segment (publicityCompany, publicityPhone, ... publicityCustom);
        // a record keeps the body the app sent for its kind, with that kind's name.
        for (String kind : PUBLICITY_KINDS) {
            s.route(P + kind + "/add", ex -> {
                ex.user();
                JsonObject row = contentLists(ex.body().deepCopy());
                row.addProperty("kind", kind);
                row.addProperty("updateTime", "");
                return Store.text(ex.store().insert(PUBLICITY, row), "id");
            });
            s.route(P + kind + "/update", ex -> {
                ex.user();
                JsonObject row = found(ex.store().row(PUBLICITY, ex.str("id")));
                JsonObject body = contentLists(ex.body().deepCopy());
                synchronized (ex.store()) {
                    for (String key : body.keySet()) {
                        if (!key.equals("id")) {
                            row.add(key, body.get(key));
                        }
                    }
                    row.addProperty("updateTime", Store.now());
                }
                return Reply.ok(null);
            });
            s.route(P + kind + "/detail", ex -> {
                ex.user();
                JsonObject o = found(ex.store().row(PUBLICITY, ex.str("id"))).deepCopy();
                if (Store.text(o, "updateTime").isEmpty()) {
                    o.addProperty("updateTime", Store.text(o, "createTime"));
                }
                if (!o.has("pics")) {
                    o.addProperty("pics", "");
                }
                return o;
            });
            s.route(P + kind + "/delete", ex -> {
                ex.user();
                found(ex.store().row(PUBLICITY, ex.str("id")));
                ex.store().remove(PUBLICITY, ex.str("id"));
                return Reply.ok(null);
            });
        }
        s.route(P + "publicityType/list", ex -> {
            ex.user();
            JsonArray out = new JsonArray();
            for (int i = 0; i < PUBLICITY_KINDS.length; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("publicityType", String.valueOf(i + 1));
                o.addProperty("publicityName", PUBLICITY_TITLES[i]);
                out.add(o);
            }
            return out;
        });
        s.route(P + "publicityTotal/list", ex -> {
            ex.user();
            JsonArray out = new JsonArray();
            for (JsonObject r : ex.store().rows(PUBLICITY, same(ex, "companyId").and(same(ex, "itemId")))) {
                JsonObject o = new JsonObject();
                o.addProperty("publicityId", Store.text(r, "id"));
                o.addProperty("publicityName", Store.text(r, "title"));
                o.addProperty("publicityType", Store.text(r, "publicityType"));
                o.addProperty("key", Store.text(r, "companyFullname"));
                o.addProperty("value", "");
                for (String list : new String[]{"publicityPhoneContentList", "publicityUserContentList", "publicityFacilityContentList"}) {
                    if (r.has(list) && r.get(list).isJsonArray() && r.getAsJsonArray(list).size() > 0) {
                        JsonObject first = r.getAsJsonArray(list).get(0).getAsJsonObject();
                        String[] kv = first.keySet().stream().filter(k -> first.get(k).isJsonPrimitive()).toArray(String[]::new);
                        o.addProperty("key", kv.length > 0 ? Store.text(first, kv[0]) : "");
                        o.addProperty("value", kv.length > 1 ? Store.text(first, kv[1]) : "");
                    }
                }
                o.addProperty("pic", Store.text(r, "pics"));
                Store.copy(o, r, "content", "createTime", "updateTime");
                out.add(o);
            }
            return out;
        });
        // httpCode "0" when the project has no public information under that title yet.
        s.route(P + "publicityTotal/listAll", ex -> {
            ex.user();
            String title = ex.str("publicityName");
            return ex.store().rows(PUBLICITY, same(ex, "companyId").and(same(ex, "itemId"))
                    .and(r -> title.equals(Store.text(r, "title")))).isEmpty() ? Reply.ok(null) : Reply.fail(DUPLICATE, "标题已存在");
        });

        // ------------------------------------------------------------ work plans
        s.route(P + "plan/addWorkPlan", ex -> {
            ex.user();
            JsonObject row = Store.copy(new JsonObject(), ex.body(), "companyId", "itemId", "depId", "contentId", "startDay", "endDay");
            row.addProperty("publicize", "0");
            row.addProperty("addTime", Store.now());
            return Store.text(ex.store().insert(PLANS, row), "id");
        });
        s.route(P + "plan/updateWorkPlan", ex -> {
            ex.user();
            JsonObject row = found(ex.store().row(PLANS, ex.str("id")));
            synchronized (ex.store()) {
                for (String key : new String[]{"depId", "contentId", "startDay", "endDay"}) {
                    if (!ex.str(key).isEmpty()) {
                        row.addProperty(key, ex.str(key));
                    }
                }
            }
            return Reply.ok(null);
        });
        s.route(P + "plan/deletePlan", ex -> {
            ex.user();
            found(ex.store().row(PLANS, ex.str("id")));
            ex.store().remove(PLANS, ex.str("id"));
            return Reply.ok(null);
        });
        Route list = ex -> {
            ex.user();
            String start = ex.str("startDay");
            String end = ex.str("endDay");
            Store.User user = ex.user();
            List<String> deps = strings(ex.body().get("roleDepList"));
            String role = ex.str("role");
            List<JsonObject> rows = ex.store().rows(PLANS, same(ex, "companyId").and(same(ex, "itemId")).and(same(ex, "depId"))
                    .and(r -> ex.str("planStatus").isEmpty() || ex.str("planStatus").equals(status(ex.store(), r)))
                    .and(r -> !role.equals("employee") && !role.equals("manager") || executes(ex.store(), r, user.id)
                            || role.equals("manager") && deps.contains(Store.text(r, "depId")))
                    .and(r -> (end.isEmpty() || Store.text(r, "startDay").compareTo(end.substring(0, Math.min(10, end.length()))) <= 0)
                            && (start.isEmpty() || Store.text(r, "endDay").compareTo(start.substring(0, Math.min(10, start.length()))) >= 0)));
            rows.replaceAll(r -> plan(ex, r));
            StandInServer.Page all = ex.page(rows);
            JsonObject pageBean = new JsonObject();
            pageBean.addProperty("pages", String.valueOf(all.pages()));
            pageBean.add("records", all.rows);
            JsonObject data = new JsonObject();
            data.add("page", pageBean);
            return data;
        };
        s.route(P + "plan/listPlan", list);
        s.route(P + "plan/listPlan2", list);
        Route detail = ex -> {
            ex.user();
            return plan(ex, found(ex.store().row(PLANS, ex.str("id"))));
        };
        s.route(P + "plan/getPlan", detail);
        s.route(P + "plan/getPlan2", detail);

        // ------------------------------------------------------------ assign, execute, transfer
        // Each executor of a plan has an entry ("userPlan": planId, userId, userPlanStatus 31 in
        // progress, 41 completed, 52 completed late). Assigning makes the entries and puts the plan
        // in progress; it is completed once every entry is; a replacement or hand-over moves an
        // entry to another member, keeping who had it before.
        s.route(P + "plan/assignPlan", ex -> {
            ex.user();
            Store store = ex.store();
            JsonObject plan = found(store.row(PLANS, ex.str("id")));
            List<String> users = strings(ex.body().get("assignedUserList"));
            users.removeIf(id -> store.user(id) == null);
            if (users.isEmpty()) {
                return Reply.fail(MISSING, "请选择执行人");
            }
            synchronized (store) {
                if (!"2".equals(status(store, plan))) {
                    return Reply.fail(FAILED, "该计划已分配");
                }
                for (String userId : users) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("planId", Store.text(plan, "id"));
                    entry.addProperty("userId", userId);
                    entry.addProperty("userPlanStatus", "31");
                    store.insert(USER_PLANS, entry);
                }
            }
            return Reply.ok(null);
        });
        s.route(P + "plan/completeUserWorkPlan", ex -> {
            Store.User user = ex.user();
            Store store = ex.store();
            JsonObject entry = found(store.row(USER_PLANS, ex.str("id")));
            if (!user.id.equals(Store.text(entry, "userId"))) {
                return Reply.fail(FAILED, "这不是你的工作计划");
            }
            JsonObject plan = found(store.row(PLANS, Store.text(entry, "planId")));
            synchronized (store) {
                if (!Store.text(entry, "userPlanStatus").startsWith("3") && !"51".equals(Store.text(entry, "userPlanStatus"))) {
                    return Reply.fail(FAILED, "该计划已提交");
                }
                String now = Store.now();
                entry.addProperty("userPlanStatus", now.substring(0, 10).compareTo(Store.text(plan, "endDay")) > 0 ? "52" : "41");
                Store.copy(entry, ex.body(), "userPlanRemark", "userPlanPhotos");
                entry.addProperty("completeTime", now);
            }
            return Reply.ok(null);
        });
        s.route(P + "plan/getUserWorkPlan", ex -> {
            ex.user();
            return userPlan(ex.store(), found(ex.store().row(USER_PLANS, ex.str("id"))));
        });
        s.route(P + "plan/swapUser", ex -> {
            ex.user();
            return handOver(ex.store(), found(ex.store().row(USER_PLANS, ex.str("id"))), ex.str("userId"));
        });
        // The hand-over of a leaving or moving member's plans (recordId = the plan).
        s.route(P + "plan/transfer", ex -> {
            ex.user();
            List<JsonObject> entries = ex.store().rows(USER_PLANS, r -> ex.str("recordId").equals(Store.text(r, "planId"))
                    && ex.str("oldUserId").equals(Store.text(r, "userId")));
            return entries.isEmpty() ? Reply.fail(FAILED, "该计划已不在此人名下") : handOver(ex.store(), entries.get(0), ex.str("newUserId"));
        });
        // The members of a department (the executor picker), the dismissed left out.
        s.route(P + "companyDep/userList", ex -> {
            ex.user();
            JsonArray out = new JsonArray();
            for (JsonObject m : Org.members(ex.store(), ex.str("depId"))) {
                if (!"2".equals(Store.text(m, "personnelStatus"))) {
                    Store.User u = ex.store().user(Store.text(m, "userId"));
                    JsonObject o = new JsonObject();
                    o.addProperty("userId", Store.text(m, "userId"));
                    o.addProperty("name", Org.name(ex.store(), m));
                    o.addProperty("phone", u == null ? "" : u.phone);
                    out.add(o);
                }
            }
            return out;
        });

        // ------------------------------------------------------------ work-plan statistics
        // The plans of the department sent (its whole subtree; the company's root when none) whose
        // days meet the span, counted by status, with the same counts per sub-department.
        Route count = ex -> {
            ex.user();
            Store store = ex.store();
            String start = ex.str("startDay");
            String end = ex.str("endDay");
            JsonObject dep = ex.str("depId").isEmpty() ? Org.rootDep(store, ex.str("companyId")) : store.row("dep", ex.str("depId"));
            List<JsonObject> plans = store.rows(PLANS, same(ex, "companyId")
                    .and(r -> (end.isEmpty() || Store.text(r, "startDay").compareTo(end) <= 0)
                            && (start.isEmpty() || Store.text(r, "endDay").compareTo(start) >= 0)));
            JsonObject data = counts(store, plans, Store.text(dep, "id"));
            int total = parse(Store.text(data, "total"), 0);
            data.addProperty("percentage", total == 0 ? "0" : String.valueOf(parse(Store.text(data, "completed"), 0) * 100 / total));
            JsonArray sub = new JsonArray();
            for (JsonObject child : Org.childDeps(store, Store.text(dep, "id"))) {
                JsonObject c = counts(store, plans, Store.text(child, "id"));
                c.addProperty("id", Store.text(child, "id"));
                c.addProperty("name", Store.text(child, "depName"));
                c.addProperty("type", "dep");
                sub.add(c);
            }
            data.add("subList", sub);
            return data;
        };
        s.route(P + "plan/count", count);
        s.route(P + "plan/count2", count);

        // The company's projects (the complaint filter and the public-information project picker).
        s.route(P + "item/getItemListByCompanyId", ex -> items(ex, r -> true));
        // Those of them whose names hold the typed text, only the one sent when an itemId is sent
        // (a company user's 房产 and 住户 project lists and their search boxes).
        s.route(P + "item/getItemListByCompanyIdAndItemId", ex -> items(ex, r -> Store.text(r, "itemName").contains(ex.str("itemName"))
                && (ex.str("itemId").isEmpty() || ex.str("itemId").equals(Store.text(r, "id")))));
    }

    /** The company's projects that pass the filter, as {id, itemName}. */
    private static JsonArray items(Exchange ex, Predicate<JsonObject> filter) {
        ex.user();
        JsonArray out = new JsonArray();
        for (JsonObject item : ex.store().rows("item", same(ex, "companyId").and(filter))) {
            out.add(Store.copy(new JsonObject(), item, "id", "itemName"));
        }
        return out;
    }

    /** One page of rows (pageNum, pageSize) in the envelope, with the number of pages beside data. */
    static Reply page(Exchange ex, List<JsonObject> rows) {
        StandInServer.Page p = ex.page(rows);
        return Reply.ok(p.rows).with("pages", p.pages());
    }

    /** The plans of a department's subtree counted by status (1 not started, 2 unassigned, 3 in progress, 4 completed, 5 overdue). */
    private static JsonObject counts(Store store, List<JsonObject> plans, String depId) {
        List<String> deps = Org.subtree(store, depId);
        String[] names = {"notStarted", "unassigned", "inProgress", "completed", "overdue"};
        int[] n = new int[names.length];
        int total = 0;
        for (JsonObject plan : plans) {
            if (deps.contains(Store.text(plan, "depId"))) {
                total++;
                int status = parse(status(store, plan), 0);
                if (status >= 1 && status <= names.length) {
                    n[status - 1]++;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("total", String.valueOf(total));
        for (int i = 0; i < names.length; i++) {
            o.addProperty(names[i], String.valueOf(n[i]));
        }
        return o;
    }

    /**
     * A plan as the app reads it: with its work content's title and text, its department's name,
     * its executors' entries and names, and what the asker is to it ("manager": an admin of the
     * company or a leader of its department; "executor": one of its executors).
     */
    private static JsonObject plan(Exchange ex, JsonObject row) {
        Store store = ex.store();
        Store.User user = ex.user();
        JsonObject o = row.deepCopy();
        JsonObject content = store.row(CONTENTS, Store.text(row, "contentId"));
        Store.copy(o, content, "contentTitle", "contentDesc");
        o.addProperty("depName", Store.text(store.row("dep", Store.text(row, "depId")), "depName"));
        o.addProperty("planStatus", status(store, row));
        if (Store.text(o, "addTime").isEmpty()) {
            o.addProperty("addTime", Store.text(row, "createTime"));
        }
        JsonArray entries = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonObject entry : store.rows(USER_PLANS, r -> Store.text(row, "id").equals(Store.text(r, "planId")))) {
            JsonObject e = userPlan(store, entry);
            names.add(Store.text(e, "userName"));
            entries.add(e);
        }
        o.addProperty("assignedUser", String.join(",", names));
        o.add("userPlanList", entries);
        List<String> roles = new ArrayList<>();
        JsonObject member = Org.member(store, user.id, Store.text(row, "companyId"));
        if ("1".equals(Store.text(member, "isAdmin")) || "manager".equals(ex.str("role"))
                && strings(ex.body().get("roleDepList")).contains(Store.text(row, "depId"))) {
            roles.add("manager");
        }
        if (executes(store, row, user.id)) {
            roles.add("executor");
        }
        o.addProperty("roleForPlan", String.join(",", roles));
        return o;
    }

    /**
     * The company's plans the member still has to do (for the hand-over list of a leaving or moving
     * member, WorkListBean's planList): id (the plan, the hand-over's recordId), content and days.
     */
    public static JsonArray openPlans(Store store, String companyId, String userId) {
        JsonArray list = new JsonArray();
        for (JsonObject entry : store.rows(USER_PLANS, r -> userId.equals(Store.text(r, "userId"))
                && (Store.text(r, "userPlanStatus").startsWith("3") || "51".equals(Store.text(r, "userPlanStatus"))))) {
            JsonObject plan = store.row(PLANS, Store.text(entry, "planId"));
            if (plan != null && companyId.equals(Store.text(plan, "companyId"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.text(plan, "id"));
                o.addProperty("contentTitle", Store.text(store.row(CONTENTS, Store.text(plan, "contentId")), "contentTitle"));
                Store.copy(o, plan, "startDay", "endDay", "createTime");
                list.add(o);
            }
        }
        return list;
    }

    /** An executor's entry as the app reads it (UserPlan), with the executor's name. */
    private static JsonObject userPlan(Store store, JsonObject entry) {
        JsonObject o = entry.deepCopy();
        JsonObject plan = store.row(PLANS, Store.text(entry, "planId"));
        JsonObject member = plan == null ? null : Org.member(store, Store.text(entry, "userId"), Store.text(plan, "companyId"));
        Store.User u = store.user(Store.text(entry, "userId"));
        o.addProperty("userName", member != null ? Org.name(store, member) : u == null ? "" : u.name);
        if (plan != null && Store.text(o, "userPlanStatus").startsWith("3") && Store.now().substring(0, 10).compareTo(Store.text(plan, "endDay")) > 0) {
            o.addProperty("userPlanStatus", "51"); // past the end day, not handed in
        }
        return o;
    }

    /**
     * A plan's status as of today, from its days and its executors' entries: 1 before its first day,
     * 4 once every executor has handed in, 5 past its end day, else 3 with executors and 2 without.
     */
    static String status(Store store, JsonObject plan) {
        String today = Store.now().substring(0, 10);
        List<JsonObject> entries = store.rows(USER_PLANS, r -> Store.text(plan, "id").equals(Store.text(r, "planId")));
        if (today.compareTo(Store.text(plan, "startDay")) < 0) {
            return "1";
        }
        if (!entries.isEmpty() && entries.stream().allMatch(r -> Store.text(r, "userPlanStatus").startsWith("4")
                || "52".equals(Store.text(r, "userPlanStatus")))) {
            return "4";
        }
        if (today.compareTo(Store.text(plan, "endDay")) > 0) {
            return "5";
        }
        return entries.isEmpty() ? "2" : "3";
    }

    private static boolean executes(Store store, JsonObject plan, String userId) {
        return !store.rows(USER_PLANS, r -> Store.text(plan, "id").equals(Store.text(r, "planId"))
                && userId.equals(Store.text(r, "userId"))).isEmpty();
    }

    /** An unfinished entry goes to another member; it keeps who had it and when it changed hands. */
    private static Reply handOver(Store store, JsonObject entry, String newUserId) {
        Store.User to = store.user(newUserId);
        if (to == null) {
            return Reply.fail(MISSING, "请选择人员");
        }
        JsonObject plan = found(store.row(PLANS, Store.text(entry, "planId")));
        String before = Store.text(userPlan(store, entry), "userName");
        synchronized (store) {
            if (!Store.text(entry, "userPlanStatus").startsWith("3") && !"51".equals(Store.text(entry, "userPlanStatus"))) {
                return Reply.fail(FAILED, "该计划已提交，不能换人");
            }
            if (executes(store, plan, newUserId)) {
                return Reply.fail(FAILED, "该员工已是执行人");
            }
            entry.addProperty("previousUserName", before);
            entry.addProperty("lastReplacementTime", Store.now());
            entry.addProperty("userId", newUserId);
        }
        return Reply.ok(null);
    }

    /** A complaint as the app reads it: its project's name and the time it was last changed. */
    private static JsonObject complaint(Store store, JsonObject row) {
        JsonObject o = row.deepCopy();
        o.addProperty("itemName", Store.text(store.row("item", Store.text(row, "itemId")), "itemName"));
        if (Store.text(o, "updateTime").isEmpty()) {
            o.addProperty("updateTime", Store.text(row, "createTime"));
        }
        if (!o.has("complainImages")) {
            o.addProperty("complainImages", "");
        }
        return o;
    }

    /** The phone and facility lists come as publicityPhoneList/publicityFacilityList and are read back as ...ContentList. */
    private static JsonObject contentLists(JsonObject body) {
        for (String list : new String[]{"publicityPhone", "publicityFacility"}) {
            if (body.has(list + "List")) {
                body.add(list + "ContentList", body.remove(list + "List"));
            }
        }
        return body;
    }

    /** The stored phone entry when both its fields are filled, else null. */
    private static JsonObject phone(Exchange ex, JsonObject row) {
        return Store.text(row, "serviceName").trim().isEmpty() || Store.text(row, "servicePhone").trim().isEmpty() ? null : row;
    }

    /** Rows whose field equals the request's, when the request sends one. */
    static Predicate<JsonObject> same(Exchange ex, String key) {
        String value = ex.str(key);
        return r -> value.isEmpty() || value.equals(Store.text(r, key));
    }

    /** Rows created between the request's startTime and endTime (each when sent). */
    private static Predicate<JsonObject> inRange(Exchange ex) {
        String start = ex.str("startTime");
        String end = ex.str("endTime");
        return r -> (start.isEmpty() || Store.text(r, "createTime").compareTo(start) >= 0)
                && (end.isEmpty() || Store.text(r, "createTime").compareTo(end) <= 0);
    }

    static int parse(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
