/*
 * The stand-in server's endpoints for meter reading.
 *
 * Tables: "meter" (a metering device of a project: water 0, electricity 1, gas 2, heat 3; in a
 * tree by parentId, "0" at the top; state "1" in use, "0" stopped; its operation log in
 * "recordList"), "meterTemplate" (a reading template: a named, ordered list of meters of one
 * type), "meterRecord" (an assignment published from a template to one reader for a time
 * window) and "meterTask" (one meter to read within an assignment; taskState "0" open, "1" read;
 * an assignment is "2" overdue while open after its end).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

import standin.StandInServer.Exchange;
import standin.StandInServer.Reply;

public final class Meters {

    private static final String P = "property-item-web/";
    static final String BAD = "1";

    private Meters() {
    }

    static void install(StandInServer s) {
        // meters
        s.route(P + "equipment/getEquipmentListByParams", Meters::meterList);
        s.route(P + "equipment/add/V2", Meters::meterAdd);
        s.route(P + "equipment/getEquipmentTreeByItemId", ex -> {
            ex.user();
            return meterTree(ex.store(), ex.str("itemId"), ex.str("equipmentType"), "0");
        });
        s.route(P + "equipment/detail", ex -> meterDetail(ex, meter(ex, ex.str("id"))));
        s.route(P + "equipment/update/V2", Meters::meterUpdate);
        s.route(P + "equipment/replace", Meters::meterReplace);
        s.route(P + "equipment/stop", ex -> meterState(ex, "0", "4"));
        s.route(P + "equipment/start", ex -> meterState(ex, "1", "3"));
        s.route(P + "equipment/delete", Meters::meterDelete);
        s.route(P + "equipment/getEquipmentListById/V2", Meters::metersAt);
        // reading templates
        s.route(P + "meterReadingTaskTemplate/list", Meters::templateList);
        s.route(P + "meterReadingTaskTemplate/add", Meters::templateAdd);
        s.route(P + "meterReadingTaskTemplate/detail", ex -> templateDetail(ex, template(ex, ex.str("id"))));
        s.route(P + "meterReadingTaskTemplate/update", Meters::templateUpdate);
        s.route(P + "meterReadingTaskTemplate/delete", ex -> {
            ex.user();
            ex.store().remove("meterTemplate", Store.text(template(ex, ex.str("id")), "id"));
            return null;
        });
        // assignments and readings
        s.route(P + "meterReadingTaskRecord/add", Meters::recordAdd);
        s.route(P + "meterReadingTaskRecord/getLastMeterReadingTaskRecordByTemplateId", Meters::lastOpenRecord);
        s.route(P + "meterReadingTaskRecord/list", Meters::recordList);
        s.route(P + "meterReadingTaskRecord/deleteMeterReadingTaskRecordById", Meters::recordDelete);
        s.route(P + "meterReadingTaskRecord/updateMeterReadingTaskRecordById", Meters::recordReassign);
        s.route(P + "meterReadingTaskRecord/updateMeterReadingTaskRecordUserId", Meters::recordReassign);
        s.route(P + "meterReadingTask/newList", Meters::taskList);
        s.route(P + "meterReadingTask/list", Meters::taskList);
        s.route(P + "meterReadingTaskRecord/detail", Meters::taskList);
        s.route(P + "meterReadingTask/detail", Meters::taskDetail);
        s.route(P + "meterReadingTask/update", Meters::taskRead);
        // statistics
        s.route(P + "meterReadingTaskRecord/meterReadingTaskStatistics/V2", Meters::statistics);
        s.route(P + "meterReadingTaskRecord/meterReadingTaskUsageAmountStatistics/V2", Meters::usage);
        s.route(P + "meterReadingTaskRecord/meterReadingTaskEquipmentUsageAmountStatistics/V2", Meters::subUsage);
        s.route(P + "meterReadingTaskRecord/meterReadingTaskStatisticsNumByState", Meters::numByState);
        s.route(P + "meterReadingTaskRecord/meterReadingTaskStatisticsNumByUser", Meters::numByUser);
        s.route(P + "meterReadingTaskRecord/meterReadingTaskStatisticsPageListByUser", Meters::pageListByUser);
    }

    // ================================================================== helpers for tests and tries

    /** A meter of the project at the top of its tree, in use, placed at the project itself. */
    public static JsonObject addMeter(Store store, String itemId, String type, String code, String name, String initialValue) {
        JsonObject m = new JsonObject();
        m.addProperty("itemId", itemId);
        m.addProperty("equipmentType", type);
        m.addProperty("equipmentCode", code);
        m.addProperty("equipmentName", name);
        m.addProperty("equipmentLevel", "0");
        m.addProperty("parentId", "0");
        m.addProperty("equipmentState", "1");
        m.addProperty("equipmentMagnification", "1");
        m.addProperty("equipmentPurpose", "");
        m.addProperty("position", "");
        m.addProperty("relationId", itemId);
        m.addProperty("relationLevel", "0");
        m.addProperty("maxValue", "");
        m.addProperty("initialValue", initialValue);
        m.addProperty("lastReading", initialValue);
        m.addProperty("isUpdateEquipment", "0");
        m.addProperty("updateEquipmentTime", "");
        m.add("recordList", new JsonArray());
        return store.insert("meter", m);
    }

    // ================================================================== meters

    static JsonObject meter(Exchange ex, String id) {
        JsonObject m = ex.store().row("meter", id);
        if (m == null) {
            throw new Reply.Failure(Reply.fail(BAD, "设备不存在"));
        }
        return m;
    }

    private static void log(Exchange ex, JsonObject meter, String type) {
        Store.User u = ex.user();
        JsonObject r = new JsonObject();
        r.addProperty("operateUserName", u.name);
        r.addProperty("operateTime", Store.now());
        r.addProperty("operateType", type);
        meter.getAsJsonArray("recordList").add(r);
    }

    private static Object meterList(Exchange ex) {
        ex.user();
        String parent = ex.str("parentId").isEmpty() ? "0" : ex.str("parentId");
        JsonArray out = new JsonArray();
        for (JsonObject m : metersUnder(ex.store(), ex.str("itemId"), ex.str("equipmentType"), parent)) {
            JsonObject o = Store.copy(new JsonObject(), m, "id", "equipmentName", "equipmentLevel");
            o.addProperty("equipmentState", Integer.parseInt(Store.text(m, "equipmentState")));
            o.addProperty("isBindingTemplate", bound(ex.store(), Store.text(m, "id")));
            out.add(o);
        }
        return out;
    }

    private static boolean bound(Store store, String meterId) {
        for (JsonObject t : store.rows("meterTemplate")) {
            for (JsonElement e : t.getAsJsonArray("taskTemplateEquipmentGroup")) {
                if (meterId.equals(e.getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    private static final String[] FIELDS = {"equipmentCode", "equipmentLevel", "equipmentMagnification", "equipmentName",
            "equipmentPurpose", "equipmentState", "equipmentType", "initialValue", "itemId", "parentId", "position",
            "relationId", "relationLevel", "maxValue"};

    private static Object meterAdd(Exchange ex) {
        ex.user();
        for (JsonObject m : ex.store().rows("meter", r -> Store.text(r, "itemId").equals(ex.str("itemId")))) {
            if (Store.text(m, "equipmentCode").equals(ex.str("equipmentCode"))) {
                return Reply.fail(BAD, "设备编号已存在");
            }
        }
        JsonObject m = Store.copy(new JsonObject(), ex.body(), FIELDS);
        m.addProperty("lastReading", ex.str("initialValue"));
        m.addProperty("isUpdateEquipment", "0");
        m.addProperty("updateEquipmentTime", "");
        m.add("recordList", new JsonArray());
        log(ex, m, "1");
        ex.store().insert("meter", m);
        return null;
    }

    private static Object meterDetail(Exchange ex, JsonObject m) {
        ex.user();
        JsonObject o = m.deepCopy();
        JsonObject parent = ex.store().row("meter", Store.text(m, "parentId"));
        o.addProperty("parentName", parent == null ? "" : Store.text(parent, "equipmentName"));
        o.addProperty("equipmentUsage", !ex.store().rows("meterTask", t -> Store.text(t, "equipmentId").equals(Store.text(m, "id"))
                && "1".equals(Store.text(t, "taskState"))).isEmpty());
        return o;
    }

    private static Object meterUpdate(Exchange ex) {
        JsonObject m = meter(ex, ex.str("id"));
        for (String f : FIELDS) {
            if (!f.equals("equipmentCode") && !f.equals("itemId") && !f.equals("equipmentType")) {
                m.addProperty(f, ex.str(f));
            }
        }
        log(ex, m, "2");
        return null;
    }

    /** A new device in the old one's place: the old one's usage is what it read since its first value. */
    private static Object meterReplace(Exchange ex) {
        JsonObject m = meter(ex, ex.str("id"));
        BigDecimal usage = new BigDecimal(Store.text(m, "lastReading")).subtract(new BigDecimal(Store.text(m, "initialValue")))
                .multiply(new BigDecimal(Store.text(m, "equipmentMagnification")));
        Store.copy(m, ex.body(), "equipmentCode", "equipmentMagnification", "initialValue");
        m.addProperty("lastReading", ex.str("initialValue"));
        m.addProperty("isUpdateEquipment", "1");
        m.addProperty("updateEquipmentTime", Store.now());
        log(ex, m, "5");
        JsonObject o = new JsonObject();
        o.addProperty("equipmentUsage", usage.stripTrailingZeros().toPlainString());
        return o;
    }

    private static Object meterState(Exchange ex, String state, String logType) {
        JsonObject m = meter(ex, ex.str("id"));
        m.addProperty("equipmentState", state);
        log(ex, m, logType);
        return null;
    }

    private static Object meterDelete(Exchange ex) {
        JsonObject m = meter(ex, ex.str("id"));
        ex.user();
        if (bound(ex.store(), Store.text(m, "id"))) {
            return Reply.fail(BAD, "该设备已绑定任务，不能删除");
        }
        if (!ex.store().rows("meter", r -> Store.text(r, "parentId").equals(Store.text(m, "id"))).isEmpty()) {
            return Reply.fail(BAD, "请先删除下级设备");
        }
        ex.store().remove("meter", Store.text(m, "id"));
        return null;
    }

    /**
     * The meters in use of a type at a place: level "0" is the whole project (id = project id),
     * any other level the place of that id.
     */
    private static Object metersAt(Exchange ex) {
        ex.user();
        String id = ex.str("id");
        boolean project = "0".equals(ex.str("level"));
        JsonArray out = new JsonArray();
        for (JsonObject m : ex.store().rows("meter", r -> Store.text(r, "equipmentType").equals(ex.str("equipmentType"))
                && (ex.str("equipmentState").isEmpty() || Store.text(r, "equipmentState").equals(ex.str("equipmentState")))
                && (project ? Store.text(r, "itemId").equals(id) : Store.text(r, "relationId").equals(id)))) {
            out.add(Store.copy(new JsonObject(), m, "id", "equipmentName", "equipmentCode", "position"));
        }
        return out;
    }

    // ================================================================== templates

    /** A template of the project's meters, in the given order. */
    public static JsonObject addTemplate(Store store, String itemId, String type, String name, JsonObject... meters) {
        JsonObject t = new JsonObject();
        t.addProperty("itemId", itemId);
        t.addProperty("taskEquipmentType", type);
        t.addProperty("taskName", name);
        JsonArray ids = new JsonArray();
        for (JsonObject m : meters) {
            ids.add(Store.text(m, "id"));
        }
        t.add("taskTemplateEquipmentGroup", ids);
        return store.insert("meterTemplate", t);
    }

    static JsonObject template(Exchange ex, String id) {
        JsonObject t = ex.store().row("meterTemplate", id);
        if (t == null) {
            throw new Reply.Failure(Reply.fail(BAD, "任务不存在"));
        }
        return t;
    }

    private static Object templateList(Exchange ex) {
        ex.user();
        List<JsonObject> rows = ex.store().rows("meterTemplate", t -> Store.text(t, "itemId").equals(ex.str("itemId"))
                && (ex.str("taskEquipmentType").isEmpty() || Store.text(t, "taskEquipmentType").equals(ex.str("taskEquipmentType"))));
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject t : rows) {
            out.add(Store.copy(new JsonObject(), t, "id", "taskName", "taskEquipmentType"));
        }
        return ex.page(out).reply();
    }

    private static Object templateAdd(Exchange ex) {
        ex.user();
        JsonObject t = new JsonObject();
        t.addProperty("itemId", ex.str("itemId"));
        t.addProperty("taskEquipmentType", ex.str("equipmentType"));
        t.addProperty("taskName", ex.str("taskName"));
        t.add("taskTemplateEquipmentGroup", ex.body().getAsJsonArray("taskTemplateEquipmentGroup"));
        ex.store().insert("meterTemplate", t);
        return null;
    }

    private static Object templateUpdate(Exchange ex) {
        ex.user();
        JsonObject t = template(ex, ex.str("id"));
        t.addProperty("taskName", ex.str("taskName"));
        t.add("taskTemplateEquipmentGroup", ex.body().getAsJsonArray("taskTemplateEquipmentGroup"));
        return null;
    }

    /** The template's meters in its order: the ones of its list still stored. */
    static List<JsonObject> templateMeters(Store store, JsonObject t) {
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : t.getAsJsonArray("taskTemplateEquipmentGroup")) {
            JsonObject m = store.row("meter", e.getAsString());
            if (m != null) {
                out.add(m);
            }
        }
        return out;
    }

    private static Object templateDetail(Exchange ex, JsonObject t) {
        ex.user();
        JsonObject o = new JsonObject();
        o.addProperty("taskName", Store.text(t, "taskName"));
        JsonArray list = new JsonArray();
        for (JsonObject m : templateMeters(ex.store(), t)) {
            JsonObject e = new JsonObject();
            e.addProperty("equipmentId", Store.text(m, "id"));
            e.addProperty("equipmentName", Store.text(m, "equipmentName"));
            list.add(e);
        }
        o.add("taskTemplateEquipmentList", list);
        return o;
    }

    // ================================================================== assignments and readings

    static final java.time.format.DateTimeFormatter TIME = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Publishes a template to a reader for a time window (dates yyyy-MM-dd); one task per meter. */
    public static JsonObject publish(Store store, JsonObject template, Store.User reader, String depId, String start, String end) {
        JsonObject r = new JsonObject();
        r.addProperty("itemId", Store.text(template, "itemId"));
        r.addProperty("taskTemplateId", Store.text(template, "id"));
        r.addProperty("taskTemplateName", Store.text(template, "taskName"));
        r.addProperty("taskEquipmentType", Store.text(template, "taskEquipmentType"));
        r.addProperty("userId", reader.id);
        r.addProperty("depId", depId);
        r.addProperty("startTime", start.length() == 10 ? start + " 00:00:00" : start);
        r.addProperty("endTime", end.length() == 10 ? end + " 23:59:59" : end);
        store.insert("meterRecord", r);
        for (JsonObject m : templateMeters(store, template)) {
            JsonObject t = new JsonObject();
            t.addProperty("recordId", Store.text(r, "id"));
            t.addProperty("equipmentId", Store.text(m, "id"));
            t.addProperty("taskState", "0");
            t.addProperty("lastReading", Store.text(m, "lastReading"));
            t.addProperty("thisReading", "");
            t.addProperty("thisUsage", "");
            t.addProperty("equipmentPhoto", "");
            t.addProperty("completionTime", "");
            t.addProperty("isUpdate", "0");
            store.insert("meterTask", t);
        }
        return r;
    }

    /** Reads every meter of an assignment at the given value (as its reader would have). */
    public static void readAll(Store store, JsonObject record, String reading) {
        for (JsonObject t : tasks(store, record)) {
            JsonObject m = store.row("meter", Store.text(t, "equipmentId"));
            t.addProperty("thisReading", reading);
            t.addProperty("thisUsage", new BigDecimal(reading).subtract(new BigDecimal(Store.text(t, "lastReading"))).toPlainString());
            t.addProperty("taskState", "1");
            t.addProperty("completionTime", Store.now());
            m.addProperty("lastReading", reading);
        }
    }

    static boolean over(JsonObject record) {
        return java.time.LocalDateTime.now().isAfter(java.time.LocalDateTime.parse(Store.text(record, "endTime"), TIME));
    }

    static List<JsonObject> tasks(Store store, JsonObject record) {
        return store.rows("meterTask", t -> Store.text(t, "recordId").equals(Store.text(record, "id")));
    }

    /** A task's state: "0" open, "2" open after the window, "1" read, "3" read after the window. */
    static String taskState(JsonObject record, JsonObject task) {
        String s = Store.text(task, "taskState");
        return "0".equals(s) && over(record) ? "2" : s;
    }

    /** An assignment's state: "1" all read ("3" if any late), else "2" past its end, else "0". */
    static String recordState(Store store, JsonObject record) {
        boolean late = false;
        for (JsonObject t : tasks(store, record)) {
            String s = taskState(record, t);
            if (s.equals("0") || s.equals("2")) {
                return s;
            }
            late |= s.equals("3");
        }
        return late ? "3" : "1";
    }

    private static JsonObject openRecordOf(Store store, String templateId) {
        JsonObject last = null;
        for (JsonObject r : store.rows("meterRecord", x -> Store.text(x, "taskTemplateId").equals(templateId))) {
            String s = recordState(store, r);
            if (s.equals("0") || s.equals("2")) {
                last = r;
            }
        }
        return last;
    }

    /** The user's open assignments in the company's projects, as the hand-over list reads them. */
    public static JsonArray openRecords(Store store, String companyId, String userId) {
        JsonArray list = new JsonArray();
        for (JsonObject r : store.rows("meterRecord", x -> Store.text(x, "userId").equals(userId)
                && Store.text(itemOf(store, Store.text(x, "itemId")), "companyId").equals(companyId))) {
            String s = recordState(store, r);
            if (s.equals("0") || s.equals("2")) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.text(r, "id"));
                o.addProperty("taskName", Store.text(r, "taskTemplateName"));
                o.addProperty("taskTimeInterval", Store.text(r, "startTime") + "-" + Store.text(r, "endTime"));
                list.add(o);
            }
        }
        return list;
    }

    private static Object recordAdd(Exchange ex) {
        ex.user();
        JsonObject t = template(ex, ex.str("taskTemplateId"));
        if (openRecordOf(ex.store(), Store.text(t, "id")) != null) {
            return Reply.fail("61015", "您选中的任务组存在未抄表的任务，无法发布");
        }
        Store.User reader = ex.store().user(ex.str("userId"));
        if (reader == null) {
            return Reply.fail(BAD, "员工不存在");
        }
        JsonObject r = publish(ex.store(), t, reader, ex.str("depId"), ex.str("startTime"), ex.str("endTime"));
        r.addProperty("companyId", ex.str("companyId"));
        return null;
    }

    private static Object lastOpenRecord(Exchange ex) {
        ex.user();
        JsonObject r = openRecordOf(ex.store(), ex.str("id"));
        if (r == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.text(r, "id"));
        return o;
    }

    static JsonObject recordJson(Store store, JsonObject r) {
        JsonObject o = new JsonObject();
        o.addProperty("taskRecordId", Store.text(r, "id"));
        o.addProperty("taskTemplateName", Store.text(r, "taskTemplateName"));
        o.addProperty("taskState", recordState(store, r));
        o.addProperty("userId", Store.text(r, "userId"));
        Store.User u = store.user(Store.text(r, "userId"));
        o.addProperty("userName", u == null ? "" : u.name);
        o.addProperty("depId", Store.text(r, "depId"));
        JsonObject dep = store.row("dep", Store.text(r, "depId"));
        o.addProperty("depName", dep == null ? "" : Store.text(dep, "depName"));
        Store.copy(o, r, "startTime", "endTime");
        String done = "";
        for (JsonObject t : tasks(store, r)) {
            String c = Store.text(t, "completionTime");
            if (c.compareTo(done) > 0) {
                done = c;
            }
        }
        String state = o.get("taskState").getAsString();
        o.addProperty("completionTime", state.equals("1") || state.equals("3") ? done : "");
        return o;
    }

    /**
     * Assignments of the project: querySource "0" the open ones (reading tab), "1" the finished
     * ones (history), "2" all (management); role "employee" sees their own, "manager" those of
     * its departments (roleDepList), "admin" all; type, state and a start-time window filter.
     */
    private static Object recordList(Exchange ex) {
        ex.user();
        Store store = ex.store();
        String source = ex.str("querySource");
        String role = ex.str("role");
        String deps = ex.str("roleDepList");
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject r : store.rows("meterRecord", x -> Store.text(x, "itemId").equals(ex.str("itemId")))) {
            String state = recordState(store, r);
            boolean open = state.equals("0") || state.equals("2");
            if (source.equals("0") && !open || source.equals("1") && open) {
                continue;
            }
            if (role.equals("employee") && !Store.text(r, "userId").equals(ex.str("userId"))
                    || role.equals("manager") && !deps.contains("\"" + Store.text(r, "depId") + "\"")
                    && !Store.text(r, "userId").equals(ex.str("userId"))) {
                continue;
            }
            if (!ex.str("taskEquipmentType").isEmpty() && !Store.text(r, "taskEquipmentType").equals(ex.str("taskEquipmentType"))
                    || !ex.str("taskState").isEmpty() && !state.equals(ex.str("taskState"))
                    || !ex.str("startTime").isEmpty() && Store.text(r, "startTime").compareTo(ex.str("startTime")) < 0
                    || !ex.str("endTime").isEmpty() && Store.text(r, "startTime").compareTo(ex.str("endTime")) > 0) {
                continue;
            }
            out.add(recordJson(store, r));
        }
        java.util.Collections.reverse(out);
        return ex.page(out).reply();
    }

    static JsonObject record(Exchange ex, String id) {
        JsonObject r = ex.store().row("meterRecord", id);
        if (r == null) {
            throw new Reply.Failure(Reply.fail(BAD, "任务不存在"));
        }
        return r;
    }

    private static Object recordDelete(Exchange ex) {
        ex.user();
        JsonObject r = record(ex, ex.str("id"));
        for (JsonObject t : tasks(ex.store(), r)) {
            ex.store().remove("meterTask", Store.text(t, "id"));
        }
        ex.store().remove("meterRecord", Store.text(r, "id"));
        return null;
    }

    private static Object recordReassign(Exchange ex) {
        ex.user();
        JsonObject r = record(ex, ex.str("recordId"));
        if (!Store.text(r, "userId").equals(ex.str("oldUserId"))) {
            return Reply.fail(BAD, "任务已换人，请刷新");
        }
        if (ex.store().user(ex.str("newUserId")) == null) {
            return Reply.fail(BAD, "员工不存在");
        }
        r.addProperty("userId", ex.str("newUserId"));
        return null;
    }

    /**
     * The meters to read of an assignment, with the task states asked for ("0,2" open, else the rest;
     * all when none, as meterReadingTask/list and meterReadingTaskRecord/detail ask).
     */
    private static Object taskList(Exchange ex) {
        ex.user();
        JsonObject r = record(ex, ex.str("taskRecordId"));
        List<String> states = java.util.Arrays.asList(ex.str("taskStates").split(","));
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject t : tasks(ex.store(), r)) {
            String state = taskState(r, t);
            if (!ex.str("taskStates").isEmpty() && !states.contains(state)) {
                continue;
            }
            JsonObject m = ex.store().row("meter", Store.text(t, "equipmentId"));
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.text(t, "id"));
            o.addProperty("equipmentName", m == null ? "" : Store.text(m, "equipmentName"));
            o.addProperty("position", m == null ? "" : Store.text(m, "position"));
            o.addProperty("taskState", state);
            Store.copy(o, t, "isUpdate", "completionTime");
            out.add(o);
        }
        return ex.page(out).reply();
    }

    static JsonObject task(Exchange ex, String id) {
        JsonObject t = ex.store().row("meterTask", id);
        if (t == null) {
            throw new Reply.Failure(Reply.fail(BAD, "任务不存在"));
        }
        return t;
    }

    private static Object taskDetail(Exchange ex) {
        ex.user();
        JsonObject t = task(ex, ex.str("id"));
        JsonObject m = ex.store().row("meter", Store.text(t, "equipmentId"));
        JsonObject o = Store.copy(new JsonObject(), m, "equipmentCode", "equipmentName", "position");
        boolean read = !Store.text(t, "thisReading").isEmpty();
        // an open task reads on from what the meter shows now (it may have been replaced)
        o.addProperty("lastReading", read ? Store.text(t, "lastReading") : Store.text(m, "lastReading"));
        Store.copy(o, t, "thisReading", "thisUsage", "equipmentPhoto");
        Store.copy(o, m, "maxValue", "equipmentMagnification", "isUpdateEquipment", "updateEquipmentTime");
        return o;
    }

    /** A reading: usage = (this - last) x the meter's multiplier; the meter's last reading moves on. */
    private static Object taskRead(Exchange ex) {
        ex.user();
        JsonObject t = task(ex, ex.str("id"));
        JsonObject m = ex.store().row("meter", Store.text(t, "equipmentId"));
        String last = "1".equals(ex.str("isUpdate")) || !Store.text(t, "thisReading").isEmpty()
                ? Store.text(t, "lastReading") : Store.text(m, "lastReading");
        BigDecimal reading = new BigDecimal(ex.str("thisReading"));
        if (reading.compareTo(new BigDecimal(last)) < 0) {
            return Reply.fail(BAD, "本次读数不可小于上次读数");
        }
        BigDecimal usage = reading.subtract(new BigDecimal(last)).multiply(new BigDecimal(Store.text(m, "equipmentMagnification")));
        t.addProperty("lastReading", last);
        t.addProperty("thisReading", reading.stripTrailingZeros().toPlainString());
        t.addProperty("thisUsage", usage.stripTrailingZeros().toPlainString());
        t.addProperty("equipmentPhoto", ex.str("equipmentPhoto"));
        t.addProperty("taskState", ex.str("taskState").equals("3") ? "3" : "1");
        t.addProperty("isUpdate", ex.str("isUpdate"));
        if (Store.text(t, "completionTime").isEmpty()) {
            t.addProperty("completionTime", Store.now());
        }
        m.addProperty("lastReading", Store.text(t, "thisReading"));
        return null;
    }

    // ================================================================== statistics

    /** The project an id names: the project itself or its department. */
    static JsonObject itemOf(Store store, String id) {
        JsonObject item = store.row("item", id);
        if (item != null) {
            return item;
        }
        List<JsonObject> byDep = store.rows("item", i -> Store.text(i, "depId").equals(id));
        return byDep.isEmpty() ? null : byDep.get(0);
    }

    /** The records of the project and type whose window meets [startTime, endTime]. */
    private static List<JsonObject> recordsIn(Exchange ex) {
        JsonObject item = itemOf(ex.store(), ex.str("itemId"));
        return ex.store().rows("meterRecord", x -> item != null && Store.text(x, "itemId").equals(Store.text(item, "id"))
                && (ex.str("taskType").isEmpty() || Store.text(x, "taskEquipmentType").equals(ex.str("taskType")))
                && (ex.str("endTime").isEmpty() || Store.text(x, "startTime").compareTo(ex.str("endTime")) <= 0)
                && (ex.str("startTime").isEmpty() || Store.text(x, "endTime").compareTo(ex.str("startTime")) >= 0));
    }

    /** The department a drill-down names ("depId"; the project's when none). */
    private static String depOf(Exchange ex) {
        return ex.str("depId").isEmpty() ? Store.text(itemOf(ex.store(), ex.str("itemId")), "depId") : ex.str("depId");
    }

    /**
     * The records of recordsIn() made in the department itself that one reader ("userId") holds:
     * what numByState's row of the reader counts (those below are counted in their department's row).
     */
    private static List<JsonObject> recordsOf(Exchange ex) {
        String dep = depOf(ex);
        List<JsonObject> out = recordsIn(ex);
        out.removeIf(r -> !Store.text(r, "depId").equals(dep) || !Store.text(r, "userId").equals(ex.str("userId")));
        return out;
    }

    /** What the read meters used in those records: in all (the top-level meters'), and per top-level meter. */
    private static Object usage(Exchange ex) {
        ex.user();
        JsonArray children = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : usageRows(ex, "0", used(ex))) {
            total = total.add(new BigDecimal(Store.text(o, "usageAmount")));
            children.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("usedNum", total.stripTrailingZeros().toPlainString());
        o.addProperty("usageAmount", total.stripTrailingZeros().toPlainString());
        o.add("childList", children);
        return o;
    }

    private static void count(JsonObject o, String state) {
        o.addProperty("taskNum", o.get("taskNum").getAsInt() + 1);
        if (state.equals("1") || state.equals("3")) {
            o.addProperty("completeNum", o.get("completeNum").getAsInt() + 1);
        }
        if (state.equals("2") || state.equals("3")) {
            o.addProperty("overdueNum", o.get("overdueNum").getAsInt() + 1);
        }
    }

    private static JsonObject counter(String id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("taskNum", 0);
        o.addProperty("completeNum", 0);
        o.addProperty("overdueNum", 0);
        return o;
    }

    private static JsonObject rate(JsonObject o) {
        int all = o.get("taskNum").getAsInt();
        o.addProperty("completionRate", all == 0 ? "0" : String.valueOf(Math.round(o.get("completeNum").getAsInt() * 100.0 / all)));
        for (String k : new String[]{"taskNum", "completeNum", "overdueNum"}) {
            o.addProperty(k, o.get(k).getAsString());
        }
        return o;
    }

    /**
     * The statistics' drill-down (NewTjActivity): the assignments of statistics() in a department
     * ("depId"; the whole project when none) with a state ("taskState" "1" done, "2" overdue;
     * all when none): how many, per department below it (their subtrees) and per reader of those
     * made in the department itself.
     */
    private static Object numByState(Exchange ex) {
        ex.user();
        Store store = ex.store();
        String depId = depOf(ex);
        String wanted = ex.str("taskState");
        List<String> inDep = Org.subtree(store, depId);
        java.util.Map<String, JsonObject> deps = new java.util.LinkedHashMap<>();
        for (JsonObject d : Org.childDeps(store, depId)) {
            deps.put(Store.text(d, "id"), counter(Store.text(d, "id"), Store.text(d, "depName")));
        }
        java.util.Map<String, JsonObject> users = new java.util.LinkedHashMap<>();
        int num = 0;
        for (JsonObject r : recordsIn(ex)) {
            String state = recordState(store, r);
            if (!inDep.contains(Store.text(r, "depId")) || wanted.equals("1") && !state.equals("1") && !state.equals("3")
                    || wanted.equals("2") && !state.equals("2") && !state.equals("3")) {
                continue;
            }
            num++;
            for (JsonObject d : deps.values()) {
                if (Org.subtree(store, Store.text(d, "id")).contains(Store.text(r, "depId"))) {
                    count(d, state);
                }
            }
            if (Store.text(r, "depId").equals(depId)) {
                Store.User u = store.user(Store.text(r, "userId"));
                count(users.computeIfAbsent(Store.text(r, "userId"), k -> counter(k, u == null ? "" : u.name)), state);
            }
        }
        JsonArray depList = new JsonArray();
        deps.values().forEach(d -> depList.add(rate(d)));
        JsonArray userList = new JsonArray();
        users.values().forEach(u -> userList.add(rate(u)));
        JsonObject o = new JsonObject();
        o.addProperty("num", String.valueOf(num));
        o.add("childDepVOList", depList);
        o.add("childUserVOList", userList);
        return o;
    }

    /** A reader's drill-down (TaskTongJiUser3PageActivity): their assignments of recordsOf() per state. */
    private static Object numByUser(Exchange ex) {
        ex.user();
        java.util.Map<String, Integer> num = new java.util.HashMap<>();
        for (JsonObject r : recordsOf(ex)) {
            num.merge(recordState(ex.store(), r), 1, Integer::sum);
        }
        JsonObject o = new JsonObject();
        o.addProperty("completeNum", String.valueOf(num.getOrDefault("1", 0)));
        o.addProperty("lateMeterReadingNum", String.valueOf(num.getOrDefault("3", 0)));
        o.addProperty("unfinishedNum", String.valueOf(num.getOrDefault("0", 0)));
        o.addProperty("overdueNum", String.valueOf(num.getOrDefault("2", 0)));
        return o;
    }

    /** A page of a reader's assignments of recordsOf() in one state ("taskState"; all when none), newest first. */
    private static Object pageListByUser(Exchange ex) {
        ex.user();
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject r : recordsOf(ex)) {
            if (ex.str("taskState").isEmpty() || recordState(ex.store(), r).equals(ex.str("taskState"))) {
                out.add(recordJson(ex.store(), r));
            }
        }
        java.util.Collections.reverse(out);
        return ex.page(out).reply();
    }

    /**
     * Assignments of a type whose window meets [startTime, endTime], in the department ("depId"; the
     * project's when none) and below: how many, done ("1", "3"), overdue ("2", "3"), the rate done;
     * the rows of numByState, per department below and per reader of the department itself.
     */
    private static Object statistics(Exchange ex) {
        ex.user();
        Store store = ex.store();
        JsonObject all = counter("", "");
        List<String> inDep = Org.subtree(store, depOf(ex));
        for (JsonObject r : recordsIn(ex)) {
            if (inDep.contains(Store.text(r, "depId"))) {
                count(all, recordState(store, r));
            }
        }
        rate(all);
        all.remove("id");
        all.remove("name");
        JsonObject rows = (JsonObject) numByState(ex);
        all.add("childDepVOList", rows.get("childDepVOList"));
        all.add("childUserVOList", rows.get("childUserVOList"));
        return all;
    }

    // ================================================================== meter trees and sub-meter usage

    /** The meters of a project and type ("" any) under a parent ("0" the top). */
    private static List<JsonObject> metersUnder(Store store, String itemId, String type, String parentId) {
        return store.rows("meter", r -> Store.text(r, "itemId").equals(itemId)
                && (type.isEmpty() || Store.text(r, "equipmentType").equals(type)) && Store.text(r, "parentId").equals(parentId));
    }

    /** The parent picker's tree (NewSuperEquipmentActivity): the meters under a parent, each with its own. */
    private static JsonArray meterTree(Store store, String itemId, String type, String parentId) {
        JsonArray out = new JsonArray();
        for (JsonObject m : metersUnder(store, itemId, type, parentId)) {
            JsonObject o = new JsonObject();
            o.addProperty("equipmentId", Store.text(m, "id"));
            o.addProperty("equipmentName", Store.text(m, "equipmentName"));
            o.addProperty("equipmentLevel", Store.text(m, "equipmentLevel"));
            o.add("childEquipmentList", meterTree(store, itemId, type, Store.text(m, "id")));
            out.add(o);
        }
        return out;
    }

    /** What each meter used by its readings in the records of recordsIn(). */
    private static java.util.Map<String, BigDecimal> used(Exchange ex) {
        java.util.Map<String, BigDecimal> used = new java.util.HashMap<>();
        for (JsonObject r : recordsIn(ex)) {
            for (JsonObject t : tasks(ex.store(), r)) {
                if (!Store.text(t, "thisUsage").isEmpty()) {
                    used.merge(Store.text(t, "equipmentId"), new BigDecimal(Store.text(t, "thisUsage")), BigDecimal::add);
                }
            }
        }
        return used;
    }

    /** The usage rows of the meters of the project and type under a parent: what each used. */
    private static List<JsonObject> usageRows(Exchange ex, String parentId, java.util.Map<String, BigDecimal> used) {
        Store store = ex.store();
        JsonObject item = itemOf(store, ex.str("itemId"));
        List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonObject m : item == null ? List.<JsonObject>of() : metersUnder(store, Store.text(item, "id"), ex.str("taskType"), parentId)) {
            String sum = used.getOrDefault(Store.text(m, "id"), BigDecimal.ZERO).stripTrailingZeros().toPlainString();
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.text(m, "id"));
            o.addProperty("name", Store.text(m, "equipmentName"));
            o.addProperty("isHaveChildEquipment", store.rows("meter", x -> Store.text(x, "parentId").equals(Store.text(m, "id"))).isEmpty() ? "0" : "1");
            o.addProperty("equipmentState", Store.text(m, "equipmentState"));
            o.addProperty("lastReading", Store.text(m, "initialValue"));
            o.addProperty("thisReading", Store.text(m, "lastReading"));
            o.addProperty("usedNum", sum);
            o.addProperty("usageAmount", sum);
            out.add(o);
        }
        return out;
    }

    /**
     * A meter's sub-meters in usage()'s window (YongLiangSheBeiTongji3PageActivity): a page of what
     * each used, what they used together, what the meter itself used (its row in usage()) and the
     * difference, the meter's usage its sub-meters don't account for.
     */
    private static Object subUsage(Exchange ex) {
        ex.user();
        java.util.Map<String, BigDecimal> used = used(ex);
        List<JsonObject> rows = usageRows(ex, ex.str("taskEquipmentId"), used);
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject o : rows) {
            sum = sum.add(new BigDecimal(Store.text(o, "usageAmount")));
            // this list marks a stopped meter with true
            o.addProperty("equipmentState", "0".equals(Store.text(o, "equipmentState")));
        }
        BigDecimal parent = used.getOrDefault(ex.str("taskEquipmentId"), BigDecimal.ZERO);
        StandInServer.Page page = ex.page(rows);
        JsonObject list = new JsonObject();
        list.addProperty("pages", String.valueOf(page.pages()));
        list.add("records", page.rows);
        JsonObject o = new JsonObject();
        o.addProperty("usageAmount", sum.stripTrailingZeros().toPlainString());
        o.addProperty("parentUsageAmount", parent.stripTrailingZeros().toPlainString());
        o.addProperty("difference", parent.subtract(sum).stripTrailingZeros().toPlainString());
        o.add("childList", list);
        return o;
    }
}
