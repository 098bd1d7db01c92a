/*
 * The stand-in server's view of companies, projects, departments, members and roles (tables
 * "company", "item", "dep", "member", "role"), and what follows from them: a member's home menu
 * and the user info the app reads after login. The creator of a company holds its admin role.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Org {

    private Org() {
    }

    /**
     * The home menu: groups of modules, each module with its request code (as the app's
     * MenuPermissionTool knows them) and its children: its tabs ("name=code", each under the
     * name the app shows for it) and named actions.
     */
    static final String[][][] MENUS = {
            {{"工单处理"},
                    {"工单处理", "work_order", "工单=work_order_list", "统计=work_order_statistics", "设置=work_order_set", ":派单", ":换人", ":变更"},
                    {"报事报修", "work_submit_order"},
                    {"业主报修", "work_owner_order"}},
            {{"巡检任务"},
                    {"巡检", "work_rout", "巡检=work_rout_list", "统计=work_rout_statistics", "设置=work_rout_set", ":查询", ":换人", ":快速巡检"}},
            {{"能耗管理"},
                    {"能耗", "work_record", "能耗=work_meter_list", "统计=work_meter_statistics", "设置=work_meter_set", ":换人"}},
            {{"人事管理"},
                    {"人事管理", "work_personnel", "人事=work_personnel_list", "统计=work_personnel_statistics", "设置=work_personnel_set",
                            ":员工入职", ":员工离职", ":员工变动", ":员工信息"}},
            {{"工作计划"},
                    {"工作计划", "work_plan", "计划=work_plan_list", "统计=work_plan_statistics", "设置=work_plan_set", ":分配", ":换人"}},
            {{"智能办公"},
                    {"考勤", "work_checkon", "打卡=work_checkon_punch", "统计=work_checkon_statistics>团队统计>我的统计", "设置=work_checkon_set"},
                    {"行政审批", "work_approval", "审批=work_approval_list", "设置=work_approval_set"},
                    {"公告", "work_notice", "公告=work_notice_list", "统计=work_notice_statistics", "设置=work_notice_set"},
                    {"部门电话", "work_tele"},
                    {"公示信息", "work_public_info", ":添加", ":编辑"}},
            {{"物业管理"},
                    {"房产管理", "work_house", "房产列表=work_house_list", "统计=work_house_statistics", "房产设置=work_house_set"},
                    {"住户管理", "work_household", "住户信息=work_household_list", "住户统计=work_household_statistics"},
                    {"物业收费", "work_charge", "收款=work_charge_list", "统计=work_charge_statistics"},
                    {"车辆管理", "work_car", "登记记录=work_car_list", "统计=work_car_statistics", "设置=work_car_set>车辆类型设置>出入口设置"},
                    {"车位管理", "work_park", "车位列表=work_park_list", "统计=work_park_data"},
                    {"出入管理", "work_pass"},
                    {"邀请访客", "work_invite"},
                    {"投诉表扬", "work_praise"}},
    };

    /** Every module code: what the admin role holds. */
    static List<String> allModules() {
        List<String> codes = new ArrayList<>();
        for (String[][] group : MENUS) {
            for (int i = 1; i < group.length; i++) {
                codes.add(group[i][1]);
            }
        }
        return codes;
    }

    /**
     * The platform's administrative regions (code, name) that the app's region pickers offer:
     * provinces, cities, districts and streets. A region's code begins with its parent's: street
     * 110101001 lies in district 110101, city 110100, province 110000.
     */
    static final String[] REGIONS = {
            "110000 北京市", "110100 北京市",
            "110101 东城区", "110101001 东华门街道", "110101002 景山街道", "110101003 交道口街道",
            "110102 西城区", "110102001 西长安街街道", "110102003 新街口街道", "110102007 月坛街道",
            "110105 朝阳区", "110105001 建外街道", "110105002 朝外街道", "110105003 呼家楼街道",
            "110108 海淀区", "110108001 万寿路街道", "110108002 永定路街道", "110108003 羊坊店街道",
            "310000 上海市", "310100 上海市",
            "310101 黄浦区", "310101002 南京东路街道", "310101013 外滩街道", "310101015 半淞园路街道",
            "310104 徐汇区", "310104003 天平路街道", "310104004 湖南路街道", "310104007 斜土路街道",
            "310115 浦东新区", "310115004 潍坊新村街道", "310115005 陆家嘴街道", "310115007 周家渡街道",
            "440000 广东省", "440100 广州市",
            "440104 越秀区", "440104003 北京街道", "440104004 六榕街道", "440104005 流花街道",
            "440106 天河区", "440106001 五山街道", "440106002 员村街道", "440106003 车陂街道",
            "440300 深圳市",
            "440304 福田区", "440304001 南园街道", "440304002 园岭街道", "440304003 福田街道",
            "440305 南山区", "440305001 南头街道", "440305002 南山街道", "440305003 沙河街道",
            "330000 浙江省", "330100 杭州市",
            "330102 上城区", "330102001 清波街道", "330102003 湖滨街道", "330102004 小营街道",
            "330106 西湖区", "330106001 北山街道", "330106002 西溪街道", "330106003 灵隐街道",
            "330200 宁波市",
            "330203 海曙区", "330203001 南门街道", "330203002 江厦街道", "330203003 西门街道",
            "510000 四川省", "510100 成都市",
            "510104 锦江区", "510104020 春熙路街道", "510104021 书院街街道", "510104022 合江亭街道",
            "510107 武侯区", "510107001 浆洗街街道", "510107002 望江路街道", "510107003 玉林街道",
    };

    /**
     * The names of the region the code names and of the regions above it, from the province
     * down, ";"-joined as the app reads a region name ("北京市;北京市;东城区"); "" for no known code.
     */
    static String regionName(String code) {
        Set<String> codes = new LinkedHashSet<>();
        if (code.length() >= 6) {
            codes.add(code.substring(0, 2) + "0000");
            codes.add(code.substring(0, 4) + "00");
            codes.add(code.substring(0, 6));
        }
        codes.add(code);
        List<String> names = new ArrayList<>();
        for (String c : codes) {
            for (String region : REGIONS) {
                if (region.startsWith(c + " ")) {
                    names.add(region.substring(c.length() + 1));
                }
            }
        }
        return String.join(";", names);
    }

    /**
     * A new company with its root department and admin role; the creator becomes its admin
     * member and it becomes the creator's default company.
     */
    public static JsonObject addCompany(Store store, Store.User creator, String name) {
        JsonObject company = new JsonObject();
        company.addProperty("companyName", name);
        company.addProperty("companyTypeId", "1");
        company.addProperty("companyLogo", "");
        company.addProperty("checkStatus", "1");
        company.addProperty("companyLicenseCode", "");
        company.addProperty("openStatus", "1");
        company.addProperty("creatorId", creator.id);
        store.insert("company", company);
        String companyId = Store.text(company, "id");
        JsonObject dep = new JsonObject();
        dep.addProperty("companyId", companyId);
        dep.addProperty("parentId", "0");
        dep.addProperty("depName", name);
        store.insert("dep", dep);
        company.addProperty("depId", Store.text(dep, "id"));
        JsonObject role = addRole(store, companyId, "管理员", allModules());
        for (Object[] r : STAFF_ROLES) {
            addRole(store, companyId, (String) r[0], java.util.Arrays.asList((String[]) r[1]));
        }
        JsonObject member = addMember(store, creator, companyId, Store.text(dep, "id"), Store.text(role, "id"), creator.name);
        member.addProperty("isAdmin", "1");
        member.addProperty("type", "0");
        creator.defaultCompanyId = companyId;
        return company;
    }

    /**
     * The roles every new company gets besides its admin role (name, module codes): what a
     * member added by the admin may be given.
     */
    static final Object[][] STAFF_ROLES = {
            {"员工", new String[]{"work_submit_order", "work_checkon", "work_approval", "work_notice", "work_tele"}},
            {"维修工", new String[]{"work_order", "work_submit_order", "work_checkon", "work_approval", "work_notice", "work_tele"}},
            {"巡检员", new String[]{"work_rout", "work_record", "work_checkon", "work_approval", "work_notice", "work_tele"}},
    };

    static JsonObject addRole(Store store, String companyId, String name, List<String> modules) {
        JsonObject role = new JsonObject();
        role.addProperty("companyId", companyId);
        role.addProperty("roleName", name);
        JsonArray menus = new JsonArray();
        modules.forEach(menus::add);
        role.add("menus", menus);
        return store.insert("role", role);
    }

    /**
     * Makes the user a member of the company in the department (its first; "depId" is the main
     * one, "depIds" all of them) with the role, under the name the company knows the user by.
     * Status: "personnelStatus" "0" at work, "1" suspended ("stop" "true"), "2" dismissed.
     */
    public static JsonObject addMember(Store store, Store.User user, String companyId, String depId, String roleId, String name) {
        JsonObject member = new JsonObject();
        member.addProperty("userId", user.id);
        member.addProperty("companyId", companyId);
        member.addProperty("depId", depId);
        JsonArray depIds = new JsonArray();
        depIds.add(depId);
        member.add("depIds", depIds);
        member.addProperty("isAdmin", "0");
        member.addProperty("type", "1");
        member.addProperty("status", "1");
        member.addProperty("personnelStatus", "0");
        member.addProperty("name", name == null || name.isEmpty() ? user.name : name);
        JsonArray roleIds = new JsonArray();
        if (roleId != null && !roleId.isEmpty()) {
            roleIds.add(roleId);
        }
        member.add("roleIds", roleIds);
        return store.insert("member", member);
    }

    /** The departments the member belongs to ("depIds", or its one "depId"). */
    public static List<String> depIds(JsonObject member) {
        List<String> ids = new ArrayList<>();
        JsonElement all = member == null ? null : member.get("depIds");
        if (all != null && all.isJsonArray()) {
            all.getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
        } else if (member != null && !Store.text(member, "depId").isEmpty()) {
            ids.add(Store.text(member, "depId"));
        }
        return ids;
    }

    /** The company's root department (the one named after it). */
    public static JsonObject rootDep(Store store, String companyId) {
        List<JsonObject> roots = store.rows("dep", d -> companyId.equals(Store.text(d, "companyId"))
                && "0".equals(Store.text(d, "parentId")));
        return roots.isEmpty() ? null : roots.get(0);
    }

    /** A department by id; "0" or "" names the company's root. */
    public static JsonObject dep(Store store, String companyId, String depId) {
        return depId == null || depId.isEmpty() || "0".equals(depId) ? rootDep(store, companyId) : store.row("dep", depId);
    }

    public static List<JsonObject> childDeps(Store store, String depId) {
        return store.rows("dep", d -> depId.equals(Store.text(d, "parentId")));
    }

    /** The department and every department below it. */
    public static List<String> subtree(Store store, String depId) {
        List<String> ids = new ArrayList<>();
        ids.add(depId);
        for (int i = 0; i < ids.size(); i++) {
            for (JsonObject child : childDeps(store, ids.get(i))) {
                ids.add(Store.text(child, "id"));
            }
        }
        return ids;
    }

    /** The project a department belongs to (its own or an ancestor's "itemId"); "0" for company level. */
    public static String itemOf(Store store, JsonObject dep) {
        for (JsonObject d = dep; d != null; d = store.row("dep", Store.text(d, "parentId"))) {
            if (!Store.text(d, "itemId").isEmpty()) {
                return Store.text(d, "itemId");
            }
        }
        return "0";
    }

    /** The members of a department, the dismissed ones included. */
    public static List<JsonObject> members(Store store, String depId) {
        return store.rows("member", m -> depIds(m).contains(depId));
    }

    /** The name the company knows the member by. */
    public static String name(Store store, JsonObject member) {
        String name = Store.text(member, "name");
        Store.User u = store.user(Store.text(member, "userId"));
        return name.isEmpty() && u != null ? u.name : name;
    }

    /** A member as the app's department lists read it (CompanyDepZiJiDateBean). */
    public static JsonObject memberJson(Store store, JsonObject member) {
        Store.User u = store.user(Store.text(member, "userId"));
        JsonObject o = Store.copy(new JsonObject(), member, "id", "userId");
        o.addProperty("name", name(store, member));
        o.addProperty("phone", u == null ? "" : u.phone);
        o.addProperty("userAvatar", u == null ? "" : u.avatar);
        Store.copy(o, member, "alternativePhone", "code", "mail", "post", "personnelStatus", "type", "createTime");
        o.addProperty("defaultItemId", u == null ? "" : u.defaultItemId);
        JsonArray roles = new JsonArray();
        JsonElement roleIds = member.get("roleIds");
        if (roleIds != null && roleIds.isJsonArray()) {
            for (JsonElement id : roleIds.getAsJsonArray()) {
                JsonObject role = store.row("role", id.getAsString());
                if (role != null) {
                    JsonObject r = new JsonObject();
                    r.addProperty("id", Store.text(role, "id"));
                    r.addProperty("name", Store.text(role, "roleName"));
                    r.addProperty("companyItemId", !Store.text(role, "itemId").isEmpty() ? Store.text(role, "itemId")
                            : itemOf(store, store.row("dep", Store.text(member, "depId"))));
                    roles.add(r);
                }
            }
        }
        o.add("roles", roles);
        return o;
    }

    /** A new project of the company, with its own department; it becomes the creator's default. */
    public static JsonObject addItem(Store store, Store.User creator, JsonObject company, String name) {
        String companyId = Store.text(company, "id");
        JsonObject dep = new JsonObject();
        dep.addProperty("companyId", companyId);
        dep.addProperty("parentId", Store.text(company, "depId"));
        dep.addProperty("depName", name);
        store.insert("dep", dep);
        JsonObject item = new JsonObject();
        item.addProperty("companyId", companyId);
        item.addProperty("itemName", name);
        item.addProperty("depId", Store.text(dep, "id"));
        item.addProperty("checkStatus", "1");
        item.addProperty("openStatus", "1");
        item.addProperty("creatorId", creator.id);
        store.insert("item", item);
        dep.addProperty("itemId", Store.text(item, "id"));
        creator.defaultItemId = Store.text(item, "id");
        return item;
    }

    /** The user's membership of the company; null when none. */
    public static JsonObject member(Store store, String userId, String companyId) {
        List<JsonObject> rows = store.rows("member", m -> userId.equals(Store.text(m, "userId"))
                && companyId.equals(Store.text(m, "companyId")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    static boolean isAdmin(JsonObject member) {
        return member != null && "1".equals(Store.text(member, "isAdmin"));
    }

    /** The module codes the member's roles give. */
    static Set<String> modules(Store store, JsonObject member) {
        Set<String> codes = new LinkedHashSet<>();
        if (member == null) {
            return codes;
        }
        if (isAdmin(member)) {
            codes.addAll(allModules());
        }
        JsonElement roleIds = member.get("roleIds");
        if (roleIds != null && roleIds.isJsonArray()) {
            for (JsonElement id : roleIds.getAsJsonArray()) {
                JsonObject role = store.row("role", id.getAsString());
                if (role != null && role.has("menus")) {
                    for (JsonElement code : role.getAsJsonArray("menus")) {
                        codes.add(code.getAsString());
                    }
                }
            }
        }
        return codes;
    }

    /** The departments whose data the member may see: all of the company for its admin. */
    static JsonArray roleDeps(Store store, JsonObject member) {
        JsonArray deps = new JsonArray();
        if (isAdmin(member)) {
            String companyId = Store.text(member, "companyId");
            for (JsonObject dep : store.rows("dep", d -> companyId.equals(Store.text(d, "companyId")))) {
                deps.add(Store.text(dep, "id"));
            }
        } else if (member != null && !Store.text(member, "depId").isEmpty()) {
            deps.add(Store.text(member, "depId"));
        }
        return deps;
    }

    /** The member's home menu (MenuPermissionBean tree). */
    static JsonArray menu(Store store, JsonObject member) {
        Set<String> allowed = modules(store, member);
        JsonArray deps = roleDeps(store, member);
        JsonArray groups = new JsonArray();
        for (String[][] group : MENUS) {
            JsonArray modules = new JsonArray();
            for (int i = 1; i < group.length; i++) {
                String[] m = group[i];
                if (!allowed.contains(m[1])) {
                    continue;
                }
                JsonArray children = new JsonArray();
                JsonArray actions = new JsonArray();
                for (int c = 2; c < m.length; c++) {
                    boolean action = m[c].startsWith(":");
                    String[] parts = m[c].split(">"); // "code>entry>entry": a tab with named entries of its own
                    String[] tab = parts[0].split("=", 2); // "name=code": a tab with its own name
                    JsonArray entries = new JsonArray();
                    // a role may name the entries of a tab it gives ("code>entry"): then only those
                    String code = tab[tab.length - 1] + ">";
                    boolean named = allowed.stream().anyMatch(a -> a.startsWith(code));
                    for (int k = 1; k < parts.length; k++) {
                        if (!named || allowed.contains(code + parts[k])) {
                            entries.add(node(parts[k], "", new JsonArray(), deps));
                        }
                    }
                    (action ? actions : children).add(action ? node(m[c].substring(1), "", new JsonArray(), deps)
                            : node(tab.length == 2 ? tab[0] : m[0], tab[tab.length - 1], entries, deps));
                }
                // The named actions sit under the module's first tab: MenuPermissionTool reads module > tab > action.
                (children.size() > 0 ? children.get(0).getAsJsonObject().getAsJsonArray("childrenList") : children).addAll(actions);
                modules.add(node(m[0], m[1], children, deps));
            }
            if (modules.size() > 0) {
                groups.add(node(group[0][0], "", modules, new JsonArray()));
            }
        }
        return groups;
    }

    private static JsonObject node(String name, String request, JsonArray children, JsonArray roleDeps) {
        JsonObject o = new JsonObject();
        o.addProperty("menuName", name);
        o.addProperty("request", request);
        o.add("childrenList", children);
        o.add("roleDeps", roleDeps.deepCopy());
        return o;
    }

    /** The user info the app reads after login (UserInfo.DataBean). */
    static JsonObject userInfo(Store store, Store.User u) {
        JsonObject d = new JsonObject();
        d.addProperty("id", u.id);
        d.addProperty("name", u.name);
        d.addProperty("userName", u.name);
        d.addProperty("userNickname", u.nickname);
        d.addProperty("userPhone", u.phone);
        d.addProperty("userAvatar", u.avatar);
        d.addProperty("checkStatus", u.checkStatus);
        d.addProperty("userCertNo", u.certNo);
        d.addProperty("userBirthday", u.birthday);
        d.addProperty("userSex", u.sex);
        d.addProperty("regionName", u.regionName);
        JsonArray companys = new JsonArray();
        for (JsonObject m : store.rows("member", m -> u.id.equals(Store.text(m, "userId")))) {
            JsonObject company = store.row("company", Store.text(m, "companyId"));
            if (company != null) {
                companys.add(Store.copy(new JsonObject(), company, "id", "companyName"));
            }
        }
        d.add("companys", companys);
        JsonObject company = store.row("company", u.defaultCompanyId);
        JsonObject member = company == null ? null : member(store, u.id, u.defaultCompanyId);
        d.addProperty("userType", isAdmin(member) ? "0" : "1");
        JsonArray masterDepIds = new JsonArray();
        StringBuilder items = new StringBuilder();
        if (company != null && member != null) {
            d.add("defaultCompany", Store.copy(new JsonObject(), company, "id", "companyName", "companyTypeId",
                    "companyLogo", "checkStatus", "companyLicenseCode", "openStatus"));
            d.add("defaultCompanyMenu", menu(store, member));
            if (isAdmin(member)) {
                for (JsonObject item : store.rows("item", i -> u.defaultCompanyId.equals(Store.text(i, "companyId")))) {
                    items.append(items.length() > 0 ? "," : "").append(Store.text(item, "id"));
                }
            }
            masterDepIds = roleDeps(store, member);
        }
        JsonObject item = store.row("item", u.defaultItemId);
        if (item != null && member != null) {
            JsonObject dep = store.row("dep", Store.text(item, "depId"));
            JsonObject i = Store.copy(new JsonObject(), item, "id", "itemName", "depId");
            i.addProperty("depid", Store.text(item, "depId"));
            i.addProperty("itemDepName", Store.text(dep, "depName"));
            Store.copy(i, item, "checkStatus", "openStatus");
            i.addProperty("itemIsExpired", Store.expired(item) ? "1" : "0");
            i.addProperty("itemValidPeriodEndTime", Store.text(item, "paidUntil"));
            d.add("defaultItem", i);
        }
        JsonObject notice = Notices.latest(store, u);
        if (notice != null) {
            d.add("msgMessageRecord", notice);
        }
        d.addProperty("items", items.toString());
        d.add("masterDepIds", masterDepIds);
        return d;
    }
}
