/*
 * The stand-in server's endpoints for attendance: shifts ("attRoster"), attendance
 * groups ("attGroup": members, shift, Wi-Fi / place / machine rules), the company's legal holidays
 * ("attHoliday"), clock machines ("attMachine"), fast clock-in settings ("attFast"), the clock
 * records of each member's working day ("attRecord", one per slot of the shift, made when a day is
 * first looked at), free punches of members in no group ("attFree"), the statistics computed from
 * them and the exported reports ("attReport", served as a web page and a CSV file).
 *
 * A clock machine is a device the stand-in can't reach: it counts as connected while it has sent a
 * heartbeat in the last ten minutes, and only a test's own call (machineHeartbeat) sends one.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import standin.StandInServer.Exchange;
import standin.StandInServer.Reply;

public final class Attendance {

    private static final String P = "property-item-web/";
    private static final String FAIL = "10001";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The legal holidays a company may give dates to (法定节假日), in the order of the year. */
    static final String[] HOLIDAYS = {"元旦", "春节", "清明节", "劳动节", "端午节", "中秋节", "国庆节"};
    private static final String[] REPORT_TYPES = {"月度统计", "每日统计", "打卡时间"};
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    /** How long a machine's heartbeat counts as "connected". */
    private static final Duration ONLINE = Duration.ofMinutes(10);

    private Attendance() {
    }

    static void install(StandInServer s) {
        // ------------------------------------------------------------ shifts
        s.route(P + "attendance/roster/list", Attendance::rosterList);
        s.route(P + "attendance/roster/add", ex -> saveRoster(ex, null));
        s.route(P + "attendance/roster/update", ex -> saveRoster(ex, own(ex, "attRoster", ex.str("id"))));
        s.route(P + "attendance/roster/detail", ex -> {
            JsonObject roster = own(ex, "attRoster", ex.str("id"));
            JsonObject d = rosterJson(roster);
            d.addProperty("beAttendanceGroupUseNumber", String.valueOf(groupsUsing(ex.store(), "rosterIds", id(roster)).size()));
            return d;
        });
        s.route(P + "attendance/roster/getUserRosterByCompany", ex -> {
            JsonObject group = groupOf(ex.store(), ex.str("id"), ex.user().id);
            JsonObject roster = group == null ? null : rosterOf(ex.store(), ex.str("id"), strings(group.get("rosterIds")).get(0));
            return roster == null ? Reply.ok(null) : Store.copy(rosterJson(roster), roster, "companyId", "itemId");
        });
        s.route(P + "attendance/roster/delete", ex -> {
            JsonObject roster = own(ex, "attRoster", ex.str("id"));
            if (!groupsUsing(ex.store(), "rosterIds", id(roster)).isEmpty()) {
                return Reply.fail(FAIL, "该班次已被考勤组使用，不能删除");
            }
            ex.store().remove("attRoster", id(roster));
            return Reply.ok(null);
        });

        // ------------------------------------------------------------ attendance groups
        s.route(P + "attendance/group/list", Attendance::groupList);
        s.route(P + "attendance/group/add", ex -> saveGroup(ex, null));
        s.route(P + "attendance/group/update", ex -> saveGroup(ex, own(ex, "attGroup", ex.str("id"))));
        s.route(P + "attendance/group/detail", ex -> {
            JsonObject group = own(ex, "attGroup", ex.str("id"));
            JsonObject d = groupJson(ex.store(), group);
            d.addProperty("attendanceRosterTypeId", text(group, "attendanceRosterTypeId"));
            JsonArray users = new JsonArray();
            for (String userId : strings(group.get("userIds"))) {
                JsonObject u = new JsonObject();
                u.addProperty("userId", userId);
                u.addProperty("userName", userName(ex.store(), text(group, "companyId"), userId));
                users.add(u);
            }
            d.add("userList", users);
            return d;
        });
        s.route(P + "attendance/group/delete", ex -> {
            JsonObject group = own(ex, "attGroup", ex.str("id"));
            ex.store().remove("attGroup", id(group));
            dropOpenDays(ex.store(), text(group, "companyId"));
            return Reply.ok(null);
        });

        // ------------------------------------------------------------ holidays
        s.route(P + "attendance/holiday/list", ex -> {
            String companyId = company(ex);
            JsonArray list = new JsonArray();
            for (String name : HOLIDAYS) {
                JsonObject h = holiday(ex.store(), companyId, name);
                JsonObject o = new JsonObject();
                o.addProperty("holidayName", name);
                if (h != null && !text(h, "holidayStartTime").isEmpty()) {
                    o.addProperty("holidayStartTime", text(h, "holidayStartTime"));
                    o.addProperty("holidayEndTime", text(h, "holidayEndTime"));
                }
                list.add(o);
            }
            return list;
        });
        s.route(P + "attendance/holiday/update", ex -> {
            String companyId = company(ex);
            String name = ex.str("holidayName");
            if (!List.of(HOLIDAYS).contains(name)) {
                return Reply.fail(FAIL, "没有这个节假日");
            }
            String start = ex.str("holidayStartTime");
            String end = ex.str("holidayEndTime");
            if (start.isEmpty() != end.isEmpty() || (!start.isEmpty() && day(end).isBefore(day(start)))) {
                return Reply.fail(FAIL, "结束时间不能小于开始时间");
            }
            JsonObject h = holiday(ex.store(), companyId, name);
            if (h == null) {
                h = new JsonObject();
                h.addProperty("companyId", companyId);
                h.addProperty("holidayName", name);
                ex.store().insert("attHoliday", h);
            }
            h.addProperty("holidayStartTime", start.isEmpty() ? "" : day(start) + " 00:00:00");
            h.addProperty("holidayEndTime", end.isEmpty() ? "" : day(end) + " 23:59:59");
            dropOpenDays(ex.store(), companyId);
            return Reply.ok(null);
        });

        // ------------------------------------------------------------ clock machines
        s.route(P + "att/equipment/list", ex -> {
            String companyId = company(ex);
            JsonArray list = new JsonArray();
            for (JsonObject m : ex.store().rows("attMachine", m -> companyId.equals(text(m, "companyId")))) {
                list.add(machineJson(ex.store(), m));
            }
            return page(ex, list);
        });
        s.route(P + "att/equipment/detail", ex -> machineJson(ex.store(), own(ex, "attMachine", ex.str("id"))));
        s.route(P + "att/equipment/add", ex -> saveMachine(ex, null));
        s.route(P + "att/equipment/update", ex -> saveMachine(ex, own(ex, "attMachine", ex.str("id"))));
        s.route(P + "att/equipment/delete", ex -> {
            String companyId = company(ex);
            JsonObject m = machine(ex.store(), companyId, ex.str("serialNumber"));
            if (m == null) {
                return Reply.fail(FAIL, "考勤机不存在");
            }
            if (!groupsUsing(ex.store(), "equipmentIds", id(m)).isEmpty()) {
                return Reply.fail(FAIL, "当前考勤机已关联考勤组");
            }
            ex.store().remove("attMachine", id(m));
            return Reply.ok(null);
        });
        s.route(P + "att/equipment/equipmentIsJoinGroup", ex -> {
            ex.user();
            return !groupsUsing(ex.store(), "equipmentIds", ex.str("attendanceEquipmentId")).isEmpty();
        });
        s.route(P + "att/equipment/testEquipment", ex -> {
            ex.user();
            return online(ex.store(), ex.str("serialNumber"));
        });
        // The manufacturers (and other picklists) the operator keeps in the system dictionary.
        s.route(P + "system/dic/public/list", ex -> {
            JsonArray list = new JsonArray();
            for (JsonObject d : ex.store().rows("dic", d -> text(d, "type").equals(ex.str("type")))) {
                list.add(d);
            }
            return list;
        });
        // Avatars and role names of the people a picker returns.
        s.route(P + "company/getUserRolesAndAvatar", ex -> {
            String companyId = company(ex);
            JsonArray list = new JsonArray();
            for (String userId : strings(ex.body().get("userIdList"))) {
                JsonObject member = Org.member(ex.store(), userId, companyId);
                Store.User u = ex.store().user(userId);
                if (member == null || u == null) {
                    continue;
                }
                List<String> roles = new ArrayList<>();
                for (String roleId : strings(member.get("roleIds"))) {
                    JsonObject role = ex.store().row("role", roleId);
                    if (role != null) {
                        roles.add(text(role, "roleName"));
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("userId", userId);
                o.addProperty("userAvatar", u.avatar);
                o.addProperty("roles", String.join(",", roles));
                list.add(o);
            }
            return list;
        });

        // ------------------------------------------------------------ fast clock-in settings
        s.route(P + "attendance/clock/fast/add", ex -> {
            Store.User u = ex.user();
            String companyId = company(ex);
            JsonObject fast = fast(ex.store(), companyId, u.id);
            if (fast == null) {
                fast = new JsonObject();
                fast.addProperty("userId", u.id);
                fast.addProperty("companyId", companyId);
                ex.store().insert("attFast", fast);
            }
            fastFields(ex, fast);
            fast.addProperty("itemId", ex.str("itemId"));
            return id(fast);
        });
        s.route(P + "attendance/clock/fast/update", ex -> {
            JsonObject fast = ex.store().row("attFast", ex.str("id"));
            if (fast == null || !ex.user().id.equals(text(fast, "userId"))) {
                return Reply.fail(FAIL, "快捷打卡设置不存在");
            }
            fastFields(ex, fast);
            return Reply.ok(null);
        });
        s.route(P + "attendance/clock/fast/detail", Attendance::fastDetail);

        // ------------------------------------------------------------ clocking
        s.route(P + "attendance/clock/newList", Attendance::today);
        s.route(P + "attendance/clock/list", Attendance::today);
        s.route(P + "attendance/clock/update", Attendance::clock);
        s.route(P + "attendance/clock/freePunch", Attendance::freePunch);
        s.route(P + "attendance/clock/getUserRecordByDayListVTwo", Attendance::dayRecords);
        s.route(P + "attendance/clock/getUserRecordByDayList", Attendance::dayRecords);
        s.route(P + "attendance/clock/getUserMissingCardList", ex -> {
            JsonArray list = new JsonArray();
            for (JsonObject r : missed(ex.store(), company(ex), ex.user().id)) {
                JsonObject o = Store.copy(new JsonObject(), r, "id", "clockInTime");
                o.addProperty("clockInTag", text(r, "clockInTag").isEmpty() ? "0" : text(r, "clockInTag"));
                o.addProperty("tag", "0");
                list.add(o);
            }
            return page(ex, list);
        });
        s.route(P + "attendance/clock/updateAttendanceException", ex -> {
            Store.User u = ex.user();
            JsonObject record = ex.store().row("attRecord", ex.str("recordId"));
            if (record == null || !Org.isAdmin(Org.member(ex.store(), u.id, text(record, "companyId")))) {
                return Reply.fail(FAIL, "只有管理员可以修改考勤结果");
            }
            if (!List.of("3", "4", "6", "7").contains(status(ex.store(), record))) {
                return Reply.fail(FAIL, "该考勤结果无需修改");
            }
            record.addProperty("workTimeStatusBeforeUpdate", status(ex.store(), record));
            record.addProperty("workTimeStatus", "1");
            record.addProperty("isUpdateStatus", "1");
            record.addProperty("remark", ex.str("remark"));
            record.addProperty("photo", ex.str("photo"));
            return Reply.ok(null);
        });

        // ------------------------------------------------------------ statistics
        s.route(P + "attendance/statistics/getCalendarSta", Attendance::calendar);
        s.route(P + "attendance/statistics/staDetailByMonthOrWeek", Attendance::summary);
        s.route(P + "attendance/statistics/getStaDetailListByStatus", Attendance::detailsByStatus);
        s.route(P + "attendance/statistics/staDetailByDepV2", Attendance::teamDay);
        s.route(P + "attendance/statistics/staNumByStatusAndId", Attendance::dayCounts);
        s.route(P + "attendance/statistics/getTeamStaDetailListByStatus", Attendance::dayUsers);
        s.route(P + "attendance/statistics/leaderboard", Attendance::leaderboard);

        // ------------------------------------------------------------ reports
        s.route(P + "attendance/statistics/generateReport", Attendance::generateReport);
        s.route(P + "attendance/statistics/listAttendanceReport", ex -> {
            String companyId = company(ex);
            List<JsonObject> reports = ex.store().rows("attReport", r -> companyId.equals(text(r, "companyId")));
            JsonArray list = new JsonArray();
            for (int i = reports.size() - 1; i >= 0; i--) {
                JsonObject r = reports.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("id", id(r));
                o.addProperty("exportTypeText", text(r, "exportTypeText"));
                o.addProperty("submitTimeText", text(r, "createTime"));
                o.addProperty("exportDateRange", text(r, "exportStartDate") + " 至 " + text(r, "exportEndDate"));
                o.addProperty("selectedEmployeeText", text(r, "selectedEmployeeText"));
                list.add(o);
            }
            return page(ex, list);
        });
        s.route(P + "attendance/statistics/getAttendanceReportDetail", ex -> {
            JsonObject r = own(ex, "attReport", ex.str("id"));
            JsonObject d = new JsonObject();
            d.addProperty("title", text(r, "exportTypeText") + "(" + text(r, "exportStartDate") + "至" + text(r, "exportEndDate") + ")");
            d.addProperty("sharePageUrl", ex.server.url() + "/" + P + "attendance/report/page/" + id(r));
            d.addProperty("excelUrl", ex.server.url() + "/" + P + "attendance/report/file/" + id(r) + ".csv");
            return d;
        });
        s.routePrefix(P + "attendance/report/page/", ex -> {
            JsonObject r = ex.store().row("attReport", ex.tail());
            return r == null ? Reply.status(404, "no such report") : Reply.file(reportHtml(ex.store(), r), "text/html; charset=utf-8");
        });
        s.routePrefix(P + "attendance/report/file/", ex -> {
            JsonObject r = ex.store().row("attReport", ex.tail().replaceFirst("\\.csv$", ""));
            return r == null ? Reply.status(404, "no such report") : Reply.file(reportCsv(ex.store(), r), "text/csv; charset=utf-8");
        });
    }

    // ---------------------------------------------------------------- what a test (or a device) does

    /** A clock machine reports in (what the device itself would send); it counts as connected for ten minutes. */
    public static void machineHeartbeat(Store store, String serialNumber) {
        JsonObject beat = new JsonObject();
        beat.addProperty("serialNumber", serialNumber);
        beat.addProperty("time", LocalDateTime.now().format(TIME));
        store.insert("attHeartbeat", beat);
    }

    /** An entry of the operator's system dictionary (e.g. type "SHEBEI": clock machine makers). */
    public static JsonObject addDictionary(Store store, String type, String code, String name) {
        JsonObject d = new JsonObject();
        d.addProperty("type", type);
        d.addProperty("code", code);
        d.addProperty("name", name);
        d.addProperty("parentId", "0");
        d.add("children", new JsonArray());
        return store.insert("dic", d);
    }

    // ---------------------------------------------------------------- shifts

    private static Object rosterList(Exchange ex) {
        String companyId = company(ex);
        String type = ex.str("attendanceRosterTypeId");
        JsonArray list = new JsonArray();
        for (JsonObject r : ex.store().rows("attRoster", r -> companyId.equals(text(r, "companyId"))
                && (type.isEmpty() || type.equals(text(r, "attendanceRosterTypeId"))))) {
            list.add(rosterJson(r));
        }
        return page(ex, list);
    }

    private static Object saveRoster(Exchange ex, JsonObject roster) {
        String name = ex.str("attendanceRosterName").trim();
        String times = ex.str("attendancePunchTimes");
        if (name.isEmpty()) {
            return Reply.fail(FAIL, "请填写班次名称");
        }
        if (!times.equals("2") && !times.equals("4")) {
            return Reply.fail(FAIL, "请选择打卡次数");
        }
        if (time(ex.str("firstWorkTime")) == null || time(ex.str("firstTimeOffWork")) == null) {
            return Reply.fail(FAIL, "请设置上班时间和下班时间");
        }
        if (times.equals("4") && (time(ex.str("secondWorkingTime")) == null) != (time(ex.str("secondTimeOffWork")) == null)) {
            return Reply.fail(FAIL, "请设置第二次上班时间和下班时间");
        }
        if (!ex.str("attendanceRosterWeek").matches("[1-7]+")) {
            return Reply.fail(FAIL, "请选择星期");
        }
        String companyId = company(ex);
        for (JsonObject other : ex.store().rows("attRoster", r -> companyId.equals(text(r, "companyId")))) {
            if (name.equals(text(other, "attendanceRosterName")) && (roster == null || !id(roster).equals(id(other)))) {
                return Reply.fail(FAIL, "班次名称已存在");
            }
        }
        if (roster == null) {
            roster = new JsonObject();
            roster.addProperty("companyId", companyId);
            roster.addProperty("itemId", ex.str("itemId"));
            ex.store().insert("attRoster", roster);
        }
        roster.addProperty("attendanceRosterName", name);
        roster.addProperty("attendancePunchTimes", times);
        roster.addProperty("attendanceRosterTypeId", ex.str("attendanceRosterTypeId").isEmpty() ? "1" : ex.str("attendanceRosterTypeId"));
        Store.copy(roster, ex.body(), "attendanceRosterWeek", "firstWorkTime", "firstTimeOffWork");
        roster.addProperty("secondWorkingTime", times.equals("4") ? ex.str("secondWorkingTime") : "");
        roster.addProperty("secondTimeOffWork", times.equals("4") ? ex.str("secondTimeOffWork") : "");
        dropOpenDays(ex.store(), companyId);
        return Reply.ok(null);
    }

    static JsonObject rosterJson(JsonObject r) {
        JsonObject o = Store.copy(new JsonObject(), r, "id", "attendanceRosterName", "attendanceRosterTypeId",
                "attendanceRosterWeek", "attendancePunchTimes", "firstWorkTime", "firstTimeOffWork",
                "secondWorkingTime", "secondTimeOffWork");
        return o;
    }

    /** The slots of a shift: rosterLabel ("0" on duty, "1" off duty) and time of day, in order. */
    static List<String[]> slots(JsonObject roster) {
        List<String[]> slots = new ArrayList<>();
        slots.add(new String[]{"0", text(roster, "firstWorkTime")});
        slots.add(new String[]{"1", text(roster, "firstTimeOffWork")});
        if ("4".equals(text(roster, "attendancePunchTimes")) && time(text(roster, "secondWorkingTime")) != null) {
            slots.add(new String[]{"0", text(roster, "secondWorkingTime")});
            slots.add(new String[]{"1", text(roster, "secondTimeOffWork")});
        }
        return slots;
    }

    // ---------------------------------------------------------------- groups

    private static Object groupList(Exchange ex) {
        String companyId = company(ex);
        JsonArray list = new JsonArray();
        for (JsonObject g : ex.store().rows("attGroup", g -> companyId.equals(text(g, "companyId")))) {
            list.add(groupJson(ex.store(), g));
        }
        return page(ex, list);
    }

    private static Object saveGroup(Exchange ex, JsonObject group) {
        Store store = ex.store();
        String companyId = company(ex);
        String name = ex.str("attendanceGroupName").trim();
        List<String> users = strings(ex.body().get("peopleScope"));
        List<String> rosters = strings(ex.body().get("attendanceRosterIdList"));
        JsonArray wifi = array(ex.body().get("wifiList"));
        JsonArray address = array(ex.body().get("addressList"));
        List<String> machines = strings(ex.body().get("attendanceEquipmentIdList"));
        if (name.isEmpty()) {
            return Reply.fail(FAIL, "请填写考勤组名称");
        }
        if (users.isEmpty()) {
            return Reply.fail(FAIL, "请选择考勤人员");
        }
        for (String userId : users) {
            if (Org.member(store, userId, companyId) == null) {
                return Reply.fail(FAIL, "考勤人员不是本公司员工");
            }
        }
        if (rosters.isEmpty() || rosters.stream().anyMatch(id -> rosterOf(store, companyId, id) == null)) {
            return Reply.fail(FAIL, "请选择班次");
        }
        if (wifi.size() == 0 && address.size() == 0 && machines.isEmpty()) {
            return Reply.fail(FAIL, "请选择打卡方式");
        }
        for (String machineId : machines) {
            JsonObject m = store.row("attMachine", machineId);
            if (m == null || !companyId.equals(text(m, "companyId"))) {
                return Reply.fail(FAIL, "考勤机不存在");
            }
        }
        if (group == null) {
            group = new JsonObject();
            group.addProperty("companyId", companyId);
            group.addProperty("companyName", ex.str("companyName"));
            group.addProperty("itemId", ex.str("itemId"));
            // "effectiveDate" "1": from today; otherwise from tomorrow.
            LocalDate from = "1".equals(ex.str("effectiveDate")) ? LocalDate.now() : LocalDate.now().plusDays(1);
            group.addProperty("effectiveFrom", from.toString());
            store.insert("attGroup", group);
        }
        String groupId = id(group);
        // A member keeps one attendance group: joining this one takes them out of any other.
        for (JsonObject other : store.rows("attGroup", g -> companyId.equals(text(g, "companyId")) && !groupId.equals(id(g)))) {
            JsonArray left = new JsonArray();
            strings(other.get("userIds")).stream().filter(u -> !users.contains(u)).forEach(left::add);
            other.add("userIds", left);
        }
        group.addProperty("attendanceGroupName", name);
        group.addProperty("attendanceRosterTypeId", ex.str("attendanceRosterTypeId").isEmpty() ? "1" : ex.str("attendanceRosterTypeId"));
        group.addProperty("isOpenHolidayRest", "1".equals(ex.str("isOpenHolidayRest")) ? "1" : "0");
        group.add("userIds", toArray(users));
        group.add("rosterIds", toArray(rosters.subList(0, 1)));
        group.add("wifiList", wifi);
        group.add("addressList", address);
        group.add("equipmentIds", toArray(machines));
        dropOpenDays(store, companyId);
        return Reply.ok(null);
    }

    private static JsonObject groupJson(Store store, JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id(g));
        o.addProperty("attendanceGroupName", text(g, "attendanceGroupName"));
        o.addProperty("isOpenHolidayRest", text(g, "isOpenHolidayRest"));
        JsonArray rosters = new JsonArray();
        for (String rosterId : strings(g.get("rosterIds"))) {
            JsonObject r = store.row("attRoster", rosterId);
            if (r != null) {
                JsonObject ro = new JsonObject();
                ro.addProperty("id", rosterId);
                ro.addProperty("attendanceRosterName", text(r, "attendanceRosterName"));
                rosters.add(ro);
            }
        }
        o.add("attendanceRosterList", rosters);
        o.add("addressList", array(g.get("addressList")).deepCopy());
        o.add("wifiList", array(g.get("wifiList")).deepCopy());
        JsonArray machines = new JsonArray();
        for (String machineId : strings(g.get("equipmentIds"))) {
            JsonObject m = store.row("attMachine", machineId);
            if (m != null) {
                machines.add(machineJson(store, m));
            }
        }
        o.add("attendanceGroupModeEquipmentsList", machines);
        return o;
    }

    private static List<JsonObject> groupsUsing(Store store, String key, String id) {
        return store.rows("attGroup", g -> strings(g.get(key)).contains(id));
    }

    /** The attendance group the member is in (one that has taken effect), or null. */
    static JsonObject groupOf(Store store, String companyId, String userId) {
        List<JsonObject> groups = store.rows("attGroup", g -> companyId.equals(text(g, "companyId"))
                && strings(g.get("userIds")).contains(userId) && !LocalDate.parse(text(g, "effectiveFrom")).isAfter(LocalDate.now()));
        return groups.isEmpty() ? null : groups.get(0);
    }

    static JsonObject rosterOf(Store store, String companyId, String rosterId) {
        JsonObject r = store.row("attRoster", rosterId);
        return r != null && companyId.equals(text(r, "companyId")) ? r : null;
    }

    private static JsonObject holiday(Store store, String companyId, String name) {
        List<JsonObject> rows = store.rows("attHoliday", h -> companyId.equals(text(h, "companyId"))
                && name.equals(text(h, "holidayName")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static boolean isHoliday(Store store, String companyId, LocalDate date) {
        for (JsonObject h : store.rows("attHoliday", h -> companyId.equals(text(h, "companyId")))) {
            LocalDate start = day(text(h, "holidayStartTime"));
            LocalDate end = day(text(h, "holidayEndTime"));
            if (start != null && end != null && !date.isBefore(start) && !date.isAfter(end)) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- machines

    private static Object saveMachine(Exchange ex, JsonObject m) {
        String companyId = company(ex);
        String serial = ex.str("serialNumber").trim();
        for (String key : new String[]{"equipmentName", "serialNumber", "macAddress", "itemEquipmentPosition", "equipmentManufacturerName"}) {
            if (ex.str(key).trim().isEmpty()) {
                return Reply.fail(FAIL, "请填写完整的考勤机信息");
            }
        }
        JsonObject same = machine(ex.store(), companyId, serial);
        if (same != null && (m == null || !id(m).equals(id(same)))) {
            return Reply.fail(FAIL, "该序列号的考勤机已存在");
        }
        if (!online(ex.store(), serial)) {
            return Reply.fail(FAIL, "连接设备失败");
        }
        if (m == null) {
            m = new JsonObject();
            m.addProperty("companyId", companyId);
            m.addProperty("itemId", ex.str("itemId"));
            ex.store().insert("attMachine", m);
        }
        for (String key : new String[]{"equipmentName", "serialNumber", "macAddress", "itemEquipmentPosition", "equipmentManufacturerName"}) {
            m.addProperty(key, ex.str(key).trim());
        }
        if (!ex.str("equipmentManufacturer").isEmpty()) {
            m.addProperty("equipmentManufacturer", ex.str("equipmentManufacturer"));
        }
        JsonArray params = new JsonArray();
        for (JsonElement p : array(ex.body().get("additionalParameters"))) {
            if (p.isJsonObject() && !text(p.getAsJsonObject(), "parameterValue").trim().isEmpty()) {
                params.add(p);
            }
        }
        m.add("additionalParameters", params);
        m.addProperty("updateTime", Store.now());
        return Reply.ok(null);
    }

    private static JsonObject machine(Store store, String companyId, String serialNumber) {
        List<JsonObject> rows = store.rows("attMachine", m -> companyId.equals(text(m, "companyId"))
                && serialNumber.equals(text(m, "serialNumber")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JsonObject machineJson(Store store, JsonObject m) {
        JsonObject o = Store.copy(new JsonObject(), m, "id", "companyId", "itemId", "equipmentName", "serialNumber",
                "macAddress", "itemEquipmentPosition", "equipmentManufacturer", "equipmentManufacturerName",
                "createTime", "updateTime");
        o.add("additionalParameters", array(m.get("additionalParameters")).deepCopy());
        String beat = lastHeartbeat(store, text(m, "serialNumber"));
        o.addProperty("lastHeartbeatDetectionTime", beat);
        o.addProperty("equipmentStatus", online(store, text(m, "serialNumber")) ? "1" : "0");
        o.addProperty("enable", "1");
        o.addProperty("delFlag", "0");
        return o;
    }

    private static String lastHeartbeat(Store store, String serialNumber) {
        String last = "";
        for (JsonObject b : store.rows("attHeartbeat", b -> serialNumber.equals(text(b, "serialNumber")))) {
            last = text(b, "time");
        }
        return last;
    }

    private static boolean online(Store store, String serialNumber) {
        String last = lastHeartbeat(store, serialNumber);
        return !last.isEmpty() && LocalDateTime.parse(last, TIME).plus(ONLINE).isAfter(LocalDateTime.now());
    }

    // ---------------------------------------------------------------- fast clock-in

    private static JsonObject fast(Store store, String companyId, String userId) {
        List<JsonObject> rows = store.rows("attFast", f -> companyId.equals(text(f, "companyId")) && userId.equals(text(f, "userId")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static void fastFields(Exchange ex, JsonObject fast) {
        fast.addProperty("isOpenFastClock", "1".equals(ex.str("isOpenFastClock")) ? "1" : "0");
        fast.addProperty("timeAfterWork", minutes(ex.str("timeAfterWork")));
        fast.addProperty("timeBeforeWork", minutes(ex.str("timeBeforeWork")));
    }

    private static String minutes(String value) {
        if (!value.matches("\\d{1,3}")) {
            throw new Reply.Failure(Reply.fail(FAIL, "请选择快捷打卡时间"));
        }
        return value;
    }

    /**
     * The user's fast clock-in setting; unless only that is asked for, with the next slot of today
     * still to clock and the group's Wi-Fi and places it may be clocked from.
     */
    private static Object fastDetail(Exchange ex) {
        Store.User u = ex.user();
        String companyId = company(ex);
        JsonObject fast = fast(ex.store(), companyId, u.id);
        JsonObject d = new JsonObject();
        d.addProperty("fastClockId", fast == null ? "" : id(fast));
        d.addProperty("isOpenFastClock", fast == null ? "0" : text(fast, "isOpenFastClock"));
        d.addProperty("timeAfterWork", text(fast, "timeAfterWork"));
        d.addProperty("timeBeforeWork", text(fast, "timeBeforeWork"));
        JsonObject group = groupOf(ex.store(), companyId, u.id);
        if (!"1".equals(ex.str("isOnlyGetClockFast")) && group != null) {
            for (JsonObject r : day(ex.store(), companyId, u.id, LocalDate.now())) {
                if (text(r, "realityClockInTime").isEmpty() && !"1".equals(text(r, "rest"))) {
                    d.addProperty("recordId", id(r));
                    d.addProperty("clockInTime", text(r, "clockInTime"));
                    d.addProperty("rosterLabel", text(r, "rosterLabel"));
                    d.addProperty("workTimeState", status(ex.store(), r));
                    break;
                }
            }
            JsonArray wifi = new JsonArray();
            for (JsonElement w : array(group.get("wifiList"))) {
                JsonObject o = w.getAsJsonObject().deepCopy();
                o.addProperty("groupId", id(group));
                wifi.add(o);
            }
            JsonArray places = new JsonArray();
            for (JsonElement a : array(group.get("addressList"))) {
                JsonObject o = a.getAsJsonObject().deepCopy();
                o.addProperty("groupId", id(group));
                places.add(o);
            }
            d.add("wifiList", wifi);
            d.add("addressList", places);
            d.addProperty("attendanceAddressRange", places.size() > 0 ? text(places.get(0).getAsJsonObject(), "attendanceRange") : "0");
        }
        return d;
    }

    // ---------------------------------------------------------------- clock records

    /**
     * The records of a member's day (one per slot of the group's shift), made the first time the
     * day is looked at, from the group's shift, its week days and the company's holidays. Only
     * days from the day the group took effect up to today get records.
     */
    static List<JsonObject> day(Store store, String companyId, String userId, LocalDate date) {
        Predicate<JsonObject> mine = r -> userId.equals(text(r, "userId")) && companyId.equals(text(r, "companyId"))
                && date.toString().equals(text(r, "date"));
        List<JsonObject> records = store.rows("attRecord", mine);
        if (!records.isEmpty() || date.isAfter(LocalDate.now())) {
            return records;
        }
        JsonObject group = groupOf(store, companyId, userId);
        if (group == null || date.isBefore(LocalDate.parse(text(group, "effectiveFrom")))) {
            return records;
        }
        List<String> rosterIds = strings(group.get("rosterIds"));
        JsonObject roster = rosterIds.isEmpty() ? null : rosterOf(store, companyId, rosterIds.get(0));
        if (roster == null) {
            return records;
        }
        int weekDay = date.getDayOfWeek() == DayOfWeek.SUNDAY ? 1 : date.getDayOfWeek().getValue() + 1;
        boolean rest = !text(roster, "attendanceRosterWeek").contains(String.valueOf(weekDay))
                || ("1".equals(text(group, "isOpenHolidayRest")) && isHoliday(store, companyId, date));
        LocalDateTime previous = null;
        int slot = 0;
        for (String[] s : slots(roster)) {
            LocalDateTime planned = LocalDateTime.of(date, time(s[1]));
            while (previous != null && !planned.isAfter(previous)) {
                planned = planned.plusDays(1);
            }
            previous = planned;
            JsonObject r = new JsonObject();
            r.addProperty("userId", userId);
            r.addProperty("companyId", companyId);
            r.addProperty("groupId", id(group));
            r.addProperty("date", date.toString());
            r.addProperty("slot", String.valueOf(slot++));
            r.addProperty("rosterLabel", s[0]);
            r.addProperty("clockInTime", planned.format(TIME));
            r.addProperty("rest", rest ? "1" : "0");
            r.addProperty("realityClockInTime", "");
            r.addProperty("isUpdateStatus", "0");
            store.insert("attRecord", r);
        }
        return store.rows("attRecord", mine);
    }

    /** Drops today's records nobody has clocked yet, so they are made again from changed settings. */
    private static void dropOpenDays(Store store, String companyId) {
        String today = LocalDate.now().toString();
        List<JsonObject> rows = store.rows("attRecord", r -> companyId.equals(text(r, "companyId")) && today.equals(text(r, "date")));
        Map<String, Boolean> clocked = new LinkedHashMap<>();
        for (JsonObject r : rows) {
            clocked.merge(text(r, "userId"), !text(r, "realityClockInTime").isEmpty(), Boolean::logicalOr);
        }
        for (JsonObject r : rows) {
            if (!clocked.get(text(r, "userId"))) {
                store.remove("attRecord", id(r));
            }
        }
    }

    /**
     * A record's result: what clocking (or an admin's correction, or an approved 补卡) set;
     * otherwise "8" on a rest day; "9" while a 补卡 for it waits; today "4" (missed) once the next
     * slot's time has come, else "0"; for a past day "4" (missed) or "7" (absent: none clocked).
     * A slot within an approved leave is "5" before all that.
     */
    static String status(Store store, JsonObject r) {
        if (onLeave(store, r)) {
            return "5";
        }
        if (!text(r, "workTimeStatus").isEmpty()) {
            return text(r, "workTimeStatus");
        }
        if ("1".equals(text(r, "rest"))) {
            return "8";
        }
        if (applied(store, r)) {
            return "9";
        }
        List<JsonObject> sameDay = store.rows("attRecord", o -> text(o, "userId").equals(text(r, "userId"))
                && text(o, "companyId").equals(text(r, "companyId")) && text(o, "date").equals(text(r, "date")));
        if (!LocalDate.parse(text(r, "date")).isBefore(LocalDate.now())) {
            String next = String.valueOf(Integer.parseInt(text(r, "slot")) + 1);
            return sameDay.stream().anyMatch(o -> next.equals(text(o, "slot"))
                    && !LocalDateTime.parse(text(o, "clockInTime"), TIME).isAfter(LocalDateTime.now())) ? "4" : "0";
        }
        return sameDay.stream().anyMatch(o -> !text(o, "realityClockInTime").isEmpty()) ? "4" : "7";
    }

    /**
     * Whether the slot's planned time lies within an approved 请假 of its member (an application of
     * kind 0, approved or with a withdrawal pending or refused). Its ends are "yyyy-MM-dd HH:mm", or
     * half days ("yyyy-MM-dd 上午/下午") when the form had no shift to offer.
     */
    private static boolean onLeave(Store store, JsonObject r) {
        String planned = text(r, "clockInTime").substring(0, 16);
        for (JsonObject w : store.rows("workflowRecord", w -> "0".equals(text(w, "kind")) && List.of("3", "5", "6").contains(text(w, "status"))
                && text(w, "userId").equals(text(r, "userId")) && text(w, "companyId").equals(text(r, "companyId")))) {
            JsonObject d = w.getAsJsonObject("detail");
            if (planned.compareTo(text(d, "startTip").replace("上午", "00:00").replace("下午", "12:00")) >= 0
                    && planned.compareTo(text(d, "endTip").replace("上午", "12:00").replace("下午", "24:00")) <= 0) {
                return true;
            }
        }
        return false;
    }

    /** The application a slot's status comes from, as the clock and day lists name it. */
    private static String workflowTypeName(String status, JsonObject r) {
        return "5".equals(status) ? "请假" : text(r, "workflowTypeName");
    }

    /** The member's missed punches ("4") in the company, today's slots made first, by planned time. */
    static List<JsonObject> missed(Store store, String companyId, String userId) {
        day(store, companyId, userId, LocalDate.now());
        List<JsonObject> rows = store.rows("attRecord", r -> userId.equals(text(r, "userId"))
                && companyId.equals(text(r, "companyId")) && "4".equals(status(store, r)));
        rows.sort(Comparator.comparing(r -> text(r, "clockInTime")));
        return rows;
    }

    /** Whether a 补卡 (application kind 1) for the record waits for its approvers. */
    private static boolean applied(Store store, JsonObject r) {
        return !store.rows("workflowRecord", w -> "1".equals(text(w, "kind")) && "1".equals(text(w, "status"))
                && id(r).equals(text(w.getAsJsonObject("detail"), "attendanceId"))).isEmpty();
    }

    /**
     * An approved 补卡 is a punch at the slot's planned time, named 补卡; the approved withdrawal
     * of it takes the punch back.
     */
    static void punchApplied(Store store, String recordId, boolean approved) {
        JsonObject r = store.row("attRecord", recordId);
        if (r != null) {
            r.addProperty("realityClockInTime", approved ? text(r, "clockInTime") : "");
            r.addProperty("workTimeStatus", approved ? "1" : "");
            r.addProperty("workflowTypeName", approved ? "补卡" : "");
        }
    }

    /** Today's slots for the clock screen (or, for a member in no group, the free punch panel). */
    private static Object today(Exchange ex) {
        Store store = ex.store();
        Store.User u = ex.user();
        String companyId = company(ex);
        LocalDate today = LocalDate.now();
        JsonObject d = new JsonObject();
        d.addProperty("userId", u.id);
        d.addProperty("userName", userName(store, companyId, u.id));
        JsonObject group = groupOf(store, companyId, u.id);
        if (group == null) {
            d.addProperty("isFreePunch", "1");
            d.addProperty("isRest", "0");
            d.addProperty("attendanceGroupId", "");
            d.addProperty("attendanceGroupName", "");
            d.addProperty("clockingTimes", String.valueOf(freePunches(store, companyId, u.id, today, today).size()));
            d.add("recordList", new JsonArray());
            return d;
        }
        List<JsonObject> records = day(store, companyId, u.id, today);
        JsonArray list = new JsonArray();
        int clocked = 0;
        boolean rest = !records.isEmpty();
        for (JsonObject r : records) {
            list.add(clockRow(store, r));
            clocked += text(r, "realityClockInTime").isEmpty() ? 0 : 1;
            rest &= "1".equals(text(r, "rest"));
        }
        d.addProperty("isFreePunch", "0");
        d.addProperty("isRest", rest ? "1" : "0");
        d.addProperty("attendanceGroupId", id(group));
        d.addProperty("attendanceGroupName", text(group, "attendanceGroupName"));
        d.addProperty("clockingTimes", String.valueOf(clocked));
        d.add("addressList", array(group.get("addressList")).deepCopy());
        d.add("wifiList", array(group.get("wifiList")).deepCopy());
        d.add("recordList", list);
        return d;
    }

    private static JsonObject clockRow(Store store, JsonObject r) {
        JsonObject o = new JsonObject();
        o.addProperty("recordId", id(r));
        Store.copy(o, r, "rosterLabel", "clockInTime", "realityClockInTime");
        o.addProperty("workTimeStatus", status(store, r));
        o.addProperty("clockInTag", text(r, "clockInTag").isEmpty() ? "0" : text(r, "clockInTag"));
        Store.copy(o, r, "clockModeTag", "isUpdateStatus", "attendanceAddressName",
                "attendanceAddressLongitudeAndLatitude");
        o.addProperty("attendanceAddressRange", "");
        o.addProperty("attendanceWifiName", text(r, "attendanceWifiName"));
        o.addProperty("attendanceWifiCode", text(r, "attendanceWifiCode"));
        o.addProperty("attEquipmentName", "");
        o.addProperty("workflowTypeName", workflowTypeName(text(o, "workTimeStatus"), r));
        return o;
    }

    /**
     * Clocks a slot: on duty in time (or off duty at or after the time) is normal, otherwise late
     * ("3") or early ("6"). A slot is clocked once; clocking it again must be an update, which keeps
     * the earlier punch as superseded. Clocking inside the group's range needs its Wi-Fi or a place
     * within range of one of its places; outside ("clockInTag" "1") needs none.
     */
    private static Object clock(Exchange ex) {
        Store store = ex.store();
        Store.User u = ex.user();
        JsonObject r = store.row("attRecord", ex.str("recordId"));
        if (r == null || !u.id.equals(text(r, "userId"))) {
            return Reply.fail(FAIL, "打卡记录不存在");
        }
        if (!LocalDate.now().toString().equals(text(r, "date"))) {
            return Reply.fail(FAIL, "只能打今天的卡");
        }
        boolean update = "1".equals(ex.str("isUpdate"));
        boolean clocked = !text(r, "realityClockInTime").isEmpty();
        if (clocked && !update) {
            return Reply.fail(FAIL, "该时段已打卡");
        }
        if (!clocked && update) {
            return Reply.fail(FAIL, "该时段还未打卡");
        }
        boolean outside = "1".equals(ex.str("clockInTag"));
        String mode = ex.str("clockModeTag");
        JsonObject group = store.row("attGroup", text(r, "groupId"));
        if (!outside) {
            if (group == null || !inRange(group, mode, ex.str("attendanceWifiName"), ex.str("attendanceAddressLongitudeAndLatitude"))) {
                return Reply.fail(FAIL, "不在考勤范围内，请外勤打卡");
            }
        } else if (ex.str("attendanceAddressName").isEmpty() && ex.str("attendanceAddressLongitudeAndLatitude").isEmpty()) {
            return Reply.fail(FAIL, "未获取到定位，无法外勤打卡");
        }
        if (clocked) {
            JsonObject old = Store.copy(new JsonObject(), r, "realityClockInTime", "workTimeStatus", "clockInTag",
                    "clockModeTag", "attendanceAddressName", "attendanceAddressLongitudeAndLatitude",
                    "attendanceWifiName", "remark", "photo");
            JsonArray history = array(r.get("history"));
            history.add(old);
            r.add("history", history);
        }
        LocalDateTime now = LocalDateTime.now();
        LocalDateTime planned = LocalDateTime.parse(text(r, "clockInTime"), TIME);
        String result;
        if ("1".equals(text(r, "rest"))) {
            result = "1";
        } else if ("0".equals(text(r, "rosterLabel"))) {
            result = now.isAfter(planned.plusMinutes(1).withSecond(0)) ? "3" : "1";
        } else {
            result = now.isBefore(planned) ? "6" : "1";
        }
        r.addProperty("realityClockInTime", now.format(TIME));
        r.addProperty("workTimeStatus", result);
        r.addProperty("isUpdateStatus", "0");
        r.addProperty("clockInTag", outside ? "1" : "0");
        r.addProperty("clockModeTag", mode.isEmpty() ? "1" : mode);
        r.addProperty("attendanceAddressName", ex.str("attendanceAddressName"));
        r.addProperty("attendanceAddressLongitudeAndLatitude", ex.str("attendanceAddressLongitudeAndLatitude"));
        r.addProperty("attendanceWifiName", "2".equals(mode) ? ex.str("attendanceWifiName") : "");
        Store.copy(r, ex.body(), "remark", "photo", "isFastClock");
        return Reply.ok(null);
    }

    /** Wi-Fi mode ("2"): the Wi-Fi is one of the group's; place mode: within range of one of its places. */
    private static boolean inRange(JsonObject group, String mode, String wifiName, String lngLat) {
        if ("2".equals(mode)) {
            for (JsonElement w : array(group.get("wifiList"))) {
                if (!wifiName.isEmpty() && wifiName.equals(text(w.getAsJsonObject(), "wifiName"))) {
                    return true;
                }
            }
            return false;
        }
        double[] here = lngLat(lngLat);
        if (here == null) {
            return false;
        }
        for (JsonElement a : array(group.get("addressList"))) {
            double[] place = lngLat(text(a.getAsJsonObject(), "addressLongitudeAndLatitude"));
            String range = text(a.getAsJsonObject(), "attendanceRange");
            if (place != null && range.matches("\\d+") && metres(here, place) <= Integer.parseInt(range)) {
                return true;
            }
        }
        return false;
    }

    private static double[] lngLat(String text) {
        String[] parts = text.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Great-circle distance in metres between two "lng,lat" points. */
    private static double metres(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[1]);
        double lat2 = Math.toRadians(b[1]);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b[0] - a[0]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /** A punch of a member in no attendance group, wherever they are (their position is required). */
    private static Object freePunch(Exchange ex) {
        Store.User u = ex.user();
        String companyId = company(ex);
        if (groupOf(ex.store(), companyId, u.id) != null) {
            return Reply.fail(FAIL, "您已加入考勤组，请按班次打卡");
        }
        if (ex.str("attendanceAddressLongitudeAndLatitude").isEmpty()) {
            return Reply.fail(FAIL, "未获取到定位，请开启定位后打卡");
        }
        JsonObject p = new JsonObject();
        p.addProperty("userId", u.id);
        p.addProperty("companyId", companyId);
        p.addProperty("itemId", ex.str("itemId"));
        p.addProperty("date", LocalDate.now().toString());
        p.addProperty("realityClockInTime", LocalDateTime.now().format(TIME));
        Store.copy(p, ex.body(), "attendanceAddressName", "attendanceAddressLongitudeAndLatitude",
                "attendanceWifiName", "wifiCode", "remark", "pic");
        ex.store().insert("attFree", p);
        return Reply.ok(null);
    }

    private static List<JsonObject> freePunches(Store store, String companyId, String userId, LocalDate from, LocalDate to) {
        return store.rows("attFree", p -> companyId.equals(text(p, "companyId")) && userId.equals(text(p, "userId"))
                && !LocalDate.parse(text(p, "date")).isBefore(from) && !LocalDate.parse(text(p, "date")).isAfter(to));
    }

    /** A member's day as the statistics screens list it: every punch, superseded ones marked. */
    private static Object dayRecords(Exchange ex) {
        Store store = ex.store();
        Store.User u = ex.user();
        String companyId = company(ex);
        String userId = ex.str("userId").isEmpty() ? u.id : ex.str("userId");
        LocalDate date = day(ex.str("time"));
        if (date == null) {
            return Reply.fail(FAIL, "请选择日期");
        }
        JsonObject d = new JsonObject();
        JsonObject group = groupOf(store, companyId, userId);
        JsonArray list = new JsonArray();
        d.addProperty("isJoinAttendanceGroup", group == null ? "0" : "1");
        String[] times = {"", "", "", ""};
        if (group == null) {
            for (JsonObject p : freePunches(store, companyId, userId, date, date)) {
                JsonObject o = dayRow(p, "1", "0");
                o.addProperty("recordId", id(p));
                o.addProperty("clockModeTag", "1");
                o.addProperty("rosterLabel", "0");
                o.addProperty("photo", text(p, "pic"));
                list.add(o);
            }
            d.addProperty("isAllDayRest", "0");
        } else {
            List<JsonObject> records = day(store, companyId, userId, date);
            boolean rest = !records.isEmpty();
            for (JsonObject r : records) {
                rest &= "1".equals(text(r, "rest"));
                int slot = Integer.parseInt(text(r, "slot"));
                times[slot] = text(r, "clockInTime").substring(11);
                for (JsonElement old : array(r.get("history"))) {
                    JsonObject o = dayRow(old.getAsJsonObject(), text(old.getAsJsonObject(), "workTimeStatus"), "1");
                    o.addProperty("recordId", id(r));
                    o.addProperty("rosterLabel", text(r, "rosterLabel"));
                    list.add(o);
                }
                JsonObject o = dayRow(r, status(store, r), "0");
                o.addProperty("recordId", id(r));
                o.addProperty("rosterLabel", text(r, "rosterLabel"));
                list.add(o);
            }
            d.addProperty("isAllDayRest", rest ? "1" : "0");
        }
        d.addProperty("firstWorkTime", times[0]);
        d.addProperty("firstTimeOffWork", times[1]);
        d.addProperty("secondWorkingTime", times[2]);
        d.addProperty("secondTimeOffWork", times[3]);
        d.add("recordList", list);
        return d;
    }

    private static JsonObject dayRow(JsonObject r, String status, String superseded) {
        JsonObject o = new JsonObject();
        o.addProperty("workTimeStatus", status);
        o.addProperty("isUpdate", superseded);
        o.addProperty("isUpdateStatus", text(r, "isUpdateStatus").isEmpty() ? "0" : text(r, "isUpdateStatus"));
        o.addProperty("realityClockInTime", text(r, "realityClockInTime"));
        o.addProperty("clockInTag", text(r, "clockInTag").isEmpty() ? "0" : text(r, "clockInTag"));
        o.addProperty("clockModeTag", text(r, "clockModeTag"));
        o.addProperty("clockInAddress", text(r, "attendanceAddressName"));
        o.addProperty("addressLongitudeAndLatitude", text(r, "attendanceAddressLongitudeAndLatitude"));
        o.addProperty("clockInWifi", text(r, "attendanceWifiName"));
        Store.copy(o, r, "wifiCode", "remark", "photo");
        o.addProperty("attEquipmentName", "");
        o.addProperty("workflowTypeName", workflowTypeName(status, r));
        return o;
    }

    // ---------------------------------------------------------------- statistics

    /** What one member's days in a range add up to. */
    private static final class Tally {
        final String userId;
        final String name;
        final String group;
        int attendanceDays;
        int daysOff;
        int absent;
        int late;
        int early;
        int missed;
        int outside;
        int free;
        double hours;
        final Map<String, List<String>> days = new LinkedHashMap<>();

        Tally(String userId, String name, String group) {
            this.userId = userId;
            this.name = name;
            this.group = group;
        }

        void day(String status, LocalDate date, String number) {
            days.computeIfAbsent(status, k -> new ArrayList<>()).add(date + "," + number);
        }

        String averageHours() {
            return attendanceDays == 0 ? "0" : String.format("%.1f", hours / attendanceDays);
        }
    }

    private static Tally tally(Store store, String companyId, String userId, LocalDate from, LocalDate to) {
        JsonObject group = groupOf(store, companyId, userId);
        Tally t = new Tally(userId, userName(store, companyId, userId), group == null ? "未加入考勤组" : text(group, "attendanceGroupName"));
        for (LocalDate date = from; !date.isAfter(to) && !date.isAfter(LocalDate.now()); date = date.plusDays(1)) {
            List<JsonObject> records = day(store, companyId, userId, date);
            int free = freePunches(store, companyId, userId, date, date).size();
            t.free += free;
            boolean worked = free > 0;
            boolean rest = !records.isEmpty();
            int late = 0, early = 0, missed = 0, outside = 0;
            boolean absent = false;
            double hours = 0;
            LocalDateTime on = null;
            for (JsonObject r : records) {
                String status = status(store, r);
                rest &= "8".equals(status);
                boolean clocked = !text(r, "realityClockInTime").isEmpty();
                worked |= clocked;
                late += status.equals("3") ? 1 : 0;
                early += status.equals("6") ? 1 : 0;
                missed += status.equals("4") ? 1 : 0;
                absent |= status.equals("7");
                outside += clocked && "1".equals(text(r, "clockInTag")) ? 1 : 0;
                LocalDateTime at = clocked ? LocalDateTime.parse(text(r, "realityClockInTime"), TIME) : null;
                if ("0".equals(text(r, "rosterLabel"))) {
                    on = at;
                } else if (on != null && at != null) {
                    hours += Duration.between(on, at).toMinutes() / 60.0;
                    on = null;
                }
            }
            if (rest) {
                t.daysOff++;
                t.day("8", date, "");
            }
            if (worked) {
                t.attendanceDays++;
                t.hours += hours;
                t.day("1", date, "1");
                t.day("0", date, String.format("%.1f", hours));
            }
            if (absent) {
                t.absent++;
                t.day("7", date, "");
            }
            t.late += late;
            t.early += early;
            t.missed += missed;
            t.outside += outside;
            if (late > 0) {
                t.day("3", date, String.valueOf(late));
            }
            if (early > 0) {
                t.day("6", date, String.valueOf(early));
            }
            if (missed > 0) {
                t.day("4", date, String.valueOf(missed));
            }
            if (outside > 0) {
                t.day("10", date, String.valueOf(outside));
            }
            if (free > 0) {
                t.day("99", date, String.valueOf(free));
            }
        }
        return t;
    }

    /** The company's members a request covers: those of a department (and below) when one is named. */
    private static List<String> people(Store store, String companyId, String depId) {
        Set<String> deps = depId.isEmpty() || "0".equals(depId) ? null : new LinkedHashSet<>(Org.subtree(store, depId));
        List<String> users = new ArrayList<>();
        for (JsonObject m : store.rows("member", m -> companyId.equals(text(m, "companyId"))
                && !"2".equals(text(m, "personnelStatus")))) {
            if (deps == null || Org.depIds(m).stream().anyMatch(deps::contains)) {
                users.add(text(m, "userId"));
            }
        }
        return users;
    }

    private static Object calendar(Exchange ex) {
        Store store = ex.store();
        ex.user();
        String companyId = company(ex);
        LocalDate date = day(ex.str("time"));
        if (date == null) {
            return Reply.fail(FAIL, "请选择日期");
        }
        List<String> users = ex.str("userId").isEmpty() ? people(store, companyId, ex.str("depId")) : List.of(ex.str("userId"));
        JsonArray unusual = new JsonArray();
        JsonArray normal = new JsonArray();
        for (LocalDate d = date.withDayOfMonth(1); d.getMonth() == date.getMonth() && !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
            boolean odd = false;
            boolean clocked = false;
            for (String userId : users) {
                for (JsonObject r : day(store, companyId, userId, d)) {
                    odd |= List.of("3", "4", "6", "7").contains(status(store, r));
                    clocked |= !text(r, "realityClockInTime").isEmpty();
                }
            }
            if (odd) {
                unusual.add(d.toString());
            } else if (clocked) {
                normal.add(d.toString());
            }
        }
        JsonObject o = new JsonObject();
        o.add("unusualDateList", unusual);
        o.add("normalClockDateList", normal);
        return o;
    }

    /** A member's (userId) or a team's totals over a month or week. */
    private static Object summary(Exchange ex) {
        Store store = ex.store();
        ex.user();
        String companyId = company(ex);
        LocalDate from = day(ex.str("startTime"));
        LocalDate to = day(ex.str("endTime"));
        if (from == null || to == null || to.isBefore(from)) {
            return Reply.fail(FAIL, "请选择统计时间");
        }
        JsonObject d = new JsonObject();
        List<String> users = ex.str("userId").isEmpty() ? people(store, companyId, ex.str("depId")) : List.of(ex.str("userId"));
        int clockUsers = 0, missedUsers = 0, lateUsers = 0, earlyUsers = 0, absentUsers = 0, outsideUsers = 0, freeUsers = 0;
        int attendanceDays = 0, daysOff = 0, absent = 0, late = 0, early = 0, missed = 0, outside = 0;
        double hours = 0;
        String groupName = "";
        for (String userId : users) {
            Tally t = tally(store, companyId, userId, from, to);
            groupName = t.group;
            clockUsers += t.attendanceDays > 0 ? 1 : 0;
            missedUsers += t.missed > 0 ? 1 : 0;
            lateUsers += t.late > 0 ? 1 : 0;
            earlyUsers += t.early > 0 ? 1 : 0;
            absentUsers += t.absent > 0 ? 1 : 0;
            outsideUsers += t.outside > 0 ? 1 : 0;
            freeUsers += t.free > 0 ? 1 : 0;
            attendanceDays += t.attendanceDays;
            daysOff += t.daysOff;
            absent += t.absent;
            late += t.late;
            early += t.early;
            missed += t.missed;
            outside += t.outside;
            hours += t.hours;
        }
        d.addProperty("attendanceGroupName", ex.str("userId").isEmpty() ? "" : groupName);
        d.addProperty("attendanceDays", String.valueOf(attendanceDays));
        d.addProperty("daysOff", String.valueOf(daysOff));
        d.addProperty("daysAbsentFromWork", String.valueOf(absent));
        d.addProperty("numberOfLate", String.valueOf(late));
        d.addProperty("leaveEarly", String.valueOf(early));
        d.addProperty("numberOfMissCards", String.valueOf(missed));
        d.addProperty("numberOfFieldWork", String.valueOf(outside));
        d.addProperty("averageWorkingHours", attendanceDays == 0 ? "0" : String.format("%.1f", hours / attendanceDays));
        d.addProperty("countClockUserNum", String.valueOf(clockUsers));
        d.addProperty("countNotClockedUserNum", String.valueOf(missedUsers));
        d.addProperty("countLateUserNum", String.valueOf(lateUsers));
        d.addProperty("countLeaveEarlyUserNum", String.valueOf(earlyUsers));
        d.addProperty("countAbsenteeismUserNum", String.valueOf(absentUsers));
        d.addProperty("countFieldServiceUserNum", String.valueOf(outsideUsers));
        d.addProperty("countFreedomClockUserNum", String.valueOf(freeUsers));
        d.addProperty("countAskForLeaveUserNum", "0");
        d.add("askUserCount", new JsonArray());
        d.add("userAskDaysTotal", new JsonArray());
        return d;
    }

    /** The days (for a member) or the members (for a team) behind one figure of the summary. */
    private static Object detailsByStatus(Exchange ex) {
        Store store = ex.store();
        ex.user();
        String companyId = company(ex);
        LocalDate from = day(ex.str("startTime"));
        LocalDate to = day(ex.str("endTime"));
        String status = ex.str("status");
        if (from == null || to == null) {
            return Reply.fail(FAIL, "请选择统计时间");
        }
        boolean team = ex.str("userId").isEmpty();
        List<String> users = team ? people(store, companyId, ex.str("depId")) : List.of(ex.str("userId"));
        String unit = status.equals("0") ? "小时" : List.of("1", "7", "8").contains(status) ? "天" : "次";
        JsonArray list = new JsonArray();
        for (String userId : users) {
            Tally t = tally(store, companyId, userId, from, to);
            List<String> days = t.days.getOrDefault(status, new ArrayList<>());
            if (team) {
                if (status.equals("0") ? t.attendanceDays > 0 : !days.isEmpty()) {
                    double total = 0;
                    for (String day : days) {
                        String n = day.split(",", 2)[1];
                        total += n.isEmpty() ? 1 : Double.parseDouble(n);
                    }
                    JsonObject o = statusRow(t, status.equals("0") ? t.averageHours()
                            : String.valueOf((int) total), unit);
                    o.addProperty("recordDate", "");
                    o.addProperty("recordWeek", "");
                    list.add(o);
                }
                continue;
            }
            for (String day : days) {
                String[] parts = day.split(",", 2);
                LocalDate date = LocalDate.parse(parts[0]);
                JsonObject o = statusRow(t, parts[1], parts[1].isEmpty() ? "" : unit);
                o.addProperty("recordDate", date + " 00:00:00");
                o.addProperty("recordWeek", WEEK[date.getDayOfWeek().getValue() - 1]);
                list.add(o);
            }
        }
        return list;
    }

    private static JsonObject statusRow(Tally t, String number, String unit) {
        JsonObject o = new JsonObject();
        o.addProperty("name", t.name);
        o.addProperty("groupName", t.group);
        o.addProperty("recordNumber", number);
        o.addProperty("recordNumberUnit", unit);
        o.addProperty("detailedAskTimeText", "");
        return o;
    }

    /** How each member of a team did on one day. */
    private static final class DayResult {
        boolean due;
        boolean clocked;
        boolean late;
        boolean missed;
        boolean early;
        boolean absent;
        boolean leave;
        boolean outside;

        boolean is(int status) {
            switch (status) {
                case 12: return due;
                case 1: return clocked;
                case 11: return due && !clocked;
                case 3: return late;
                case 4: return missed;
                case 6: return early;
                case 7: return absent;
                case 5: return leave;
                case 10: return outside;
                default: return false;
            }
        }
    }

    private static DayResult dayResult(Store store, String companyId, String userId, LocalDate date) {
        DayResult d = new DayResult();
        for (JsonObject r : day(store, companyId, userId, date)) {
            String status = status(store, r);
            boolean clocked = !text(r, "realityClockInTime").isEmpty();
            d.due |= !"1".equals(text(r, "rest"));
            d.clocked |= clocked;
            d.late |= status.equals("3");
            d.missed |= status.equals("4");
            d.early |= status.equals("6");
            d.absent |= status.equals("7");
            d.leave |= status.equals("5");
            d.outside |= clocked && "1".equals(text(r, "clockInTag"));
        }
        return d;
    }

    private static Map<String, DayResult> teamResults(Exchange ex, String depId) {
        Store store = ex.store();
        String companyId = company(ex);
        LocalDate date = day(ex.str("time").isEmpty() ? ex.str("recordTime") : ex.str("time"));
        if (date == null) {
            throw new Reply.Failure(Reply.fail(FAIL, "请选择日期"));
        }
        Map<String, DayResult> results = new LinkedHashMap<>();
        for (String userId : people(store, companyId, depId)) {
            if (groupOf(store, companyId, userId) != null) {
                results.put(userId, dayResult(store, companyId, userId, date));
            }
        }
        return results;
    }

    private static int count(Map<String, DayResult> results, int status) {
        return (int) results.values().stream().filter(r -> r.is(status)).count();
    }

    /** The team's day: its totals and one row per department under it. */
    private static Object teamDay(Exchange ex) {
        Store store = ex.store();
        ex.user();
        String companyId = company(ex);
        JsonObject o = dayCountsJson(teamResults(ex, ex.str("depId")));
        JsonObject dep = Org.dep(store, companyId, ex.str("depId"));
        JsonArray children = new JsonArray();
        if (dep != null) {
            for (JsonObject child : Org.childDeps(store, id(dep))) {
                Map<String, DayResult> results = teamResults(ex, id(child));
                JsonObject c = new JsonObject();
                c.addProperty("id", id(child));
                c.addProperty("name", text(child, "depName"));
                c.addProperty("isHaveChild", Org.childDeps(store, id(child)).isEmpty() ? "0" : "1");
                String itemId = Org.itemOf(store, child);
                c.addProperty("itemId", itemId);
                c.addProperty("isItemOrDep", "0".equals(itemId) ? "0" : "1");
                c.addProperty("isItemOrGroup", "0");
                c.addProperty("countClockUserNum", String.valueOf(count(results, 12)));
                c.addProperty("countClockSuccessUserNum", String.valueOf(count(results, 1)));
                children.add(c);
            }
        }
        o.add("childList", children);
        return o;
    }

    private static JsonObject dayCountsJson(Map<String, DayResult> results) {
        JsonObject o = new JsonObject();
        o.addProperty("countClockUserNum", String.valueOf(count(results, 12)));
        o.addProperty("countAllClockedUserNum", String.valueOf(count(results, 12)));
        o.addProperty("countClockSuccessUserNum", String.valueOf(count(results, 1)));
        o.addProperty("countUnClockUserNum", String.valueOf(count(results, 11)));
        o.addProperty("countLateUserNum", String.valueOf(count(results, 3)));
        o.addProperty("countNotClockedUserNum", String.valueOf(count(results, 4)));
        o.addProperty("countLeaveEarlyUserNum", String.valueOf(count(results, 6)));
        o.addProperty("countAbsenteeismUserNum", String.valueOf(count(results, 7)));
        o.addProperty("countAskForLeaveUserNum", String.valueOf(count(results, 5)));
        o.addProperty("countFieldServiceUserNum", String.valueOf(count(results, 10)));
        return o;
    }

    private static Object dayCounts(Exchange ex) {
        ex.user();
        return dayCountsJson(teamResults(ex, ex.str("depId")));
    }

    private static Object dayUsers(Exchange ex) {
        Store store = ex.store();
        ex.user();
        String companyId = company(ex);
        int status = Integer.parseInt(ex.str("status"));
        JsonArray list = new JsonArray();
        for (Map.Entry<String, DayResult> e : teamResults(ex, ex.str("depId")).entrySet()) {
            if (e.getValue().is(status)) {
                Store.User u = store.user(e.getKey());
                JsonObject o = new JsonObject();
                o.addProperty("userId", e.getKey());
                o.addProperty("userAvatar", u == null ? "" : u.avatar);
                o.addProperty("name", userName(store, companyId, e.getKey()));
                o.addProperty("groupName", text(groupOf(store, companyId, e.getKey()), "attendanceGroupName"));
                o.add("askForLeaveTimeList", new JsonArray());
                list.add(o);
            }
        }
        return list;
    }

    /** Early birds of a day ("1": first on-duty punches, earliest first) or the month's most late ("3"). */
    private static Object leaderboard(Exchange ex) {
        Store store = ex.store();
        ex.user();
        String companyId = company(ex);
        LocalDate date = day(ex.str("time"));
        if (date == null) {
            return Reply.fail(FAIL, "请选择日期");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (String userId : people(store, companyId, "")) {
            JsonObject group = groupOf(store, companyId, userId);
            if (group == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("userName", userName(store, companyId, userId));
            o.addProperty("attendanceName", text(group, "attendanceGroupName"));
            if ("3".equals(ex.str("workTimeStatus"))) {
                int late = tally(store, companyId, userId, date.withDayOfMonth(1), date.withDayOfMonth(date.lengthOfMonth())).late;
                if (late > 0) {
                    o.addProperty("lateCount", String.valueOf(late));
                    rows.add(o);
                }
            } else {
                for (JsonObject r : day(store, companyId, userId, date)) {
                    if ("0".equals(text(r, "rosterLabel")) && !text(r, "realityClockInTime").isEmpty()) {
                        o.addProperty("time", text(r, "realityClockInTime"));
                        rows.add(o);
                        break;
                    }
                }
            }
        }
        if ("3".equals(ex.str("workTimeStatus"))) {
            rows.sort(Comparator.comparing((JsonObject o) -> Integer.parseInt(text(o, "lateCount"))).reversed());
        } else {
            rows.sort(Comparator.comparing(o -> text(o, "time")));
        }
        JsonArray list = new JsonArray();
        rows.forEach(list::add);
        return list;
    }

    // ---------------------------------------------------------------- reports

    /**
     * Keeps a report request: its type, dates (start not after end, at most a month, nothing in
     * the future) and whom it covers (all members, the members of chosen groups, or chosen people
     * and departments).
     */
    private static Object generateReport(Exchange ex) {
        Store store = ex.store();
        Store.User u = ex.user();
        String companyId = company(ex);
        int type = ex.str("reportType").matches("[123]") ? Integer.parseInt(ex.str("reportType")) : 0;
        LocalDate start = day(ex.str("exportStartDate"));
        LocalDate end = day(ex.str("exportEndDate"));
        if (type == 0) {
            return Reply.fail(FAIL, "请选择报表类型");
        }
        if (start == null || end == null) {
            return Reply.fail(FAIL, "请选择导出日期");
        }
        if (end.isBefore(start) || end.isAfter(LocalDate.now()) || end.isAfter(start.plusMonths(1))) {
            return Reply.fail(FAIL, "导出日期不正确");
        }
        Set<String> users = new LinkedHashSet<>();
        String covered;
        switch (ex.str("rangeType")) {
            case "2": {
                List<String> names = new ArrayList<>();
                for (String groupId : strings(ex.body().get("attendanceGroupIdList"))) {
                    JsonObject g = store.row("attGroup", groupId);
                    if (g != null && companyId.equals(text(g, "companyId"))) {
                        users.addAll(strings(g.get("userIds")));
                        names.add(text(g, "attendanceGroupName"));
                    }
                }
                if (names.isEmpty()) {
                    return Reply.fail(FAIL, "请选择考勤组");
                }
                covered = String.join(",", names);
                break;
            }
            case "3": {
                for (String depId : strings(ex.body().get("depIdList"))) {
                    users.addAll(people(store, companyId, depId));
                }
                for (String userId : strings(ex.body().get("employeeIdList"))) {
                    if (Org.member(store, userId, companyId) != null) {
                        users.add(userId);
                    }
                }
                if (users.isEmpty()) {
                    return Reply.fail(FAIL, "请选择人员");
                }
                List<String> names = new ArrayList<>();
                users.forEach(id -> names.add(userName(store, companyId, id)));
                covered = String.join(",", names);
                break;
            }
            default:
                users.addAll(people(store, companyId, ""));
                covered = "全部员工";
        }
        JsonObject r = new JsonObject();
        r.addProperty("companyId", companyId);
        r.addProperty("itemId", ex.str("itemId"));
        r.addProperty("userId", u.id);
        r.addProperty("reportType", String.valueOf(type));
        r.addProperty("exportTypeText", REPORT_TYPES[type - 1]);
        r.addProperty("exportStartDate", start.toString());
        r.addProperty("exportEndDate", end.toString());
        r.add("userIds", toArray(new ArrayList<>(users)));
        r.addProperty("selectedEmployeeText", covered);
        store.insert("attReport", r);
        return Reply.ok(null);
    }

    /** The report's table, computed from the records when it is opened. */
    private static List<List<String>> reportRows(Store store, JsonObject report) {
        String companyId = text(report, "companyId");
        LocalDate from = LocalDate.parse(text(report, "exportStartDate"));
        LocalDate to = LocalDate.parse(text(report, "exportEndDate"));
        List<List<String>> rows = new ArrayList<>();
        switch (text(report, "reportType")) {
            case "1":
                rows.add(List.of("姓名", "考勤组", "出勤天数", "休息天数", "迟到次数", "早退次数", "缺卡次数", "旷工天数", "外勤次数", "平均工时(小时)"));
                for (String userId : strings(report.get("userIds"))) {
                    Tally t = tally(store, companyId, userId, from, to);
                    rows.add(List.of(t.name, t.group, String.valueOf(t.attendanceDays), String.valueOf(t.daysOff),
                            String.valueOf(t.late), String.valueOf(t.early), String.valueOf(t.missed), String.valueOf(t.absent),
                            String.valueOf(t.outside), t.averageHours()));
                }
                break;
            default: {
                boolean daily = "2".equals(text(report, "reportType"));
                rows.add(List.of("日期", "姓名", "考勤组", daily ? "考勤结果" : "打卡时间"));
                String[] names = {"未打卡", "正常", "", "迟到", "缺卡", "请假", "早退", "旷工", "休息"};
                for (LocalDate date = from; !date.isAfter(to); date = date.plusDays(1)) {
                    for (String userId : strings(report.get("userIds"))) {
                        List<String> cells = new ArrayList<>();
                        for (JsonObject r : day(store, companyId, userId, date)) {
                            String status = status(store, r);
                            String at = text(r, "realityClockInTime");
                            cells.add(daily ? names[Integer.parseInt(status)] : at.isEmpty() ? "--" : at.substring(11));
                        }
                        for (JsonObject p : freePunches(store, companyId, userId, date, date)) {
                            cells.add(daily ? "自由打卡" : text(p, "realityClockInTime").substring(11));
                        }
                        if (!cells.isEmpty()) {
                            JsonObject group = groupOf(store, companyId, userId);
                            rows.add(List.of(date.toString(), userName(store, companyId, userId),
                                    group == null ? "未加入考勤组" : text(group, "attendanceGroupName"), String.join(" ", cells)));
                        }
                    }
                }
            }
        }
        return rows;
    }

    private static byte[] reportHtml(Store store, JsonObject report) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(text(report, "exportTypeText"))).append("</title></head><body><h3>")
                .append(escape(text(report, "exportTypeText"))).append(" ").append(text(report, "exportStartDate"))
                .append(" 至 ").append(text(report, "exportEndDate")).append("</h3><table border=\"1\">");
        for (List<String> row : reportRows(store, report)) {
            html.append("<tr>");
            row.forEach(cell -> html.append("<td>").append(escape(cell)).append("</td>"));
            html.append("</tr>");
        }
        return html.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] reportCsv(Store store, JsonObject report) {
        StringBuilder csv = new StringBuilder();
        for (List<String> row : reportRows(store, report)) {
            List<String> cells = new ArrayList<>();
            row.forEach(cell -> cells.add("\"" + cell.replace("\"", "\"\"") + "\""));
            csv.append(String.join(",", cells)).append("\r\n");
        }
        return csv.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- helpers

    /** The company a request is about: its "companyId", else the user's default; the user must be a member. */
    private static String company(Exchange ex) {
        Store.User u = ex.user();
        String companyId = ex.str("companyId").isEmpty() ? u.defaultCompanyId : ex.str("companyId");
        if (Org.member(ex.store(), u.id, companyId) == null) {
            throw new Reply.Failure(Reply.fail(FAIL, "您不是该公司的员工"));
        }
        return companyId;
    }

    /** A record of the table that belongs to a company the user is a member of. */
    private static JsonObject own(Exchange ex, String table, String id) {
        Store.User u = ex.user();
        JsonObject row = ex.store().row(table, id);
        if (row == null || Org.member(ex.store(), u.id, text(row, "companyId")) == null) {
            throw new Reply.Failure(Reply.fail(FAIL, "记录不存在"));
        }
        return row;
    }

    private static String userName(Store store, String companyId, String userId) {
        JsonObject member = Org.member(store, userId, companyId);
        if (member != null) {
            return Org.name(store, member);
        }
        Store.User u = store.user(userId);
        return u == null ? "" : u.name;
    }

    /** One page of a list ("pageNum", "pageSize"), with "pages" (at least 1), "total", number and size beside "data". */
    private static Reply page(Exchange ex, JsonArray all) {
        StandInServer.Page p = ex.page(all);
        return p.reply(Math.max(1, p.pages())).with("current", p.num).with("size", p.size)
                .with("iTotalRecords", p.total).with("iTotalDisplayRecords", p.rows.size());
    }

    private static String id(JsonObject row) {
        return text(row, "id");
    }

    private static String text(JsonObject row, String key) {
        return Store.text(row, key);
    }

    /** A JSON array, or comma-joined text, as strings. */
    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) {
            return out;
        }
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
        } else {
            for (String s : e.getAsString().split(",")) {
                if (!s.trim().isEmpty() && !out.contains(s.trim())) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    private static JsonArray array(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static JsonArray toArray(List<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    /** The date at the start of "yyyy-MM-dd[ HH:mm:ss]"; null when there is none. */
    private static LocalDate day(String text) {
        try {
            return text.length() < 10 ? null : LocalDate.parse(text.substring(0, 10), DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** "HH:mm[:ss]" as a time of day; null when it is none. */
    private static LocalTime time(String text) {
        try {
            return text.matches("\\d{1,2}:\\d{2}(:\\d{2})?") ? LocalTime.parse(text.length() == 4 ? "0" + text : text) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
