/*
 * The stand-in server's endpoints for contacts and company administration: the
 * department trees and their members, people search, external contacts, join applications,
 * departments, members (add, edit, suspend, dismiss), company and project applications and their
 * review state, change history, and staff login devices. What they read and change is Org's model
 * (tables "company", "item", "dep", "member", "role") and this file's own tables ("outsider",
 * "applyJoin", "companyChange", "device").
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import standin.StandInServer.Exchange;
import standin.StandInServer.Reply;

import static standin.Store.strings;

final class Contacts {

    private static final String P = "property-item-web/";
    static final String FAIL = "10001";

    private Contacts() {
    }

    static void install(StandInServer s) {
        // ------------------------------------------------------------ department trees
        s.route(P + "companyDep/tree", ex -> {
            ex.user();
            JsonObject dep = Org.dep(ex.store(), ex.str("companyId"), ex.str("depId"));
            JsonArray list = new JsonArray();
            if (dep != null) {
                for (JsonObject child : Org.childDeps(ex.store(), Store.text(dep, "id"))) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", Store.text(child, "id"));
                    o.addProperty("name", Store.text(child, "depName"));
                    list.add(o);
                }
            }
            return list;
        });
        s.route(P + "companyDep/treeAndUserAll", ex -> treeAndUsers(ex, false));
        s.route(P + "companyDep/treeAndUser", ex -> treeAndUsers(ex, false));
        s.route(P + "companyDep/treeAndUserAllForStaff", ex -> treeAndUsers(ex, true));
        s.route(P + "companyDep/treeAll", Contacts::depTree);
        s.route(P + "companyDep/treeAll/roleMenu", Contacts::depTree);
        s.route(P + "companyDep/treeAll/V2", Contacts::depTree);
        s.route(P + "company/searchUserByNameOrPhone", Contacts::searchPeople);

        // ------------------------------------------------------------ external contacts
        s.route(P + "companyOutsider/list", Contacts::outsiders);
        s.route(P + "companyOutsider/add", ex -> {
            Store.User u = ex.user();
            JsonObject o = outsiderFields(ex, new JsonObject());
            o.addProperty("companyId", ex.str("companyId"));
            o.addProperty("creatorId", u.id);
            if (Store.text(o, "userName").isEmpty() || Store.text(o, "userPhone").isEmpty()) {
                return Reply.fail(FAIL, "请填写姓名和手机号");
            }
            ex.store().insert("outsider", o);
            return Reply.ok(null);
        });
        s.route(P + "companyOutsider/detail", ex -> {
            ex.user();
            JsonObject o = ex.store().row("outsider", ex.str("id"));
            if (o == null) {
                return Reply.fail(FAIL, "外部联系人不存在");
            }
            JsonObject d = o.deepCopy();
            JsonArray deps = new JsonArray();
            for (String id : strings(o.get("depIds"))) {
                JsonObject dep = ex.store().row("dep", id);
                if (dep != null) {
                    JsonObject b = new JsonObject();
                    b.addProperty("id", id);
                    b.addProperty("name", Store.text(dep, "depName"));
                    deps.add(b);
                }
            }
            d.add("detaildepIds", deps);
            return d;
        });
        s.route(P + "companyOutsider/update", ex -> {
            ex.user();
            JsonObject o = ex.store().row("outsider", ex.str("id"));
            if (o == null) {
                return Reply.fail(FAIL, "外部联系人不存在");
            }
            outsiderFields(ex, o);
            return Reply.ok(null);
        });
        s.route(P + "companyOutsider/delete", ex -> {
            ex.user();
            return ex.store().remove("outsider", ex.str("id")) ? Reply.ok(null) : Reply.fail(FAIL, "外部联系人不存在");
        });

        // ------------------------------------------------------------ departments
        s.route(P + "companyDep/add", ex -> {
            ex.user();
            Store store = ex.store();
            String companyId = ex.str("companyId");
            JsonObject parent = Org.dep(store, companyId, ex.str("parentId"));
            String name = ex.str("name");
            if (parent == null || name.isEmpty()) {
                return Reply.fail(FAIL, "请填写部门名称");
            }
            if (siblingNamed(store, Store.text(parent, "id"), name, "")) {
                return Reply.fail(FAIL, "部门名称已存在");
            }
            JsonObject dep = new JsonObject();
            dep.addProperty("companyId", companyId);
            dep.addProperty("parentId", Store.text(parent, "id"));
            dep.addProperty("depName", name);
            store.insert("dep", dep);
            return Reply.ok(null);
        });
        s.route(P + "companyDep/update", ex -> {
            ex.user();
            JsonObject dep = ex.store().row("dep", ex.str("id"));
            if (dep == null) {
                return Reply.fail(FAIL, "部门不存在");
            }
            if (ex.str("name").isEmpty()) {
                return Reply.fail(FAIL, "请填写部门名称");
            }
            if (siblingNamed(ex.store(), Store.text(dep, "parentId"), ex.str("name"), ex.str("id"))) {
                return Reply.fail(FAIL, "部门名称已存在");
            }
            dep.addProperty("depName", ex.str("name"));
            return Reply.ok(null);
        });
        s.route(P + "companyDep/delete", ex -> {
            ex.user();
            Store store = ex.store();
            JsonObject dep = store.row("dep", ex.str("id"));
            if (dep == null) {
                return Reply.fail(FAIL, "部门不存在");
            }
            if ("0".equals(Store.text(dep, "parentId")) || !Store.text(dep, "itemId").isEmpty()) {
                return Reply.fail(FAIL, "企业和项目的部门不能删除");
            }
            if (!Org.childDeps(store, ex.str("id")).isEmpty()) {
                return Reply.fail(FAIL, "请先删除该部门的下级部门");
            }
            for (JsonObject m : Org.members(store, ex.str("id"))) {
                if (!"2".equals(Store.text(m, "personnelStatus"))) {
                    return Reply.fail(FAIL, "该部门下还有成员，不能删除");
                }
            }
            store.remove("dep", ex.str("id"));
            return Reply.ok(null);
        });

        // ------------------------------------------------------------ members
        s.route(P + "user/phone", ex -> {
            ex.user();
            Store store = ex.store();
            Store.User u = store.userByPhone(ex.str("phone"));
            if (u == null) {
                return Reply.ok(null);
            }
            JsonObject member = Org.member(store, u.id, ex.str("companyId"));
            boolean inCompany = member != null && !"2".equals(Store.text(member, "personnelStatus"));
            JsonObject d = new JsonObject();
            d.addProperty("id", u.id);
            d.addProperty("userName", member != null ? Org.name(store, member) : u.name);
            d.addProperty("userPhone", u.phone);
            d.addProperty("userAvatar", u.avatar);
            d.addProperty("isCompany", inCompany ? "1" : "0");
            d.addProperty("isDep", inCompany && Org.depIds(member).contains(ex.str("depId")) ? "1" : "0");
            return d;
        });
        s.route(P + "company/checkIfUserInDepartment", ex -> {
            ex.user();
            JsonObject member = Org.member(ex.store(), ex.str("userId"), ex.str("companyId"));
            return Org.depIds(member).contains(ex.str("depId")) ? "1" : "0";
        });
        s.route(P + "company/addUser", ex -> {
            ex.user();
            Store store = ex.store();
            Store.User u = store.user(ex.str("userId"));
            List<String> deps = strings(ex.body().get("depIds"));
            List<String> roles = strings(ex.body().get("roleIds"));
            if (u == null) {
                return Reply.fail(FAIL, "该手机号未注册");
            }
            if (deps.isEmpty() || roles.isEmpty()) {
                return Reply.fail(FAIL, "请选择部门和角色");
            }
            String companyId = ex.str("companyId");
            JsonObject member = Org.member(store, u.id, companyId);
            if (member != null && !"2".equals(Store.text(member, "personnelStatus"))) {
                return Reply.fail(FAIL, "该成员已存在，请勿重复添加");
            }
            if (member == null) {
                member = Org.addMember(store, u, companyId, deps.get(0), null, ex.str("name"));
            }
            member.addProperty("name", ex.str("name").isEmpty() ? u.name : ex.str("name"));
            member.addProperty("personnelStatus", "0");
            member.remove("stop");
            member.addProperty("depId", deps.get(0));
            member.add("depIds", array(deps));
            member.add("roleIds", array(roles));
            if (u.defaultCompanyId.isEmpty()) {
                u.defaultCompanyId = companyId;
                JsonObject dep = store.row("dep", deps.get(0));
                String itemId = Org.itemOf(store, dep);
                u.defaultItemId = "0".equals(itemId) ? "" : itemId;
            }
            return Reply.ok(null);
        });
        s.route(P + "company/addUserDep", ex -> {
            ex.user();
            JsonObject member = Org.member(ex.store(), ex.str("userId"), ex.str("companyId"));
            if (member == null) {
                return Reply.fail(FAIL, "该成员不在本企业");
            }
            List<String> deps = Org.depIds(member);
            strings(ex.body().get("depIds")).stream().filter(d -> !deps.contains(d)).forEach(deps::add);
            member.add("depIds", array(deps));
            List<String> roles = strings(member.get("roleIds"));
            strings(ex.body().get("roleIds")).stream().filter(r -> !roles.contains(r)).forEach(roles::add);
            member.add("roleIds", array(roles));
            return Reply.ok(null);
        });
        s.route(P + "company/updateUser", ex -> {
            ex.user();
            JsonObject member = ex.store().row("member", ex.str("id"));
            if (member == null) {
                return Reply.fail(FAIL, "成员不存在");
            }
            if (ex.str("name").isEmpty()) {
                return Reply.fail(FAIL, "请填写姓名");
            }
            member.addProperty("name", ex.str("name"));
            member.add("roleIds", array(strings(ex.body().get("roleIds"))));
            String from = ex.str("depIdOld");
            String to = ex.str("depIdNew");
            List<String> deps = Org.depIds(member);
            if (!to.isEmpty() && !from.equals(to) && deps.contains(from)) {
                deps.set(deps.indexOf(from), to);
                member.add("depIds", array(deps));
                if (from.equals(Store.text(member, "depId"))) {
                    member.addProperty("depId", to);
                }
            }
            return Reply.ok(null);
        });
        s.route(P + "company/role/dep/roleList", ex -> {
            ex.user();
            String companyId = ex.str("companyId");
            JsonArray list = new JsonArray();
            for (JsonObject role : ex.store().rows("role", r -> companyId.equals(Store.text(r, "companyId")))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.text(role, "id"));
                o.addProperty("name", Store.text(role, "roleName"));
                list.add(o);
            }
            return list;
        });
        s.route(P + "companyDep/employeeSuspension", ex -> suspend(ex, true));
        s.route(P + "companyDep/employeeReinstatement", ex -> suspend(ex, false));
        s.route(P + "company/user/items", ex -> {
            ex.user();
            JsonObject member = ex.store().row("member", ex.str("companyUserId"));
            JsonArray items = new JsonArray();
            for (String depId : Org.depIds(member)) {
                String itemId = Org.itemOf(ex.store(), ex.store().row("dep", depId));
                if (!items.contains(new com.google.gson.JsonPrimitive(itemId))) {
                    items.add(itemId);
                }
            }
            return items;
        });
        // The phone's contacts, each phone with its state: "1" no account (邀请), "2" not
        // in the company (入职), "3" in it but not in this department (入职 here), "4" here (已入职).
        s.route(P + "company/user/list", ex -> {
            ex.user();
            Store store = ex.store();
            JsonArray list = new JsonArray();
            for (String phone : strings(ex.body().get("phoneList"))) {
                Store.User u = store.userByPhone(phone);
                JsonObject member = u == null ? null : Org.member(store, u.id, ex.str("companyId"));
                boolean inCompany = member != null && !"2".equals(Store.text(member, "personnelStatus"));
                JsonObject o = new JsonObject();
                o.addProperty("userId", u == null ? "" : u.id);
                o.addProperty("phone", phone);
                o.addProperty("status", u == null ? "1" : !inCompany ? "2" : Org.depIds(member).contains(ex.str("depId")) ? "4" : "3");
                list.add(o);
            }
            return list;
        });
        // 邀请: one invitation a phone to the inviter's company; each 邀请 sends its SMS (to the log,
        // as the codes are) again.
        s.route(P + "company/invite", ex -> {
            Store.User u = ex.user();
            Store store = ex.store();
            String phone = ex.str("inviteePhone");
            JsonObject company = store.row("company", u.defaultCompanyId);
            if (phone.isEmpty() || company == null) {
                return Reply.fail(FAIL, "请选择要邀请的手机号");
            }
            List<JsonObject> sent = store.rows("invite",
                    i -> phone.equals(Store.text(i, "inviteePhone")) && u.defaultCompanyId.equals(Store.text(i, "companyId")));
            JsonObject invite = sent.isEmpty() ? store.insert("invite", new JsonObject()) : sent.get(0);
            invite.addProperty("companyId", u.defaultCompanyId);
            invite.addProperty("inviteePhone", phone);
            invite.addProperty("inviterId", u.id);
            invite.addProperty("inviteTime", Store.now());
            System.out.println("[stand-in] SMS to " + phone + ": 尾号" + u.phone.substring(u.phone.length() - 4)
                    + "的用户邀请您加入" + Store.text(company, "companyName") + "，注册后即可入职");
            return Reply.ok(null);
        });

        // ------------------------------------------------------------ join applications
        s.route(P + "userApplyJionRecord/add", ex -> {
            Store.User u = ex.user();
            Store store = ex.store();
            String companyId = ex.str("companyId");
            if (store.row("company", companyId) == null) {
                return Reply.fail(FAIL, "企业不存在");
            }
            if (ex.str("name").isEmpty()) {
                return Reply.fail(FAIL, "姓名不能为空");
            }
            JsonObject member = Org.member(store, u.id, companyId);
            if (member != null && !"2".equals(Store.text(member, "personnelStatus"))) {
                return Reply.fail(FAIL, "您已是该企业的成员");
            }
            if (!store.rows("applyJoin", a -> u.id.equals(Store.text(a, "userId"))
                    && companyId.equals(Store.text(a, "companyId")) && "0".equals(Store.text(a, "checkStatus"))).isEmpty()) {
                return Reply.fail(FAIL, "您已提交过申请，请等待审核");
            }
            JsonObject a = new JsonObject();
            a.addProperty("companyId", companyId);
            a.addProperty("itemId", ex.str("itemId"));
            a.addProperty("userId", u.id);
            a.addProperty("userName", ex.str("name"));
            a.addProperty("comments", ex.str("comments"));
            a.addProperty("checkStatus", "0");
            a.addProperty("applyJoinTime", Store.now());
            store.insert("applyJoin", a);
            return Reply.ok(null);
        });
        s.route(P + "userApplyJionRecord/list", ex -> {
            ex.user();
            Store store = ex.store();
            JsonArray list = new JsonArray();
            for (JsonObject a : applications(ex)) {
                JsonObject o = a.deepCopy();
                Store.User u = store.user(Store.text(a, "userId"));
                o.addProperty("userPhone", u == null ? "" : u.phone);
                o.addProperty("companyName", Store.text(store.row("company", Store.text(a, "companyId")), "companyName"));
                JsonObject item = store.row("item", Store.text(a, "itemId"));
                o.addProperty("itemName", Store.text(item, "itemName"));
                o.addProperty("deptId", item == null ? "" : Store.text(item, "depId"));
                list.add(o);
            }
            return page(ex, list);
        });
        s.route(P + "userApplyJionRecord/count", ex -> {
            ex.user();
            return String.valueOf(applications(ex).stream().filter(a -> "0".equals(Store.text(a, "checkStatus"))).count());
        });
        s.route(P + "userApplyJionRecord/update", ex -> {
            ex.user();
            JsonObject a = ex.store().row("applyJoin", ex.str("id"));
            if (a == null) {
                return Reply.fail(FAIL, "申请不存在");
            }
            a.addProperty("checkStatus", ex.str("checkStatus"));
            return Reply.ok(null);
        });
        s.route(P + "userApplyJionRecord/delete", ex -> {
            ex.user();
            return ex.store().remove("applyJoin", ex.str("id")) ? Reply.ok(null) : Reply.fail(FAIL, "申请不存在");
        });
        s.route(P + "company/queryByName", ex -> {
            ex.user();
            Store store = ex.store();
            String name = ex.str("name");
            JsonArray list = new JsonArray();
            for (JsonObject c : store.rows("company", c -> !name.isEmpty() && Store.text(c, "companyName").contains(name))) {
                JsonObject o = Store.copy(new JsonObject(), c, "id", "companyName", "companyLogo", "checkStatus");
                JsonArray items = new JsonArray();
                for (JsonObject item : store.rows("item", i -> Store.text(c, "id").equals(Store.text(i, "companyId")))) {
                    items.add(Store.copy(new JsonObject(), item, "id", "itemName"));
                }
                o.add("itemList", items);
                list.add(o);
            }
            return page(ex, list);
        });
        // ------------------------------------------------------------ login devices
        s.route(P + "equipmentLoginController/list", Contacts::devices);
        s.route(P + "equipmentLoginController/update", ex -> {
            ex.user();
            for (JsonObject d : ex.store().rows("device", d -> ex.str("id").equals(Store.text(d, "userId")))) {
                d.addProperty("isException", "2");
            }
            return Reply.ok(null);
        });
        // ------------------------------------------------------------ hand-over and dismissal
        s.route(P + "company/user/workList", ex -> {
            ex.user();
            return workList(ex.store(), ex.str("companyId"), ex.str("userId"));
        });
        for (String path : new String[]{"ticket/total/queryTicketTransferCandidate", "task/des/getTransferOfCandidates",
                "meterReadingTaskRecord/getTransferOfCandidates", "plan/listPlanTransferCandidate",
                "workflowRecord/getTransferOfCandidates"}) {
            s.route(P + path, Contacts::candidates);
        }
        s.route(P + "ticket/total/transfer", ex -> {
            ex.user();
            JsonObject t = ex.store().row("ticket", ex.str("recordId"));
            Store.User to = ex.store().user(ex.str("newUserId"));
            if (t == null || to == null) {
                return Reply.fail(FAIL, "工单或移交人不存在");
            }
            List<String> takers = strings(t.get("takeUserId"));
            if (!takers.contains(ex.str("oldUserId"))) {
                return Reply.fail(FAIL, "该工单已不在此人名下");
            }
            takers.set(takers.indexOf(ex.str("oldUserId")), to.id);
            List<String> names = new ArrayList<>();
            for (String id : takers) {
                Store.User taker = ex.store().user(id);
                names.add(taker == null ? "" : taker.name);
            }
            t.addProperty("takeUserId", String.join(",", takers));
            t.addProperty("takeUserName", String.join(",", names));
            return Reply.ok(null);
        });
        s.route(P + "workflowRecord/updateWorkflowRecordWritersId", ex -> {
            ex.user();
            JsonObject r = ex.store().row("workflowRecord", ex.str("recordId"));
            if (r == null || ex.store().user(ex.str("newUserId")) == null) {
                return Reply.fail(FAIL, "审批或移交人不存在");
            }
            boolean moved = false;
            for (JsonElement f : r.getAsJsonArray("flows")) {
                JsonObject flow = f.getAsJsonObject();
                if (ex.str("oldUserId").equals(Store.text(flow, "writerId")) && "1".equals(Store.text(flow, "writerStatus"))) {
                    flow.addProperty("writerId", ex.str("newUserId"));
                    moved = true;
                }
            }
            return moved ? Reply.ok(null) : Reply.fail(FAIL, "该审批已不在此人名下");
        });
        s.route(P + "company/user/quit", ex -> {
            ex.user();
            Store store = ex.store();
            String companyId = ex.str("companyId");
            JsonObject member = Org.member(store, ex.str("userId"), companyId);
            if (member == null) {
                return Reply.fail(FAIL, "该成员不在本企业");
            }
            if (workList(store, companyId, ex.str("userId")).entrySet().stream()
                    .anyMatch(e -> e.getValue().getAsJsonArray().size() > 0)) {
                return Reply.fail(FAIL, "该员工还有未移交的工作");
            }
            member.addProperty("personnelStatus", "2");
            member.addProperty("leaveTime", Store.now());
            member.remove("stop");
            return Reply.ok(null);
        });
        s.route(P + "companyDep/getDepListAndRoleListByUserId", Contacts::depsAndRoles);
        s.route(P + "companyDep/transfer", ex -> {
            ex.user();
            Store store = ex.store();
            JsonObject member = Org.member(store, ex.str("transferId"), ex.str("companyId"));
            if (member == null) {
                return Reply.fail(FAIL, "该成员不在本企业");
            }
            List<String> deps = strings(ex.body().get("transferNewDeps"));
            List<String> roles = strings(ex.body().get("transferNewRoles"));
            if (deps.isEmpty() || roles.isEmpty()) {
                return Reply.fail(FAIL, "请选择新的部门和角色");
            }
            member.add("depIds", array(deps));
            member.addProperty("depId", deps.get(0));
            member.add("roleIds", array(roles));
            return Reply.ok(null);
        });
        // ------------------------------------------------------------ companies and projects
        s.route(P + "companyType/list", ex -> dictionary(ex, "companyType", null));
        s.route(P + "companyTypeItem/list", ex -> dictionary(ex, "companyTypeItem", ex.str("id")));
        s.route(P + "company/checkName", ex -> {
            ex.user();
            String name = ex.str("companyName");
            if (name.isEmpty()) {
                return Reply.fail(FAIL, "请填写企业名称");
            }
            return ex.store().rows("company", c -> name.equals(Store.text(c, "companyName"))
                    && !Store.text(c, "id").equals(ex.str("companyId"))).isEmpty()
                    ? Reply.ok(null) : Reply.fail(FAIL, "该企业名称已存在");
        });
        s.route(P + "company/queryByLikeName", ex -> {
            ex.user();
            String name = ex.str("companyName");
            JsonArray list = new JsonArray();
            for (JsonObject c : ex.store().rows("company", c -> !name.isEmpty() && Store.text(c, "companyName").contains(name)
                    && ex.str("companyRegion").equals(Store.text(c, "companyRegion")))) {
                list.add(companyJson(ex.store(), c));
            }
            return page(ex, list);
        });
        s.route(P + "company/add", ex -> {
            Store.User u = ex.user();
            Store store = ex.store();
            if (ex.str("companyName").isEmpty() || ex.str("companyLicenseImage").isEmpty()) {
                return Reply.fail(FAIL, "请填写企业名称并上传营业执照");
            }
            if (!store.rows("company", c -> ex.str("companyName").equals(Store.text(c, "companyName"))).isEmpty()) {
                return Reply.fail(FAIL, "该企业名称已存在");
            }
            String keepCompany = u.defaultCompanyId;
            String keepItem = u.defaultItemId;
            JsonObject company = Org.addCompany(store, u, ex.str("companyName"));
            copyForm(ex, company, "companyId");
            company.addProperty("checkStatus", "1");
            company.addProperty("submitTime", Store.now());
            if (!keepCompany.isEmpty()) {
                u.defaultCompanyId = keepCompany;
                u.defaultItemId = keepItem;
            }
            return Reply.ok(null);
        });
        s.route(P + "company/resubmitCompany", ex -> {
            ex.user();
            JsonObject company = ex.store().row("company", ex.str("companyId"));
            if (company == null) {
                return Reply.fail(FAIL, "企业不存在");
            }
            copyForm(ex, company, "companyId");
            company.addProperty("checkStatus", "1");
            company.addProperty("submitTime", Store.now());
            return Reply.ok(null);
        });
        s.route(P + "company/user/application", ex -> {
            Store.User u = ex.user();
            JsonArray list = new JsonArray();
            for (JsonObject c : ex.store().rows("company", c -> u.id.equals(Store.text(c, "creatorId")))) {
                list.add(Store.copy(new JsonObject(), c, "id", "companyName", "checkStatus"));
            }
            return page(ex, list);
        });
        s.route(P + "company/detail", ex -> {
            ex.user();
            JsonObject company = ex.store().row("company", ex.str("id"));
            return company == null ? Reply.fail(FAIL, "企业不存在") : companyJson(ex.store(), company);
        });
        s.route(P + "company/check", ex -> {
            ex.user();
            JsonObject company = ex.store().row("company", ex.str("id"));
            if (company == null) {
                return Reply.fail(FAIL, "企业不存在");
            }
            if (ex.str("companyLicenseImage").isEmpty() || ex.str("companyLicenseCode").isEmpty()) {
                return Reply.fail(FAIL, "请上传营业执照并填写统一社会信用代码");
            }
            Store.copy(company, ex.body(), "companyLegalPerson", "companyLegalPersonCode", "companyLicenseCode",
                    "companyLicenseImage");
            company.addProperty("checkStatus", "1");
            company.addProperty("submitTime", Store.now());
            return Reply.ok(null);
        });
        // Real-name check: the ID card's number, name, region and both photos wait for
        // review; the user's checkStatus becomes "2" (pending) until a reviewer decides.
        s.route(P + "user/check", ex -> {
            Store.User u = ex.user();
            if (ex.str("userCertNo").isEmpty() || ex.str("userName").isEmpty() || ex.str("userCertPic").split(";").length < 2) {
                return Reply.fail(FAIL, "请填写证件号码、真实姓名并上传身份证正反面");
            }
            JsonObject check = new JsonObject();
            check.addProperty("userId", u.id);
            Store.copy(check, ex.body(), "regionCode", "userCertNo", "userCertPic", "userName", "userPlatform");
            check.addProperty("submitTime", Store.now());
            ex.store().insert("userCheck", check);
            u.name = ex.str("userName");
            u.certNo = ex.str("userCertNo");
            u.checkStatus = "2";
            return Reply.ok(null);
        });
        // The first-time application (AuthenticationActivity): the real name (unless already
        // passed), the company and its projects in one request, all waiting for review.
        s.route(P + "proUserAndCompanyAndItem/add", ex -> {
            Store.User u = ex.user();
            Store store = ex.store();
            if (ex.str("userCertNo").isEmpty() || ex.str("companyName").isEmpty()) {
                return Reply.fail(FAIL, "请填写证件号码和企业名称");
            }
            if (!store.rows("company", c -> ex.str("companyName").equals(Store.text(c, "companyName"))).isEmpty()) {
                return Reply.fail(FAIL, "该企业名称已存在");
            }
            if (!"1".equals(u.checkStatus)) {
                JsonObject check = new JsonObject();
                check.addProperty("userId", u.id);
                check.addProperty("regionCode", ex.str("userRegionCode"));
                Store.copy(check, ex.body(), "userCertNo", "userCertPic", "userName", "userCertType");
                check.addProperty("submitTime", Store.now());
                store.insert("userCheck", check);
                u.name = ex.str("userName");
                u.certNo = ex.str("userCertNo");
                u.checkStatus = "2";
            }
            String keepItem = u.defaultItemId;
            JsonObject company = Org.addCompany(store, u, ex.str("companyName"));
            Store.copy(company, ex.body(), "companyRegion", "companyTypeId", "companyAddress", "companyLegalPerson",
                    "companyLegalPersonCode", "companyLicenseCode", "companyLicenseImage", "companyLinker", "companyLinkerIphone");
            company.addProperty("checkStatus", "1");
            company.addProperty("submitTime", Store.now());
            JsonElement list = ex.body().get("preItemList");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) {
                    JsonObject form = e.getAsJsonObject();
                    JsonObject item = Org.addItem(store, u, company, Store.text(form, "itemName"));
                    for (java.util.Map.Entry<String, JsonElement> f : form.entrySet()) {
                        if (!f.getKey().equals("id") && !f.getValue().isJsonNull()) {
                            item.add(f.getKey(), f.getValue().deepCopy());
                        }
                    }
                    item.addProperty("checkStatus", "0");
                    item.addProperty("submitTime", Store.now());
                }
            }
            u.defaultItemId = keepItem;
            return Reply.ok(null);
        });
        s.route(P + "company/setCompanyLogo", ex -> {
            ex.user();
            JsonObject company = ex.store().row("company", ex.str("companyId").isEmpty() ? ex.str("id") : ex.str("companyId"));
            if (company == null) {
                return Reply.fail(FAIL, "企业不存在");
            }
            company.addProperty("companyLogo", ex.str("companyLogo"));
            return Reply.ok(null);
        });
        s.route(P + "company/changeCompanyById", ex -> {
            Store.User u = ex.user();
            JsonObject company = ex.store().row("company", ex.str("companyId"));
            if (company == null) {
                return Reply.fail(FAIL, "企业不存在");
            }
            JsonObject change = companyJson(ex.store(), company);
            change.remove("id");
            copyForm(ex, change, "");
            change.addProperty("companyRegionName", Org.regionName(Store.text(change, "companyRegion")));
            change.addProperty("companyId", Store.text(company, "id"));
            change(ex.store(), u, change, "company");
            return Reply.ok(null);
        });
        s.route(P + "companyDep/listLevelOne", ex -> {
            ex.user();
            Store store = ex.store();
            JsonObject root = Org.rootDep(store, ex.str("id"));
            JsonArray list = new JsonArray();
            if (root != null) {
                List<JsonObject> deps = new ArrayList<>();
                deps.add(root);
                Org.childDeps(store, Store.text(root, "id")).stream()
                        .filter(d -> Store.text(d, "itemId").isEmpty()).forEach(deps::add);
                for (JsonObject d : deps) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", Store.text(d, "id"));
                    o.addProperty("name", Store.text(d, "depName"));
                    list.add(o);
                }
            }
            return list;
        });
        s.route(P + "item/checkName", ex -> {
            ex.user();
            String name = ex.str("itemName");
            if (name.isEmpty()) {
                return Reply.fail(FAIL, "请填写项目名称");
            }
            return ex.store().rows("item", i -> ex.str("companyId").equals(Store.text(i, "companyId"))
                    && name.equals(Store.text(i, "itemName"))).isEmpty() ? Reply.ok(null) : Reply.fail(FAIL, "该项目名称已存在");
        });
        // The stored projects of the region whose names hold the typed text, with what the
        // project form fills from the one picked.
        s.route(P + "item/queryByLikeName", ex -> {
            ex.user();
            String name = ex.str("name");
            JsonArray list = new JsonArray();
            for (JsonObject i : ex.store().rows("item", i -> !name.isEmpty() && Store.text(i, "itemName").contains(name)
                    && ex.str("itemRegionCode").equals(Store.text(i, "itemRegionCode")))) {
                JsonObject o = itemJson(ex.store(), i);
                o.addProperty("itemDateEndString", Store.text(i, "itemDateEnd"));
                o.addProperty("ownersCommitteeTimeString", Store.text(i, "ownersCommitteeTime"));
                o.addProperty("businessState", Store.text(i, "ownersCommitteeState"));
                list.add(o);
            }
            return page(ex, list);
        });
        s.route(P + "item/insert", ex -> {
            Store.User u = ex.user();
            Store store = ex.store();
            JsonObject company = store.row("company", ex.str("companyId"));
            if (company == null || ex.str("itemName").isEmpty()) {
                return Reply.fail(FAIL, "请选择所属上级并填写项目名称");
            }
            String keepItem = u.defaultItemId;
            JsonObject item = Org.addItem(store, u, company, ex.str("itemName"));
            JsonObject parent = store.row("dep", ex.str("parentDepId"));
            if (parent != null && Store.text(company, "id").equals(Store.text(parent, "companyId"))) {
                store.row("dep", Store.text(item, "depId")).addProperty("parentId", Store.text(parent, "id"));
            }
            copyForm(ex, item, "id");
            item.addProperty("checkStatus", "0");
            item.addProperty("submitTime", Store.now());
            u.defaultItemId = keepItem;
            return Reply.ok(null);
        });
        s.route(P + "item/resubmitItem", ex -> {
            ex.user();
            JsonObject item = ex.store().row("item", ex.str("id"));
            if (item == null) {
                return Reply.fail(FAIL, "项目不存在");
            }
            copyForm(ex, item, "id");
            item.addProperty("checkStatus", "0");
            return Reply.ok(null);
        });
        s.route(P + "item/itemMsgChange", ex -> {
            Store.User u = ex.user();
            JsonObject item = ex.store().row("item", ex.str("itemId").isEmpty() ? ex.str("id") : ex.str("itemId"));
            if (item == null) {
                return Reply.fail(FAIL, "项目不存在");
            }
            JsonObject change = itemJson(ex.store(), item);
            change.remove("id");
            copyForm(ex, change, "");
            change.addProperty("itemRegionName", Org.regionName(Store.text(change, "itemRegionCode")));
            change.addProperty("itemId", Store.text(item, "id"));
            change(ex.store(), u, change, "item");
            return Reply.ok(null);
        });
        s.route(P + "item/user/application", ex -> {
            Store.User u = ex.user();
            JsonArray list = new JsonArray();
            String companyId = ex.str("companyId");
            for (JsonObject i : ex.store().rows("item", i -> companyId.equals(Store.text(i, "companyId")))) {
                list.add(itemJson(ex.store(), i));
            }
            return page(ex, list);
        });
        s.route(P + "item/detail", ex -> {
            ex.user();
            JsonObject item = ex.store().row("item", ex.str("id"));
            return item == null ? Reply.fail(FAIL, "项目不存在") : itemJson(ex.store(), item);
        });
        s.route(P + "item/itemPropertyTelephone", ex -> {
            ex.user();
            JsonObject item = ex.store().row("item", ex.str("itemId"));
            if (item == null) {
                return Reply.fail(FAIL, "项目不存在");
            }
            if (!ex.str("itemPropertyTelephone").matches("[0-9-]{7,20}")) {
                return Reply.fail(FAIL, "请输入正确的电话号码");
            }
            item.addProperty("itemPropertyTelephone", ex.str("itemPropertyTelephone"));
            return Reply.ok(null);
        });
        s.route(P + "company/changeCompanyAndItemList", ex -> {
            ex.user();
            String companyId = ex.str("companyId");
            String itemId = ex.str("itemId");
            JsonArray list = new JsonArray();
            List<JsonObject> rows = ex.store().rows("companyChange", c -> itemId.isEmpty()
                    ? "company".equals(Store.text(c, "kind")) && companyId.equals(Store.text(c, "companyId"))
                    : "item".equals(Store.text(c, "kind")) && itemId.equals(Store.text(c, "itemId")));
            java.util.Collections.reverse(rows);
            for (JsonObject c : rows) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.text(c, "id"));
                o.addProperty("time", Store.text(c, "submitTime"));
                o.addProperty("checkStatus", Store.text(c, "checkStatus"));
                o.addProperty("userId", Store.text(c, "submitUserId"));
                o.addProperty("userName", Store.text(c, "submitUserName"));
                list.add(o);
            }
            return list;
        });
        s.route(P + "company/changeCompanyDetail", ex -> {
            ex.user();
            JsonObject c = ex.store().row("companyChange", ex.str("id"));
            return c == null ? Reply.fail(FAIL, "变更记录不存在") : c;
        });
        s.route(P + "item/itemMsgChange/detail", ex -> {
            ex.user();
            JsonObject c = ex.store().row("companyChange", ex.str("id"));
            return c == null ? Reply.fail(FAIL, "变更记录不存在") : c;
        });
    }


    // ---------------------------------------------------------------- trees

    /**
     * A department's sub-departments (each with its whole tree below, its members and the count
     * of people in it and below) and its own members. Dismissed members only in the staff view.
     */
    private static Object treeAndUsers(Exchange ex, boolean staff) {
        ex.user();
        Store store = ex.store();
        JsonObject dep = Org.dep(store, ex.str("companyId"), ex.str("depId"));
        if (dep == null) {
            return Reply.fail(FAIL, "部门不存在");
        }
        JsonObject data = new JsonObject();
        JsonArray children = new JsonArray();
        for (JsonObject child : Org.childDeps(store, Store.text(dep, "id"))) {
            children.add(node(store, child, staff));
        }
        data.add("children", children);
        data.add("depUsers", users(store, Store.text(dep, "id"), staff));
        return data;
    }

    private static JsonObject node(Store store, JsonObject dep, boolean staff) {
        String id = Store.text(dep, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", Store.text(dep, "depName"));
        o.addProperty("type", Store.text(dep, "itemId").isEmpty() ? "0" : "1");
        o.addProperty("itemId", Org.itemOf(store, dep));
        JsonArray children = new JsonArray();
        for (JsonObject child : Org.childDeps(store, id)) {
            children.add(node(store, child, staff));
        }
        o.add("children", children);
        o.add("depUsers", users(store, id, staff));
        Set<String> people = new HashSet<>();
        for (String d : Org.subtree(store, id)) {
            for (JsonObject m : Org.members(store, d)) {
                if (!"2".equals(Store.text(m, "personnelStatus"))) {
                    people.add(Store.text(m, "userId"));
                }
            }
        }
        o.addProperty("allUserNum", String.valueOf(people.size()));
        return o;
    }

    private static JsonArray users(Store store, String depId, boolean staff) {
        JsonArray users = new JsonArray();
        for (JsonObject m : Org.members(store, depId)) {
            if (staff || !"2".equals(Store.text(m, "personnelStatus"))) {
                users.add(Org.memberJson(store, m));
            }
        }
        return users;
    }

    /**
     * The department picker's tree (DepTreeBean): the named departments ("depIds"; those below
     * another named one are shown inside it), else the whole company from its root.
     */
    private static Object depTree(Exchange ex) {
        ex.user();
        Store store = ex.store();
        String companyId = ex.str("companyId");
        List<String> named = strings(ex.body().get("depIds"));
        if (named.isEmpty() && !ex.str("depId").isEmpty()) {
            named.add(ex.str("depId"));
        }
        List<JsonObject> roots = new ArrayList<>();
        if (named.isEmpty()) {
            JsonObject root = Org.rootDep(store, companyId);
            if (root != null) {
                roots.add(root);
            }
        } else {
            for (String id : named) {
                JsonObject dep = Org.dep(store, companyId, id);
                if (dep == null || roots.contains(dep)) {
                    continue;
                }
                boolean inside = false;
                for (JsonObject d = store.row("dep", Store.text(dep, "parentId")); d != null;
                     d = store.row("dep", Store.text(d, "parentId"))) {
                    inside |= named.contains(Store.text(d, "id"));
                }
                if (!inside) {
                    roots.add(dep);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject dep : roots) {
            list.add(pickNode(store, dep));
        }
        return list;
    }

    private static JsonObject pickNode(Store store, JsonObject dep) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.text(dep, "id"));
        o.addProperty("name", Store.text(dep, "depName"));
        o.addProperty("parentId", Store.text(dep, "parentId"));
        o.addProperty("itemId", Org.itemOf(store, dep));
        o.addProperty("type", Store.text(dep, "itemId").isEmpty() ? "0" : "1");
        JsonArray children = new JsonArray();
        for (JsonObject child : Org.childDeps(store, Store.text(dep, "id"))) {
            children.add(pickNode(store, child));
        }
        o.add("children", children);
        return o;
    }

    /**
     * People of the company whose name (or phone) holds what was typed, with their departments
     * and roles, and the company's external contacts that match.
     */
    private static Object searchPeople(Exchange ex) {
        ex.user();
        Store store = ex.store();
        String companyId = ex.str("companyId");
        String name = ex.str("userName");
        String phone = ex.str("userPhone");
        JsonArray staff = new JsonArray();
        for (JsonObject m : store.rows("member", m -> companyId.equals(Store.text(m, "companyId")))) {
            JsonObject j = Org.memberJson(store, m);
            if (!matches(Store.text(j, "name"), Store.text(j, "phone"), name, phone)) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("userId", Store.text(m, "userId"));
            o.addProperty("userName", Store.text(j, "name"));
            o.addProperty("userPhone", Store.text(j, "phone"));
            o.addProperty("userAvatar", Store.text(j, "userAvatar"));
            o.addProperty("personnelStatus", Store.text(m, "personnelStatus"));
            o.addProperty("userTypes", Store.text(j, "type"));
            StringBuilder deps = new StringBuilder();
            for (String id : Org.depIds(m)) {
                deps.append(Store.text(store.row("dep", id), "depName")).append(',');
            }
            StringBuilder roles = new StringBuilder();
            for (JsonElement r : j.getAsJsonArray("roles")) {
                roles.append(Store.text(r.getAsJsonObject(), "name")).append(',');
            }
            o.addProperty("deps", deps.toString());
            o.addProperty("roles", roles.toString());
            staff.add(o);
        }
        JsonArray outside = new JsonArray();
        for (JsonObject o : store.rows("outsider", o -> companyId.equals(Store.text(o, "companyId")))) {
            if (matches(Store.text(o, "userName"), Store.text(o, "userPhone"), name, phone)) {
                outside.add(Store.copy(new JsonObject(), o, "userName", "userPhone", "remark"));
            }
        }
        JsonObject data = new JsonObject();
        data.add("theEnterpriseOrganizationList", staff);
        data.add("externalContactsList", outside);
        return data;
    }

    private static boolean matches(String name, String phone, String wantedName, String wantedPhone) {
        return !wantedName.isEmpty() ? name.contains(wantedName) : !wantedPhone.isEmpty() && phone.contains(wantedPhone);
    }

    // ---------------------------------------------------------------- external contacts

    private static JsonObject outsiderFields(Exchange ex, JsonObject o) {
        Store.copy(o, ex.body(), "userName", "userPhone", "positionName", "enterpriseName", "email", "remark");
        JsonArray deps = new JsonArray();
        strings(ex.body().get("depIds")).forEach(deps::add);
        o.add("depIds", deps);
        return o;
    }

    /**
     * The company's external contacts: queryType 1 the user's own, 2 those shared with one of the
     * named departments ("depId"), 0 all; filtered by name, 20 a page.
     */
    private static Object outsiders(Exchange ex) {
        Store.User u = ex.user();
        String companyId = ex.str("companyId");
        String type = ex.str("queryType");
        String name = ex.str("name");
        List<String> deps = strings(ex.body().get("depId"));
        List<JsonObject> rows = ex.store().rows("outsider", o -> companyId.equals(Store.text(o, "companyId"))
                && (name.isEmpty() || Store.text(o, "userName").contains(name))
                && (!"1".equals(type) || u.id.equals(Store.text(o, "creatorId")))
                && (!"2".equals(type) || strings(o.get("depIds")).stream().anyMatch(deps::contains)));
        JsonArray list = new JsonArray();
        for (JsonObject o : rows) {
            list.add(Store.copy(new JsonObject(), o, "id", "userName", "userPhone", "remark"));
        }
        return page(ex, list);
    }

    // ---------------------------------------------------------------- login devices

    /**
     * Notes the device a user logs in from (the login's "device", "model", "fingerprint"). A
     * device first seen with another user belongs to that user: logging in on it is an exception
     * ("isException" 1) until an admin clears it; one's own devices are normal ("2").
     */
    static void loginDevice(Exchange ex, Store.User u) {
        String serial = ex.str("fingerprint");
        if (serial.isEmpty()) {
            return;
        }
        Store store = ex.store();
        List<JsonObject> seen = store.rows("device", d -> serial.equals(Store.text(d, "serialNum")));
        JsonObject owner = null;
        for (JsonObject d : seen) {
            if ("2".equals(Store.text(d, "isException")) && Store.text(d, "equmentUserId").equals(Store.text(d, "userId"))) {
                owner = d;
                break;
            }
        }
        JsonObject mine = null;
        for (JsonObject d : seen) {
            if (u.id.equals(Store.text(d, "userId"))) {
                mine = d;
            }
        }
        if (mine == null) {
            mine = new JsonObject();
            mine.addProperty("userId", u.id);
            mine.addProperty("serialNum", serial);
            mine.addProperty("equmentUserId", owner == null ? u.id : Store.text(owner, "userId"));
            mine.addProperty("isException", owner == null || Store.text(owner, "userId").equals(u.id) ? "2" : "1");
            store.insert("device", mine);
        }
        mine.addProperty("name", ex.str("device"));
        mine.addProperty("type", ex.str("model"));
        mine.addProperty("updateTime", Store.now());
    }

    /**
     * Staff and their login devices: type "2" the people of a department ("depId") with all their
     * devices, type "1" everyone in the company with an uncleared exception, with those devices.
     */
    private static Object devices(Exchange ex) {
        ex.user();
        Store store = ex.store();
        String companyId = ex.str("companyId");
        boolean exceptions = "1".equals(ex.str("type"));
        List<JsonObject> members;
        if (exceptions) {
            members = store.rows("member", m -> companyId.equals(Store.text(m, "companyId")));
        } else {
            JsonObject dep = Org.dep(store, companyId, ex.str("depId"));
            members = dep == null ? new ArrayList<>() : Org.members(store, Store.text(dep, "id"));
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : members) {
            Store.User u = store.user(Store.text(m, "userId"));
            if (u == null || "2".equals(Store.text(m, "personnelStatus"))) {
                continue;
            }
            JsonArray equipment = new JsonArray();
            for (JsonObject d : store.rows("device", d -> u.id.equals(Store.text(d, "userId")))) {
                if (exceptions && !"1".equals(Store.text(d, "isException"))) {
                    continue;
                }
                Store.User owner = store.user(Store.text(d, "equmentUserId"));
                JsonObject e = Store.copy(new JsonObject(), d, "name", "type", "serialNum", "updateTime", "isException");
                e.addProperty("userPhone", u.phone);
                e.addProperty("equmentUserName", owner == null ? "" : owner.name);
                e.addProperty("equmentUserPhone", owner == null ? "" : owner.phone);
                equipment.add(e);
            }
            if (exceptions && equipment.size() == 0) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("userId", u.id);
            o.addProperty("userName", Org.name(store, m));
            o.addProperty("userNum", String.valueOf(equipment.size()));
            o.add("equipment", equipment);
            list.add(o);
        }
        return list;
    }

    // ---------------------------------------------------------------- work to hand over

    /** What the member still has to hand over (WorkListBean); dismissal waits until all of it is empty. */
    private static JsonObject workList(Store store, String companyId, String userId) {
        JsonObject data = new JsonObject();
        data.add("ticketList", openTickets(store, companyId, userId));
        data.add("workFlowList", openApprovals(store, companyId, userId));
        data.add("taskList", Inspection.openTasks(store, companyId, userId));
        data.add("meterList", Meters.openRecords(store, companyId, userId));
        data.add("planList", Office.openPlans(store, companyId, userId));
        return data;
    }

    /** The company's work orders dispatched to or taken by the user and not finished (the orders' "ticket" table). */
    private static JsonArray openTickets(Store store, String companyId, String userId) {
        JsonArray list = new JsonArray();
        for (JsonObject t : store.rows("ticket", t -> companyId.equals(Store.text(t, "companyId"))
                && ("1".equals(Store.text(t, "workStatus")) || "2".equals(Store.text(t, "workStatus")))
                && strings(t.get("takeUserId")).contains(userId))) {
            list.add(Store.copy(new JsonObject(), t, "id", "workContent", "reporterTime", "createTime"));
        }
        return list;
    }

    /** The company's running approvals waiting for the user's decision (the approvals' "workflowRecord" table). */
    private static JsonArray openApprovals(Store store, String companyId, String userId) {
        JsonArray list = new JsonArray();
        for (JsonObject r : store.rows("workflowRecord", r -> companyId.equals(Store.text(r, "companyId"))
                && "1".equals(Store.text(r, "status")))) {
            JsonElement flows = r.get("flows");
            boolean waiting = false;
            if (flows != null && flows.isJsonArray()) {
                for (JsonElement f : flows.getAsJsonArray()) {
                    waiting |= userId.equals(Store.text(f.getAsJsonObject(), "writerId"))
                            && "1".equals(Store.text(f.getAsJsonObject(), "writerStatus"));
                }
            }
            if (waiting) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.text(r, "id"));
                o.addProperty("workFlowName", Store.text(r, "userName"));
                o.addProperty("createTime", Store.text(r, "createTime"));
                list.add(o);
            }
        }
        return list;
    }

    /**
     * Who may take over a record from a leaving user: the department's tree (as treeAndUserAll)
     * without that user and without the suspended.
     */
    private static Object candidates(Exchange ex) {
        Object tree = treeAndUsers(ex, false);
        if (!(tree instanceof JsonObject)) {
            return tree;
        }
        String leaving = ex.str("leaveUserId").isEmpty() ? ex.str("userId") : ex.str("leaveUserId");
        dropUsers((JsonObject) tree, leaving);
        return tree;
    }

    private static void dropUsers(JsonObject node, String leaving) {
        JsonArray kept = new JsonArray();
        for (JsonElement u : node.getAsJsonArray("depUsers")) {
            JsonObject user = u.getAsJsonObject();
            if (!leaving.equals(Store.text(user, "userId")) && "0".equals(Store.text(user, "personnelStatus"))) {
                kept.add(user);
            }
        }
        node.add("depUsers", kept);
        for (JsonElement child : node.getAsJsonArray("children")) {
            dropUsers(child.getAsJsonObject(), leaving);
        }
    }

    /** The member's departments and roles, at company level and per project (DepAndRoleBean). */
    private static Object depsAndRoles(Exchange ex) {
        ex.user();
        Store store = ex.store();
        String companyId = ex.str("companyId");
        JsonObject member = Org.member(store, ex.str("userId"), companyId);
        if (member == null) {
            return Reply.fail(FAIL, "该成员不在本企业");
        }
        JsonArray companyDeps = new JsonArray();
        java.util.Map<String, JsonArray> itemDeps = new java.util.LinkedHashMap<>();
        for (String id : Org.depIds(member)) {
            JsonObject dep = store.row("dep", id);
            if (dep == null) {
                continue;
            }
            JsonObject d = new JsonObject();
            d.addProperty("id", id);
            d.addProperty("name", Store.text(dep, "depName"));
            d.addProperty("parentId", Store.text(dep, "parentId"));
            d.addProperty("companyId", companyId);
            String itemId = Org.itemOf(store, dep);
            d.addProperty("itemId", itemId);
            if ("0".equals(itemId)) {
                companyDeps.add(d);
            } else {
                itemDeps.computeIfAbsent(itemId, k -> new JsonArray()).add(d);
            }
        }
        String itemOfMember = Org.itemOf(store, store.row("dep", Store.text(member, "depId")));
        JsonArray companyRoles = new JsonArray();
        JsonArray itemRoles = new JsonArray();
        for (String id : strings(member.get("roleIds"))) {
            JsonObject role = store.row("role", id);
            if (role == null) {
                continue;
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", id);
            r.addProperty("name", Store.text(role, "roleName"));
            r.addProperty("companyId", companyId);
            r.addProperty("companyItemId", itemOfMember);
            ("0".equals(itemOfMember) ? companyRoles : itemRoles).add(r);
        }
        JsonObject dep = new JsonObject();
        dep.addProperty("companyId", companyId);
        dep.add("companyDepIds", companyDeps);
        JsonArray belongDeps = new JsonArray();
        itemDeps.forEach((itemId, deps) -> {
            JsonObject b = new JsonObject();
            b.addProperty("itemId", itemId);
            b.addProperty("itemName", Store.text(store.row("item", itemId), "itemName"));
            b.add("itemDepIds", deps);
            belongDeps.add(b);
        });
        dep.add("belongItemDepList", belongDeps);
        JsonObject roles = new JsonObject();
        roles.addProperty("companyId", companyId);
        roles.add("companyRoleIds", companyRoles);
        JsonArray belongRoles = new JsonArray();
        if (itemRoles.size() > 0) {
            JsonObject b = new JsonObject();
            b.addProperty("itemId", itemOfMember);
            b.addProperty("itemName", Store.text(store.row("item", itemOfMember), "itemName"));
            b.add("itemRolesIds", itemRoles);
            belongRoles.add(b);
        }
        roles.add("belongItemRoleList", belongRoles);
        JsonObject data = new JsonObject();
        data.addProperty("userId", ex.str("userId"));
        data.addProperty("companyId", companyId);
        data.addProperty("itemId", ex.str("itemId"));
        data.add("dep", dep);
        data.add("role", roles);
        return data;
    }

    // ---------------------------------------------------------------- companies and projects

    /** The platform's lists (industries "companyType", project types per industry "companyTypeItem"). */
    private static Object dictionary(Exchange ex, String table, String typeId) {
        JsonArray list = new JsonArray();
        for (JsonObject row : ex.store().rows(table, r -> typeId == null || typeId.equals(Store.text(r, "companyTypeId")))) {
            list.add(row.deepCopy());
        }
        return list;
    }

    /** Copies the form's fields (every field the app sent but the record's own id) onto the record. */
    private static void copyForm(Exchange ex, JsonObject record, String idKey) {
        for (java.util.Map.Entry<String, JsonElement> e : ex.body().entrySet()) {
            if (!e.getKey().equals("id") && !e.getKey().equals(idKey) && !e.getValue().isJsonNull()) {
                record.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    /** A change of the company's (or a project's) information, waiting for the platform's review ("checkStatus" 0). */
    private static void change(Store store, Store.User u, JsonObject change, String kind) {
        change.addProperty("kind", kind);
        change.addProperty("checkStatus", "0");
        change.addProperty("submitTime", Store.now());
        change.addProperty("submitUserId", u.id);
        change.addProperty("submitUserName", u.name);
        store.insert("companyChange", change);
        JsonObject target = store.row(kind, Store.text(change, kind + "Id"));
        if (target != null) {
            target.addProperty("changeAuditCheckStatus", "0");
        }
    }

    static JsonObject companyJson(Store store, JsonObject company) {
        JsonObject o = company.deepCopy();
        JsonObject type = store.row("companyType", Store.text(company, "companyTypeId"));
        o.addProperty("companyType", Store.text(type, "typeName"));
        o.addProperty("companyTypeName", Store.text(type, "typeName"));
        o.addProperty("companyEstablishTimeStr", Store.text(company, "companyEstablishTime"));
        o.addProperty("companyRegionName", Org.regionName(Store.text(company, "companyRegion")));
        if (!o.has("changeAuditCheckStatus")) {
            o.addProperty("changeAuditCheckStatus", "");
        }
        return o;
    }

    static JsonObject itemJson(Store store, JsonObject item) {
        JsonObject o = item.deepCopy();
        JsonObject company = store.row("company", Store.text(item, "companyId"));
        JsonObject dep = store.row("dep", Store.text(item, "depId"));
        JsonObject parent = dep == null ? null : store.row("dep", Store.text(dep, "parentId"));
        o.addProperty("belongsCompany", parent == null ? Store.text(company, "companyName") : Store.text(parent, "depName"));
        o.addProperty("belongsCompanyId", Store.text(item, "companyId"));
        o.addProperty("belongCompanyName", Store.text(company, "companyName"));
        o.addProperty("belongCompanyId", Store.text(item, "companyId"));
        o.addProperty("companyTypeId", Store.text(company, "companyTypeId"));
        o.addProperty("itemValidPeriodEndTime", Store.text(item, "paidUntil"));
        o.addProperty("itemIsExpired", Store.expired(item) ? "1" : "0");
        o.addProperty("itemDateEndStr", Store.text(item, "itemDateEnd"));
        o.addProperty("ownersCommitteeTimeStr", Store.text(item, "ownersCommitteeTime"));
        o.addProperty("itemRegionName", Org.regionName(Store.text(item, "itemRegionCode")));
        if (!o.has("changeAuditCheckStatus")) {
            o.addProperty("changeAuditCheckStatus", "");
        }
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private static boolean siblingNamed(Store store, String parentId, String name, String except) {
        return Org.childDeps(store, parentId).stream()
                .anyMatch(d -> name.equals(Store.text(d, "depName")) && !except.equals(Store.text(d, "id")));
    }

    /** Suspends (or reinstates) the company's member: "personnelStatus" 1 (0) and "stop". */
    private static Object suspend(Exchange ex, boolean stop) {
        ex.user();
        JsonObject member = Org.member(ex.store(), ex.str("userId"), ex.str("companyId"));
        if (member == null) {
            return Reply.fail(FAIL, "该成员不在本企业");
        }
        member.addProperty("personnelStatus", stop ? "1" : "0");
        if (stop) {
            member.addProperty("stop", "true");
        } else {
            member.remove("stop");
        }
        return Reply.ok(null);
    }

    /** The company's join applications: those to the company itself and those to the named project. */
    private static List<JsonObject> applications(Exchange ex) {
        String companyId = ex.str("companyId");
        String itemId = ex.str("itemId");
        return ex.store().rows("applyJoin", a -> companyId.equals(Store.text(a, "companyId"))
                && (Store.text(a, "itemId").isEmpty() || itemId.isEmpty() || itemId.equals(Store.text(a, "itemId"))));
    }

    static JsonArray array(List<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    /** One page of a list ("pageNum", "pageSize" of the request), with "pages" (at least 1) and "total" beside "data". */
    static Reply page(Exchange ex, JsonArray all) {
        StandInServer.Page p = ex.page(all);
        return p.reply(Math.max(1, p.pages()));
    }
}
