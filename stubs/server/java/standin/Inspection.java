/*
 * The stand-in server's endpoints for inspection.
 *
 * Tables: "insRoute" (an inspection route: name and department), "insPoint" (its points, in
 * order), "insContent" (the check items of a point), "insArray" (rosters that issue tasks of a
 * route to people: arrayType "0" day loop by weekday, "1" day one-off, "2" month one-off, "3"
 * month loop), "insDes" (the issued tasks, each with a copy of the route's points and items and
 * their results; desType "0" day task, "1" month task, "2" quick inspection), "insSetting" (the
 * GPS switch per company and project). Photos come through the shared upload endpoint (Profile).
 *
 * Task status (desStatus): "0" not claimed, "1" claimed, "2" done, "3" done with faults, "5"
 * overdue (a task still at 0 or 1 whose time window has passed). A point's status: "0" open, "1"
 * checked, "3" checked with a fault; an item's result: "0" open, "1" normal, "3" fault.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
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

public final class Inspection {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    /** The answer when someone acts on a task that is not (or no longer) theirs. */
    static final String NOT_YOURS = "120104";
    static final String BAD = "1";

    private static final String P = "property-item-web/";

    private Inspection() {
    }

    static void install(StandInServer s) {
        // routes, points, check items
        s.route(P + "task/set/des/list", Inspection::routeList);
        s.route(P + "task/set/des/addAll", Inspection::routeAdd);
        s.route(P + "task/set/des/detail", ex -> routeDetail(ex, route(ex, ex.str("id"))));
        s.route(P + "task/set/des/update", Inspection::routeUpdate);
        s.route(P + "task/set/des/delete", Inspection::routeDelete);
        s.route(P + "task/set/position/list/v2", ex -> pointList(ex.store(), route(ex, ex.str("desId"))));
        s.route(P + "task/set/position/add/v2", Inspection::pointAdd);
        s.route(P + "task/set/position/detail", ex -> point(ex, ex.str("id")));
        s.route(P + "task/set/position/update", Inspection::pointUpdate);
        s.route(P + "task/set/position/delete", Inspection::pointDelete);
        s.route(P + "task/set/position/sort", Inspection::pointSort);
        s.route(P + "task/set/position/content/list", ex -> contents(ex.store(), ex.str("id")));
        s.route(P + "task/set/position/content/add", Inspection::contentAdd);
        s.route(P + "task/set/position/content/update", Inspection::contentUpdate);
        s.route(P + "task/set/position/content/delete", Inspection::contentDelete);
        s.route(P + "task/set/detail", Inspection::gps);
        s.route(P + "task/set/update", Inspection::gpsUpdate);
        // rosters
        s.routePrefix(P + "task/array/", Inspection::roster);
        // issued tasks
        s.route(P + "task/des/user/list", ex -> desPage(ex, forUser(ex)));
        s.route(P + "task/des/list", ex -> desPage(ex, d -> true));
        s.route(P + "task/des/count/userTotalDetail", ex -> desPage(ex, byUser(ex.str("userId"))));
        s.route(P + "task/des/user/getDes", Inspection::claim);
        s.route(P + "task/des/changUser", ex -> changeUser(ex, des(ex, ex.str("desId")), ex.str("userId")));
        s.route(P + "task/des/workList/changUser", Inspection::handOver);
        s.route(P + "task/des/delete", ex -> {
            ex.store().remove("insDes", Store.text(des(ex, ex.str("id")), "id"));
            return null;
        });
        s.route(P + "task/des/detail", ex -> desDetail(ex, des(ex, ex.str("id"))));
        s.route(P + "task/des/detail/positionList", ex -> desDetail(ex, des(ex, ex.str("id"))));
        s.route(P + "task/des/position/detail", Inspection::desPointDetail);
        s.route(P + "task/des/positionContent/ok", Inspection::contentOk);
        s.route(P + "task/des/positionContent/error", Inspection::contentFault);
        s.route(P + "task/des/position/ok", Inspection::pointOk);
        s.route(P + "task/des/position/line/submit", Inspection::offlineSubmit);
        s.route(P + "task/des/addTimeOutReason", Inspection::overdueReason);
        s.route(P + "task/des/count", Inspection::count);
        // quick inspection
        s.route(P + "FastTask/getFastTaskTypeList", Inspection::faultTypes);
        s.route(P + "FastTask/add", Inspection::quickAdd);
        s.route(P + "FastTask/getFastTaskStatistics", ex -> quickStatistics(ex, false));
        s.route(P + "FastTask/getFastTaskStatistics/status", ex -> quickStatistics(ex, true));
        s.route(P + "FastTask/getFastTaskStatistics/userTotalDetail", Inspection::quickUserDetail);
    }

    // ================================================================== helpers for tests and tries

    /**
     * A route of the department with its points; each point is "name" or "name:item1|item2" (a
     * point without items gets one item named after it). Returns the route.
     */
    public static JsonObject addRoute(Store store, String companyId, String depId, String name, String... points) {
        JsonObject route = new JsonObject();
        route.addProperty("companyId", companyId);
        route.addProperty("companyDepId", depId);
        route.addProperty("taskDes", name);
        store.insert("insRoute", route);
        int sort = 0;
        for (String p : points) {
            String[] parts = p.split(":", 2);
            JsonObject point = new JsonObject();
            point.addProperty("positionName", parts[0]);
            point.addProperty("positionDes", parts[0]);
            point.addProperty("positionPic", "");
            point.addProperty("latitude", "");
            point.addProperty("longitude", "");
            JsonArray items = new JsonArray();
            for (String item : (parts.length > 1 ? parts[1] : parts[0]).split("\\|")) {
                JsonObject c = new JsonObject();
                c.addProperty("contentDes", item);
                items.add(c);
            }
            insertPoint(store, Store.text(route, "id"), point, items, sort++);
        }
        return route;
    }

    /** Sets a route point's place (what the map picker would give). */
    public static void placePoint(Store store, JsonObject route, String pointName, double lat, double lng) {
        for (JsonObject p : points(store, Store.text(route, "id"))) {
            if (pointName.equals(Store.text(p, "positionName"))) {
                p.addProperty("latitude", String.valueOf(lat));
                p.addProperty("longitude", String.valueOf(lng));
            }
        }
    }

    /**
     * A one-off day roster of the route for today (what 任务生成 stores): count tasks of the given
     * minutes each from the start time, offered to the users. Returns the issued tasks.
     */
    public static List<JsonObject> scheduleToday(Store store, JsonObject route, LocalTime start, int minutes,
                                                 int count, Store.User... users) {
        JsonObject array = new JsonObject();
        array.addProperty("companyId", Store.text(route, "companyId"));
        array.addProperty("arrayType", "1");
        array.addProperty("desId", Store.text(route, "id"));
        StringBuilder ids = new StringBuilder();
        for (Store.User u : users) {
            ids.append(ids.length() > 0 ? "," : "").append(u.id);
        }
        array.addProperty("loopUsers", ids.toString());
        array.addProperty("timeTip", LocalDate.now().format(DAY));
        array.addProperty("timeStart", start.toString().substring(0, 5));
        array.addProperty("timeSpace", String.valueOf(minutes));
        array.addProperty("loopTimes", String.valueOf(count));
        store.insert("insArray", array);
        return issue(store, array);
    }

    /**
     * scheduleToday with windows chosen from the clock: open ones from the current minute, sharing
     * the rest of the day (an hour at most each), the first open now; or, not open, one-minute
     * windows from midnight, all over by now. The windows are the day's and the app lists its own
     * day, so a run must not cross midnight: while an open window (or the rest of the day) would
     * be under three minutes it first waits for the next day, and for windows from midnight until
     * they are over.
     */
    public static List<JsonObject> scheduleNow(Store store, JsonObject route, boolean open, int count,
                                               Store.User... users) {
        int minute = LocalTime.now().toSecondOfDay() / 60;
        while ((24 * 60 - minute) / (open ? count : 1) < 3 || !open && minute < count) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            minute = LocalTime.now().toSecondOfDay() / 60;
        }
        return open ? scheduleToday(store, route, LocalTime.ofSecondOfDay(minute * 60L), Math.min(60, (24 * 60 - minute) / count), count, users)
                : scheduleToday(store, route, LocalTime.MIDNIGHT, 1, count, users);
    }

    /**
     * What claiming a task and checking every point and item as normal through the app leaves
     * (each point with the given picture URL).
     */
    public static void checkAll(Store store, JsonObject des, Store.User user, String picture) {
        des.addProperty("userId", user.id);
        des.addProperty("userName", user.name);
        des.addProperty("desStatus", "1");
        for (JsonElement p : des.getAsJsonArray("taskPositionList")) {
            for (JsonElement c : p.getAsJsonObject().getAsJsonArray("taskPositionContentList")) {
                c.getAsJsonObject().addProperty("contentResult", "1");
            }
            finishPoint(des, p.getAsJsonObject(), picture, Store.now(), "");
        }
    }

    /** The issued tasks, as the server holds them. */
    public static List<JsonObject> tasks(Store store) {
        return store.rows("insDes");
    }

    /** The effective status of an issued task (see the file comment). */
    public static String status(JsonObject des) {
        String s = Store.text(des, "desStatus");
        if (("0".equals(s) || "1".equals(s)) && !Store.text(des, "timeEnd").isEmpty()
                && LocalDateTime.parse(Store.text(des, "timeEnd"), TIME).isBefore(LocalDateTime.now())) {
            return "5";
        }
        return s;
    }

    // ================================================================== routes, points, items

    private static JsonObject route(Exchange ex, String id) {
        ex.user();
        JsonObject route = ex.store().row("insRoute", id);
        if (route == null) {
            throw new Reply.Failure(Reply.fail(BAD, "巡检任务不存在"));
        }
        return route;
    }

    private static List<JsonObject> points(Store store, String routeId) {
        List<JsonObject> list = store.rows("insPoint", p -> routeId.equals(Store.text(p, "routeId")));
        list.sort(Comparator.comparingInt(p -> p.get("sort").getAsInt()));
        return list;
    }

    private static JsonObject insertPoint(Store store, String routeId, JsonObject from, JsonArray items, int sort) {
        JsonObject point = new JsonObject();
        point.addProperty("routeId", routeId);
        Store.copy(point, from, "positionName", "positionDes", "positionPic", "latitude", "longitude");
        point.addProperty("sort", sort);
        store.insert("insPoint", point);
        if (items != null) {
            for (JsonElement e : items) {
                String des = Store.text(e.getAsJsonObject(), "contentDes");
                if (!des.isEmpty()) {
                    addContent(store, Store.text(point, "id"), des);
                }
            }
        }
        return point;
    }

    private static void addContent(Store store, String pointId, String des) {
        JsonObject c = new JsonObject();
        c.addProperty("positionId", pointId);
        c.addProperty("contentDes", des);
        store.insert("insContent", c);
    }

    private static String depName(Store store, String depId) {
        return Store.text(store.row("dep", depId), "depName");
    }

    /** The department and every department under it. */
    private static Set<String> subtree(Store store, String depId) {
        Set<String> out = new LinkedHashSet<>();
        List<String> todo = new ArrayList<>();
        todo.add(depId);
        while (!todo.isEmpty()) {
            String id = todo.remove(0);
            if (out.add(id)) {
                for (JsonObject d : store.rows("dep", d -> id.equals(Store.text(d, "parentId")))) {
                    todo.add(Store.text(d, "id"));
                }
            }
        }
        return out;
    }

    /** The departments a request names (a list or one id); null means all ("0" or none). */
    private static Set<String> depScope(Store store, JsonElement deps) {
        List<String> ids = new ArrayList<>();
        if (deps != null && deps.isJsonArray()) {
            deps.getAsJsonArray().forEach(e -> ids.add(e.getAsString()));
        } else if (deps != null && !deps.isJsonNull()) {
            ids.addAll(List.of(deps.getAsString().split(",")));
        }
        if (ids.isEmpty() || ids.contains("0")) {
            return null;
        }
        Set<String> out = new LinkedHashSet<>();
        ids.forEach(id -> out.addAll(subtree(store, id)));
        return out;
    }

    /** One page of the list (pageNum from 1, pageSize), with the page count in "pages". */
    private static Object page(Exchange ex, List<JsonObject> all) {
        StandInServer.Page p = ex.page(all);
        return Reply.ok(p.rows).with("pages", p.pages());
    }

    private static int parse(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Object routeList(Exchange ex) {
        Store.User u = ex.user();
        String companyId = ex.str("companyId").isEmpty() ? u.defaultCompanyId : ex.str("companyId");
        Set<String> scope = depScope(ex.store(), ex.body().get("companyDepId"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : ex.store().rows("insRoute", r -> companyId.equals(Store.text(r, "companyId")))) {
            if (scope != null && !scope.contains(Store.text(r, "companyDepId"))) {
                continue;
            }
            JsonObject o = Store.copy(new JsonObject(), r, "id", "taskDes", "companyDepId");
            o.addProperty("companyDepName", depName(ex.store(), Store.text(r, "companyDepId")));
            JsonArray points = new JsonArray();
            for (JsonObject p : points(ex.store(), Store.text(r, "id"))) {
                points.add(Store.copy(new JsonObject(), p, "id", "positionName"));
            }
            o.add("taskSetDesPositionList", points);
            out.add(o);
        }
        return page(ex, out);
    }

    private static Object routeAdd(Exchange ex) {
        Store.User u = ex.user();
        String name = ex.str("taskDes");
        String depId = ex.str("companyDepId");
        if (name.isEmpty() || depId.isEmpty()) {
            return Reply.fail(BAD, "请填写任务名称和部门");
        }
        JsonElement list = ex.body().get("taskSetDesPositionAddList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            return Reply.fail(BAD, "请添加巡检点");
        }
        JsonObject route = new JsonObject();
        route.addProperty("companyId", ex.str("companyId").isEmpty() ? u.defaultCompanyId : ex.str("companyId"));
        route.addProperty("companyDepId", depId);
        route.addProperty("taskDes", name);
        ex.store().insert("insRoute", route);
        int sort = 0;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            JsonElement items = p.get("contents");
            insertPoint(ex.store(), Store.text(route, "id"), p, items != null && items.isJsonArray() ? items.getAsJsonArray() : null, sort++);
        }
        return null;
    }

    private static Object routeDetail(Exchange ex, JsonObject route) {
        JsonObject o = Store.copy(new JsonObject(), route, "id", "taskDes", "companyDepId");
        o.addProperty("companyDepName", depName(ex.store(), Store.text(route, "companyDepId")));
        return o;
    }

    private static Object routeUpdate(Exchange ex) {
        JsonObject route = route(ex, ex.str("id"));
        if (ex.str("taskDes").isEmpty()) {
            return Reply.fail(BAD, "请输入任务名称");
        }
        route.addProperty("taskDes", ex.str("taskDes"));
        if (!ex.str("companyDepId").isEmpty()) {
            route.addProperty("companyDepId", ex.str("companyDepId"));
        }
        return null;
    }

    private static Object routeDelete(Exchange ex) {
        JsonObject route = route(ex, ex.str("id"));
        String id = Store.text(route, "id");
        for (JsonObject p : points(ex.store(), id)) {
            removePoint(ex.store(), Store.text(p, "id"));
        }
        for (JsonObject a : ex.store().rows("insArray", a -> id.equals(Store.text(a, "desId")))) {
            ex.store().remove("insArray", Store.text(a, "id"));
        }
        ex.store().remove("insRoute", id);
        return null;
    }

    private static Object pointList(Store store, JsonObject route) {
        JsonArray out = new JsonArray();
        for (JsonObject p : points(store, Store.text(route, "id"))) {
            JsonObject o = pointJson(p);
            o.add("taskSetPositionContentList", contents(store, Store.text(p, "id")));
            out.add(o);
        }
        return out;
    }

    private static JsonObject pointJson(JsonObject p) {
        return Store.copy(new JsonObject(), p, "id", "positionName", "positionDes", "positionPic", "latitude", "longitude");
    }

    private static JsonObject point(Exchange ex, String id) {
        ex.user();
        JsonObject p = ex.store().row("insPoint", id);
        if (p == null) {
            throw new Reply.Failure(Reply.fail(BAD, "巡检点不存在"));
        }
        return p;
    }

    private static JsonArray contents(Store store, String pointId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : store.rows("insContent", c -> pointId.equals(Store.text(c, "positionId")))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.text(c, "id"));
            o.addProperty("positionId", pointId);
            o.addProperty("contentDes", Store.text(c, "contentDes"));
            out.add(o);
        }
        return out;
    }

    private static Object pointAdd(Exchange ex) {
        JsonObject route = route(ex, ex.str("desId"));
        if (ex.str("positionName").isEmpty() || ex.str("positionDes").isEmpty()) {
            return Reply.fail(BAD, "请填写巡检点名称和位置");
        }
        JsonObject from = placeOf(ex);
        JsonElement items = ex.body().get("taskSetPositionContentList");
        insertPoint(ex.store(), Store.text(route, "id"), from, items != null && items.isJsonArray() ? items.getAsJsonArray() : null,
                points(ex.store(), Store.text(route, "id")).size());
        return null;
    }

    /** Name, place and picture of a point as sent; a coordinate of 0 or less means none. */
    private static JsonObject placeOf(Exchange ex) {
        JsonObject from = Store.copy(new JsonObject(), ex.body(), "positionName", "positionDes", "positionPic");
        for (String key : new String[]{"latitude", "longitude"}) {
            String v = ex.str(key);
            double d;
            try {
                d = Double.parseDouble(v);
            } catch (NumberFormatException e) {
                d = 0;
            }
            from.addProperty(key, d > 0 ? v : "");
        }
        return from;
    }

    private static Object pointUpdate(Exchange ex) {
        JsonObject p = point(ex, ex.str("id"));
        if (ex.str("positionName").isEmpty() || ex.str("positionDes").isEmpty()) {
            return Reply.fail(BAD, "请填写巡检点名称和位置");
        }
        JsonObject from = placeOf(ex);
        Store.copy(p, from, "positionName", "positionDes", "positionPic");
        if (!Store.text(from, "latitude").isEmpty() && !Store.text(from, "longitude").isEmpty()) {
            Store.copy(p, from, "latitude", "longitude");
        }
        return null;
    }

    private static Object pointDelete(Exchange ex) {
        JsonObject p = point(ex, ex.str("id"));
        if (points(ex.store(), Store.text(p, "routeId")).size() <= 1) {
            return Reply.fail(BAD, "巡检任务下必须保留一个巡检点");
        }
        removePoint(ex.store(), Store.text(p, "id"));
        return null;
    }

    private static void removePoint(Store store, String id) {
        for (JsonObject c : store.rows("insContent", c -> id.equals(Store.text(c, "positionId")))) {
            store.remove("insContent", Store.text(c, "id"));
        }
        store.remove("insPoint", id);
    }

    private static Object pointSort(Exchange ex) {
        route(ex, ex.str("desId"));
        JsonElement list = ex.body().get("taskSetPositionList");
        int sort = 0;
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject p = ex.store().row("insPoint", Store.text(e.getAsJsonObject(), "id"));
                if (p != null) {
                    p.addProperty("sort", sort++);
                }
            }
        }
        return null;
    }

    private static Object contentAdd(Exchange ex) {
        JsonObject p = point(ex, ex.str("positionId"));
        if (ex.str("contentDes").isEmpty()) {
            return Reply.fail(BAD, "巡检内容不能为空");
        }
        addContent(ex.store(), Store.text(p, "id"), ex.str("contentDes"));
        return null;
    }

    private static Object contentUpdate(Exchange ex) {
        ex.user();
        // the app sends the item's own id as "positionId"
        JsonObject c = ex.store().row("insContent", ex.str("positionId"));
        if (c == null) {
            return Reply.fail(BAD, "巡检项不存在");
        }
        if (ex.str("contentDes").isEmpty()) {
            return Reply.fail(BAD, "巡检内容不能为空");
        }
        c.addProperty("contentDes", ex.str("contentDes"));
        return null;
    }

    private static Object contentDelete(Exchange ex) {
        ex.user();
        JsonObject c = ex.store().row("insContent", ex.str("id"));
        if (c == null) {
            return Reply.fail(BAD, "巡检项不存在");
        }
        String pointId = Store.text(c, "positionId");
        if (ex.store().rows("insContent", o -> pointId.equals(Store.text(o, "positionId"))).size() <= 1) {
            return Reply.fail(BAD, "巡检点下必须保留一个巡检项");
        }
        ex.store().remove("insContent", ex.str("id"));
        return null;
    }

    private static JsonObject setting(Exchange ex) {
        Store.User u = ex.user();
        String companyId = ex.str("companyId").isEmpty() ? u.defaultCompanyId : ex.str("companyId");
        String itemId = ex.str("itemId");
        List<JsonObject> rows = ex.store().rows("insSetting", r -> companyId.equals(Store.text(r, "companyId"))
                && itemId.equals(Store.text(r, "itemId")));
        if (!rows.isEmpty()) {
            return rows.get(0);
        }
        JsonObject r = new JsonObject();
        r.addProperty("companyId", companyId);
        r.addProperty("itemId", itemId);
        r.addProperty("locationStatus", "0");
        return ex.store().insert("insSetting", r);
    }

    private static Object gps(Exchange ex) {
        JsonObject o = new JsonObject();
        o.addProperty("locationStatus", Store.text(setting(ex), "locationStatus"));
        return o;
    }

    private static Object gpsUpdate(Exchange ex) {
        String status = ex.str("locationStatus");
        if (!"0".equals(status) && !"1".equals(status)) {
            return Reply.fail(BAD, "参数错误");
        }
        setting(ex).addProperty("locationStatus", status);
        return null;
    }

    // ================================================================== rosters

    /** task/array/{single|loop|month|month/loop}/{add|update|delete|detail} and total/list. */
    private static Object roster(Exchange ex) {
        Store.User u = ex.user();
        String tail = ex.tail();
        if (tail.equals("total/list")) {
            return rosterList(ex);
        }
        int slash = tail.lastIndexOf('/');
        String kind = tail.substring(0, Math.max(0, slash));
        String action = tail.substring(slash + 1);
        String type;
        switch (kind) {
            case "loop":
                type = "0";
                break;
            case "single":
                type = "1";
                break;
            case "month":
                type = "2";
                break;
            case "month/loop":
                type = "3";
                break;
            default:
                return Reply.status(404, "no such endpoint: " + ex.path);
        }
        if (action.equals("add")) {
            JsonObject array = new JsonObject();
            array.addProperty("companyId", ex.str("companyId").isEmpty() ? u.defaultCompanyId : ex.str("companyId"));
            array.addProperty("arrayType", type);
            String error = fill(ex, array, type);
            if (error != null) {
                return Reply.fail(BAD, error);
            }
            ex.store().insert("insArray", array);
            issue(ex.store(), array);
            return rosterDetail(ex.store(), array);
        }
        JsonObject array = ex.store().row("insArray", ex.str("id"));
        if (array == null || !type.equals(Store.text(array, "arrayType"))) {
            return Reply.fail(BAD, "排班不存在");
        }
        switch (action) {
            case "detail":
                return rosterDetail(ex.store(), array);
            case "update":
                if (ex.str("loopUsers").isEmpty()) {
                    return Reply.fail(BAD, "请选择人员");
                }
                array.addProperty("loopUsers", ex.str("loopUsers"));
                for (JsonObject d : ex.store().rows("insDes", d -> Store.text(array, "id").equals(Store.text(d, "arrayId"))
                        && "0".equals(status(d)))) {
                    offer(ex.store(), d, ex.str("loopUsers"));
                }
                return rosterDetail(ex.store(), array);
            case "delete":
                for (JsonObject d : ex.store().rows("insDes", d -> Store.text(array, "id").equals(Store.text(d, "arrayId"))
                        && "0".equals(status(d)))) {
                    ex.store().remove("insDes", Store.text(d, "id"));
                }
                ex.store().remove("insArray", Store.text(array, "id"));
                return null;
            default:
                return Reply.status(404, "no such endpoint: " + ex.path);
        }
    }

    /** Copies a new roster's fields from the request; an error text when something is missing. */
    private static String fill(Exchange ex, JsonObject array, String type) {
        if (ex.store().row("insRoute", ex.str("desId")) == null) {
            return "请选择巡检任务";
        }
        if (ex.str("loopUsers").isEmpty()) {
            return "请选择人员";
        }
        Store.copy(array, ex.body(), "desId", "loopUsers");
        String[] keys = type.equals("0") ? new String[]{"loopTip", "timeStart", "timeSpace", "loopTimes"}
                : type.equals("1") ? new String[]{"timeTip", "timeStart", "timeSpace", "loopTimes"}
                : type.equals("2") ? new String[]{"timeStart", "timeEnd"}
                : new String[]{"timeStart", "timeEnd", "times"};
        for (String key : keys) {
            if (ex.str(key).isEmpty()) {
                return "请填写完整的排班信息";
            }
            array.addProperty(key, ex.str(key));
        }
        try {
            if (type.equals("0") || type.equals("1")) {
                LocalTime.parse(ex.str("timeStart"));
                if (Integer.parseInt(ex.str("timeSpace")) <= 0 || Integer.parseInt(ex.str("loopTimes")) <= 0) {
                    return "间隔时长和巡检次数须大于0";
                }
            }
            if (type.equals("1")) {
                for (String d : ex.str("timeTip").split(",")) {
                    LocalDate.parse(d.trim());
                }
            }
            if (type.equals("2") && LocalDate.parse(ex.str("timeEnd")).isBefore(LocalDate.parse(ex.str("timeStart")))) {
                return "结束日期不能小于开始日期";
            }
            if (type.equals("3") && Integer.parseInt(ex.str("timeEnd")) < Integer.parseInt(ex.str("timeStart"))) {
                return "结束日期不能小于开始日期";
            }
        } catch (RuntimeException e) {
            return "排班时间格式错误";
        }
        array.addProperty("issuedUntil", LocalDate.now().minusDays(1).format(DAY));
        return null;
    }

    private static Object rosterDetail(Store store, JsonObject a) {
        JsonObject route = store.row("insRoute", Store.text(a, "desId"));
        JsonObject des = Store.copy(new JsonObject(), route, "id", "taskDes", "companyDepId");
        des.addProperty("companyDepName", depName(store, Store.text(route, "companyDepId")));
        JsonObject o = new JsonObject();
        o.add("des", des);
        o.addProperty("loopUsers", Store.text(a, "loopUsers"));
        o.addProperty("loopUserNames", names(store, Store.text(a, "loopUsers")));
        String type = Store.text(a, "arrayType");
        Store.copy(o, a, "timeTip", "loopTip");
        if (type.equals("0") || type.equals("1")) {
            String day = type.equals("1") ? Store.text(a, "timeTip").split(",")[0] : Store.text(a, "createTime").substring(0, 10);
            o.addProperty("timeStart", day + " " + Store.text(a, "timeStart"));
            o.addProperty("timeEnd", "");
        } else {
            Store.copy(o, a, "timeStart", "timeEnd");
        }
        return Store.copy(o, a, "timeSpace", "loopTimes", "times");
    }

    private static Object rosterList(Exchange ex) {
        Store.User u = ex.user();
        String companyId = ex.str("companyId").isEmpty() ? u.defaultCompanyId : ex.str("companyId");
        Set<String> scope = depScope(ex.store(), ex.body().get("depId"));
        Set<String> types = new LinkedHashSet<>();
        JsonElement t = ex.body().get("arrayTypes");
        if (t != null && t.isJsonArray()) {
            t.getAsJsonArray().forEach(e -> types.add(e.getAsString()));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : ex.store().rows("insArray", a -> companyId.equals(Store.text(a, "companyId")))) {
            JsonObject route = ex.store().row("insRoute", Store.text(a, "desId"));
            String type = Store.text(a, "arrayType");
            if (route == null || (scope != null && !scope.contains(Store.text(route, "companyDepId")))
                    || (!types.isEmpty() && !types.contains(type))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("arrayId", Store.text(a, "id"));
            o.addProperty("arrayType", type);
            o.addProperty("desName", Store.text(route, "taskDes"));
            o.addProperty("depName", depName(ex.store(), Store.text(route, "companyDepId")));
            o.addProperty("userNames", names(ex.store(), Store.text(a, "loopUsers")));
            JsonArray zones = new JsonArray();
            switch (type) {
                case "0":
                    o.addProperty("timeTip", Store.text(a, "loopTip").replace(",", ""));
                    windows(a, LocalDate.now()).forEach(w -> zones.add(w[0].toLocalTime() + "-" + w[1].toLocalTime()));
                    break;
                case "1":
                    o.addProperty("timeTip", Store.text(a, "timeTip"));
                    windows(a, LocalDate.now()).forEach(w -> zones.add(w[0].toLocalTime() + "-" + w[1].toLocalTime()));
                    break;
                case "2":
                    o.addProperty("timeTip", Store.text(a, "timeStart") + "至" + Store.text(a, "timeEnd"));
                    break;
                default:
                    o.addProperty("timeTip", "每月" + Store.text(a, "timeStart") + "日-" + Store.text(a, "timeEnd") + "日");
                    o.addProperty("times", Store.text(a, "times"));
            }
            o.add("timeZones", zones);
            out.add(o);
        }
        return page(ex, out);
    }

    private static String names(Store store, String ids) {
        StringBuilder b = new StringBuilder();
        for (String id : ids.split(",")) {
            Store.User u = store.user(id.trim());
            if (u != null) {
                b.append(b.length() > 0 ? "," : "").append(u.name);
            }
        }
        return b.toString();
    }

    /** The task windows of a day roster on a day: loopTimes windows of timeSpace minutes from timeStart. */
    private static List<LocalDateTime[]> windows(JsonObject a, LocalDate day) {
        List<LocalDateTime[]> out = new ArrayList<>();
        LocalDateTime start = day.atTime(LocalTime.parse(Store.text(a, "timeStart")));
        int space = parse(Store.text(a, "timeSpace"), 60);
        LocalDateTime dayEnd = day.atTime(23, 59, 59);
        for (int i = 0; i < parse(Store.text(a, "loopTimes"), 1); i++) {
            LocalDateTime from = start.plusMinutes((long) i * space);
            if (from.isAfter(dayEnd)) {
                break;
            }
            LocalDateTime to = from.plusMinutes(space).minusSeconds(1);
            out.add(new LocalDateTime[]{from, to.isAfter(dayEnd) ? dayEnd : to});
        }
        return out;
    }

    /**
     * Issues a roster's tasks: one-off rosters all at once, a weekday loop for every matching
     * day up to today (called again by every task query, so the days as they come).
     */
    static List<JsonObject> issue(Store store, JsonObject a) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject route = store.row("insRoute", Store.text(a, "desId"));
        if (route == null) {
            return out;
        }
        switch (Store.text(a, "arrayType")) {
            case "0": {
                LocalDate from = LocalDate.parse(Store.text(a, "issuedUntil")).plusDays(1);
                Set<String> days = new LinkedHashSet<>(List.of(Store.text(a, "loopTip").split(",")));
                for (LocalDate d = from; !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
                    // the app's weekday digits: 1 Sunday ... 7 Saturday
                    if (days.contains(String.valueOf(d.getDayOfWeek().getValue() % 7 + 1))) {
                        for (LocalDateTime[] w : windows(a, d)) {
                            out.add(newTask(store, a, route, "0", w[0], w[1]));
                        }
                    }
                }
                a.addProperty("issuedUntil", LocalDate.now().format(DAY));
                break;
            }
            case "1":
                for (String day : Store.text(a, "timeTip").split(",")) {
                    for (LocalDateTime[] w : windows(a, LocalDate.parse(day.trim()))) {
                        out.add(newTask(store, a, route, "0", w[0], w[1]));
                    }
                }
                break;
            case "2":
                out.add(newTask(store, a, route, "1", LocalDate.parse(Store.text(a, "timeStart")).atStartOfDay(),
                        LocalDate.parse(Store.text(a, "timeEnd")).atTime(23, 59, 59)));
                break;
            default: {
                YearMonth month = YearMonth.now();
                for (int i = 0; i < parse(Store.text(a, "times"), 1); i++, month = month.plusMonths(1)) {
                    int first = Math.min(parse(Store.text(a, "timeStart"), 1), month.lengthOfMonth());
                    int last = Math.min(parse(Store.text(a, "timeEnd"), 1), month.lengthOfMonth());
                    out.add(newTask(store, a, route, "1", month.atDay(first).atStartOfDay(), month.atDay(last).atTime(23, 59, 59)));
                }
            }
        }
        return out;
    }

    private static JsonObject newTask(Store store, JsonObject a, JsonObject route, String desType, LocalDateTime from, LocalDateTime to) {
        JsonObject d = new JsonObject();
        d.addProperty("companyId", Store.text(a, "companyId"));
        d.addProperty("arrayId", Store.text(a, "id"));
        d.addProperty("arrayType", Store.text(a, "arrayType"));
        d.addProperty("desId", Store.text(route, "id"));
        d.addProperty("desName", Store.text(route, "taskDes"));
        d.addProperty("desType", desType);
        d.addProperty("desStatus", "0");
        d.addProperty("companyDepId", Store.text(route, "companyDepId"));
        d.addProperty("companyDepName", depName(store, Store.text(route, "companyDepId")));
        d.addProperty("timeStart", from.format(TIME));
        d.addProperty("timeEnd", to.format(TIME));
        d.addProperty("userId", "");
        d.addProperty("userName", "");
        d.addProperty("timeFinish", "");
        d.addProperty("outTimeReason", "");
        offer(store, d, Store.text(a, "loopUsers"));
        JsonArray positions = new JsonArray();
        for (JsonObject p : points(store, Store.text(route, "id"))) {
            JsonObject o = pointJson(p);
            o.addProperty("id", store.newId());
            o.addProperty("positionId", Store.text(p, "id"));
            o.addProperty("desStatus", "0");
            o.addProperty("desPic", "");
            o.addProperty("timeFinish", "");
            o.addProperty("timeFinishOnline", "");
            JsonArray items = new JsonArray();
            for (JsonElement c : contents(store, Store.text(p, "id"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", store.newId());
                item.addProperty("contentDes", Store.text(c.getAsJsonObject(), "contentDes"));
                item.addProperty("contentResult", "0");
                items.add(item);
            }
            o.add("taskPositionContentList", items);
            positions.add(o);
        }
        d.add("taskPositionList", positions);
        return store.insert("insDes", d);
    }

    private static void offer(Store store, JsonObject d, String userIds) {
        d.addProperty("usersId", userIds);
        d.addProperty("usersName", names(store, userIds));
    }

    // ================================================================== issued tasks

    private static void issueLoops(Store store) {
        for (JsonObject a : store.rows("insArray", a -> "0".equals(Store.text(a, "arrayType")))) {
            issue(store, a);
        }
    }

    private static JsonObject des(Exchange ex, String id) {
        ex.user();
        JsonObject d = ex.store().row("insDes", id);
        if (d == null) {
            throw new Reply.Failure(Reply.fail(BAD, "任务不存在"));
        }
        return d;
    }

    private static Predicate<JsonObject> forUser(Exchange ex) {
        String me = ex.user().id;
        return d -> me.equals(Store.text(d, "userId"))
                || (Store.text(d, "userId").isEmpty() && List.of(Store.text(d, "usersId").split(",")).contains(me));
    }

    private static Predicate<JsonObject> byUser(String userId) {
        return d -> userId.isEmpty() || userId.equals(Store.text(d, "userId"));
    }

    /** The tasks of the company that the request's filters (departments, dates, type, status) keep. */
    private static List<JsonObject> filtered(Exchange ex, Predicate<JsonObject> who) {
        Store.User u = ex.user();
        Store store = ex.store();
        issueLoops(store);
        String companyId = ex.str("companyId").isEmpty() ? u.defaultCompanyId : ex.str("companyId");
        Set<String> scope = depScope(store, ex.body().get("companyDepIdList"));
        String from = ex.str("timeTipStart");
        String to = ex.str("timeTipEnd");
        String type = ex.str("desType");
        Set<String> statuses = new LinkedHashSet<>();
        JsonElement sl = ex.body().get("desStatusList");
        if (sl != null && sl.isJsonArray()) {
            sl.getAsJsonArray().forEach(e -> statuses.add(e.getAsString()));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : store.rows("insDes", d -> companyId.equals(Store.text(d, "companyId")))) {
            String status = status(d);
            if ((scope != null && !scope.contains(Store.text(d, "companyDepId")))
                    || (!from.isEmpty() && Store.text(d, "timeEnd").compareTo(from) < 0)
                    || (!to.isEmpty() && Store.text(d, "timeStart").compareTo(to) > 0)
                    || (!type.isEmpty() && !type.equals(Store.text(d, "desType")))
                    || (!statuses.isEmpty() && !statuses.contains(status))
                    || !who.test(d)) {
                continue;
            }
            out.add(d);
        }
        out.sort(Comparator.comparing((JsonObject d) -> Store.text(d, "timeStart")).thenComparing(d -> parse(Store.text(d, "id"), 0)));
        return out;
    }

    private static Object desPage(Exchange ex, Predicate<JsonObject> who) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : filtered(ex, who)) {
            out.add(desRow(d));
        }
        return page(ex, out);
    }

    private static JsonObject desRow(JsonObject d) {
        JsonObject o = Store.copy(new JsonObject(), d, "id", "desId", "desName", "desType", "userId", "userName",
                "usersId", "usersName", "companyDepId", "companyDepName", "companyDepsName", "timeStart", "timeEnd",
                "timeFinish", "outTimeReason", "arrayId", "arrayType");
        o.addProperty("desStatus", status(d));
        return o;
    }

    private static Object desDetail(Exchange ex, JsonObject d) {
        JsonObject o = desRow(d);
        JsonArray positions = d.has("taskPositionList") ? d.getAsJsonArray("taskPositionList").deepCopy() : new JsonArray();
        o.add("taskPositionList", positions);
        return o;
    }

    /** The task and point of a point id of an issued task. */
    private static JsonObject[] desPoint(Exchange ex, String pointId) {
        ex.user();
        for (JsonObject d : ex.store().rows("insDes", d -> d.has("taskPositionList"))) {
            for (JsonElement p : d.getAsJsonArray("taskPositionList")) {
                if (pointId.equals(Store.text(p.getAsJsonObject(), "id"))) {
                    return new JsonObject[]{d, p.getAsJsonObject()};
                }
            }
        }
        throw new Reply.Failure(Reply.fail(BAD, "巡检点不存在"));
    }

    /** The task, point and item of an item id of an issued task. */
    private static JsonObject[] desItem(Exchange ex, String itemId) {
        ex.user();
        for (JsonObject d : ex.store().rows("insDes", d -> d.has("taskPositionList"))) {
            for (JsonElement p : d.getAsJsonArray("taskPositionList")) {
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("taskPositionContentList")) {
                    if (itemId.equals(Store.text(c.getAsJsonObject(), "id"))) {
                        return new JsonObject[]{d, p.getAsJsonObject(), c.getAsJsonObject()};
                    }
                }
            }
        }
        throw new Reply.Failure(Reply.fail(BAD, "巡检项不存在"));
    }

    private static Object desPointDetail(Exchange ex) {
        JsonObject p = desPoint(ex, ex.str("id"))[1];
        JsonObject o = pointJson(p);
        o.addProperty("desPic", Store.text(p, "desPic"));
        o.add("taskPositionContentList", p.getAsJsonArray("taskPositionContentList").deepCopy());
        return o;
    }

    /** Only the one who claimed a task may check it, and only while it is open. */
    private static void mine(Exchange ex, JsonObject d) {
        if (!ex.user().id.equals(Store.text(d, "userId"))) {
            throw new Reply.Failure(Reply.fail(NOT_YOURS, "当前任务已移交其他员工"));
        }
        if (!"1".equals(status(d))) {
            throw new Reply.Failure(Reply.fail(BAD, "5".equals(status(d)) ? "该任务已逾期，不可操作" : "该任务不可操作"));
        }
    }

    private static Object claim(Exchange ex) {
        JsonObject d = des(ex, ex.str("id"));
        Store.User u = ex.user();
        if (!"0".equals(status(d))) {
            return Reply.fail(BAD, "5".equals(status(d)) ? "该任务已逾期" : "该任务已被领取");
        }
        if (!List.of(Store.text(d, "usersId").split(",")).contains(u.id)) {
            return Reply.fail(NOT_YOURS, "该任务不属于您");
        }
        d.addProperty("userId", u.id);
        d.addProperty("userName", u.name);
        d.addProperty("desStatus", "1");
        return null;
    }

    /** The open tasks of a company that are the user's (claimed by them, or offered to them unclaimed), as the hand-over list reads them. */
    public static JsonArray openTasks(Store store, String companyId, String userId) {
        JsonArray list = new JsonArray();
        for (JsonObject d : store.rows("insDes", d -> companyId.equals(Store.text(d, "companyId")))) {
            String status = status(d);
            if ("1".equals(status) && userId.equals(Store.text(d, "userId"))
                    || "0".equals(status) && List.of(Store.text(d, "usersId").split(",")).contains(userId)) {
                JsonObject o = Store.copy(new JsonObject(), d, "id", "desName");
                // "0" an issued task (the app spells out weekdays only for "1")
                o.addProperty("type", "0");
                o.addProperty("dateTime", Store.text(d, "timeStart") + "-" + Store.text(d, "timeEnd"));
                list.add(o);
            }
        }
        return list;
    }

    /** A leaving member's hand-over: the task (recordId) goes from oldUserId to newUserId. */
    private static Object handOver(Exchange ex) {
        JsonObject d = des(ex, ex.str("recordId"));
        List<String> ids = new ArrayList<>(List.of(Store.text(d, "1".equals(status(d)) ? "userId" : "usersId").split(",")));
        if (!ids.remove(ex.str("oldUserId"))) {
            return Reply.fail(NOT_YOURS, "该任务已不在此人名下");
        }
        ids.add(0, ex.str("newUserId"));
        return changeUser(ex, d, String.join(",", new LinkedHashSet<>(ids)));
    }

    private static Object changeUser(Exchange ex, JsonObject d, String ids) {
        if (ids.isEmpty()) {
            return Reply.fail(BAD, "请选择人员");
        }
        String status = status(d);
        if ("0".equals(status)) {
            offer(ex.store(), d, ids);
        } else if ("1".equals(status)) {
            String id = ids.split(",")[0];
            Store.User to = ex.store().user(id);
            if (to == null) {
                return Reply.fail(BAD, "人员不存在");
            }
            d.addProperty("userId", to.id);
            d.addProperty("userName", to.name);
            offer(ex.store(), d, to.id);
        } else {
            return Reply.fail(BAD, "该任务不可换人");
        }
        return null;
    }

    private static Object contentOk(Exchange ex) {
        JsonObject[] found = desItem(ex, ex.str("id"));
        mine(ex, found[0]);
        if (!"0".equals(Store.text(found[2], "contentResult"))) {
            return Reply.fail(BAD, "该巡检项已提交");
        }
        found[2].addProperty("contentResult", "1");
        return null;
    }

    private static Object contentFault(Exchange ex) {
        JsonObject[] found = desItem(ex, ex.str("positionContentId"));
        mine(ex, found[0]);
        if (ex.str("takeDepId").isEmpty() || ex.str("reporterImage").isEmpty()) {
            return Reply.fail(BAD, "请选择部门和图片");
        }
        if (!"0".equals(Store.text(found[2], "contentResult"))) {
            return Reply.fail(BAD, "该巡检项已提交");
        }
        fault(found[2], ex.str("workContent"), ex.str("reporterImage"), ex.str("takeDepId"));
        return null;
    }

    private static void fault(JsonObject item, String workContent, String images, String depId) {
        item.addProperty("contentResult", "3");
        item.addProperty("workContent", workContent);
        item.addProperty("reporterImage", images);
        item.addProperty("takeDepId", depId);
    }

    private static Object pointOk(Exchange ex) {
        JsonObject[] found = desPoint(ex, ex.str("taskPositionId"));
        mine(ex, found[0]);
        if (ex.str("desPic").isEmpty()) {
            return Reply.fail(BAD, "请拍摄巡检点图片");
        }
        return finishPoint(found[0], found[1], ex.str("desPic"), Store.now(), "");
    }

    /** Closes a point whose items are all answered, and the task once all its points are. */
    private static Object finishPoint(JsonObject d, JsonObject p, String pics, String when, String online) {
        if (!"0".equals(Store.text(p, "desStatus"))) {
            return Reply.fail(BAD, "该巡检点已提交");
        }
        boolean fault = false;
        for (JsonElement c : p.getAsJsonArray("taskPositionContentList")) {
            String r = Store.text(c.getAsJsonObject(), "contentResult");
            if ("0".equals(r)) {
                return Reply.fail(BAD, "请完成巡检内容");
            }
            fault |= "3".equals(r);
        }
        p.addProperty("desPic", pics);
        p.addProperty("desStatus", fault ? "3" : "1");
        p.addProperty("timeFinish", when);
        p.addProperty("timeFinishOnline", online);
        boolean all = true;
        boolean anyFault = false;
        for (JsonElement e : d.getAsJsonArray("taskPositionList")) {
            String s = Store.text(e.getAsJsonObject(), "desStatus");
            all &= !"0".equals(s);
            anyFault |= "3".equals(s);
        }
        if (all) {
            d.addProperty("desStatus", anyFault ? "3" : "2");
            d.addProperty("timeFinish", when);
        }
        return null;
    }

    private static Object offlineSubmit(Exchange ex) {
        JsonObject d = des(ex, ex.str("desId"));
        JsonObject[] found = desPoint(ex, ex.str("id"));
        if (found[0] != d) {
            return Reply.fail(BAD, "巡检点不属于该任务");
        }
        mine(ex, d);
        if (ex.str("desPic").isEmpty()) {
            return Reply.fail(BAD, "请拍摄巡检点图片");
        }
        JsonElement list = ex.body().get("taskPositionContentList");
        Map<String, JsonObject> sent = new LinkedHashMap<>();
        if (list != null && list.isJsonArray()) {
            list.getAsJsonArray().forEach(e -> sent.put(Store.text(e.getAsJsonObject(), "id"), e.getAsJsonObject()));
        }
        for (JsonElement c : found[1].getAsJsonArray("taskPositionContentList")) {
            JsonObject item = c.getAsJsonObject();
            JsonObject s = sent.get(Store.text(item, "id"));
            if (s == null || !"0".equals(Store.text(item, "contentResult"))) {
                continue;
            }
            if ("3".equals(Store.text(s, "contentResult"))) {
                fault(item, Store.text(s, "workContent"), Store.text(s, "reporterImage"), Store.text(s, "takeDepId"));
            } else if ("1".equals(Store.text(s, "contentResult"))) {
                item.addProperty("contentResult", "1");
            }
        }
        String online = ex.str("timeFinishOnline");
        return finishPoint(d, found[1], ex.str("desPic"), online.isEmpty() ? Store.now() : online, online);
    }

    private static Object overdueReason(Exchange ex) {
        JsonObject d = des(ex, ex.str("desId"));
        if (!"5".equals(status(d))) {
            return Reply.fail(BAD, "该任务未逾期");
        }
        if (!Store.text(d, "outTimeReason").isEmpty()) {
            return Reply.fail(BAD, "逾期原因已提交，不可修改");
        }
        if (ex.str("outTimeReason").trim().isEmpty()) {
            return Reply.fail(BAD, "请输入逾期原因");
        }
        d.addProperty("outTimeReason", ex.str("outTimeReason"));
        return null;
    }

    private static boolean finished(String status) {
        return "2".equals(status) || "3".equals(status) || "4".equals(status);
    }

    private static String rate(int part, int total) {
        return total == 0 ? "0%" : Math.round(part * 100.0 / total) + "%";
    }

    private static JsonObject counts(String id, String name, List<JsonObject> tasks) {
        int done = 0;
        int late = 0;
        for (JsonObject d : tasks) {
            String s = status(d);
            done += finished(s) ? 1 : 0;
            late += "5".equals(s) ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("numTotal", String.valueOf(tasks.size()));
        o.addProperty("numFinish", String.valueOf(done));
        o.addProperty("numNoFinish", String.valueOf(late));
        o.addProperty("rateFinish", rate(done, tasks.size()));
        return o;
    }

    private static Object count(Exchange ex) {
        List<JsonObject> all = filtered(ex, d -> !"2".equals(Store.text(d, "desType")));
        JsonObject o = counts("", "", all);
        o.remove("id");
        o.remove("name");
        Map<String, List<JsonObject>> byDep = new LinkedHashMap<>();
        Map<String, List<JsonObject>> byUser = new LinkedHashMap<>();
        for (JsonObject d : all) {
            byDep.computeIfAbsent(Store.text(d, "companyDepId"), k -> new ArrayList<>()).add(d);
            if (!Store.text(d, "userId").isEmpty()) {
                byUser.computeIfAbsent(Store.text(d, "userId"), k -> new ArrayList<>()).add(d);
            }
        }
        JsonArray deps = new JsonArray();
        byDep.forEach((id, list) -> deps.add(counts(id, depName(ex.store(), id), list)));
        JsonArray users = new JsonArray();
        byUser.forEach((id, list) -> users.add(counts(id, Store.text(list.get(0), "userName"), list)));
        o.add("inTaskDesCountVOList", deps);
        o.add("userTaskDesCountVOList", users);
        return o;
    }

    // ================================================================== quick inspection

    /**
     * The fault types a quick report can name: the work-order fault types (Orders) bound to the
     * project's department or one under it; all of the company's without a project.
     */
    private static Object faultTypes(Exchange ex) {
        Store.User u = ex.user();
        String companyId = ex.str("companyId").isEmpty() ? u.defaultCompanyId : ex.str("companyId");
        JsonObject item = ex.store().row("item", ex.str("itemId"));
        Set<String> deps = item == null ? null : subtree(ex.store(), Store.text(item, "depId"));
        JsonArray out = new JsonArray();
        for (JsonObject t : ex.store().rows(Orders.TYPES, t -> companyId.equals(Store.text(t, "companyId"))
                && (deps == null || deps.contains(Store.text(t, "depId"))))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", Store.text(t, "id"));
            o.addProperty("name", Store.text(t, "typeName"));
            o.addProperty("type", Store.text(t, "type"));
            out.add(o);
        }
        return out;
    }

    private static Object quickAdd(Exchange ex) {
        Store.User u = ex.user();
        String status = ex.str("desStatus");
        if (ex.str("contentPic").isEmpty()) {
            return Reply.fail(BAD, "请上传图片");
        }
        if ("3".equals(status) && (ex.str("workContent").isEmpty() || ex.str("ticketTypeId").isEmpty())) {
            return Reply.fail(BAD, "请填写异常内容和故障类型");
        }
        if (!"2".equals(status) && !"3".equals(status)) {
            return Reply.fail(BAD, "参数错误");
        }
        String companyId = ex.str("companyId").isEmpty() ? u.defaultCompanyId : ex.str("companyId");
        String itemId = ex.str("itemId");
        JsonObject item = ex.store().row("item", itemId);
        JsonObject member = Org.member(ex.store(), u.id, companyId);
        String depId = item != null ? Store.text(item, "depId") : Store.text(member, "depId");
        String when = ex.str("timeFinish").isEmpty() ? Store.now() : ex.str("timeFinish");
        JsonObject d = new JsonObject();
        d.addProperty("companyId", companyId);
        d.addProperty("itemId", itemId);
        d.addProperty("desType", "2");
        d.addProperty("desStatus", status);
        d.addProperty("desName", "快速巡检");
        d.addProperty("userId", u.id);
        d.addProperty("userName", u.name);
        d.addProperty("usersId", u.id);
        d.addProperty("usersName", u.name);
        d.addProperty("companyDepId", depId);
        d.addProperty("companyDepName", depName(ex.store(), depId));
        d.addProperty("companyDepsName", item != null ? Store.text(item, "itemName") : depName(ex.store(), depId));
        d.addProperty("timeStart", when);
        d.addProperty("timeEnd", when);
        d.addProperty("timeFinish", when);
        d.addProperty("outTimeReason", "");
        Store.copy(d, ex.body(), "contentPic", "position", "detailedLocation", "remark", "ticketTypeId", "workContent");
        ex.store().insert("insDes", d);
        return null;
    }

    /** The quick reports of the company in the time range, of the project (its id or its department's) when one is named. */
    private static List<JsonObject> quick(Exchange ex) {
        Store.User u = ex.user();
        String companyId = ex.str("companyId").isEmpty() ? u.defaultCompanyId : ex.str("companyId");
        String itemId = ex.str("itemId");
        String from = ex.str("startTime");
        String to = ex.str("endTime");
        String status = ex.str("desStatus");
        String depId = ex.str("depId");
        String userId = ex.str("userId");
        Set<String> scope = "admin".equals(ex.str("role")) ? null : depScope(ex.store(), ex.body().get("roleDepList"));
        return ex.store().rows("insDes", d -> "2".equals(Store.text(d, "desType"))
                && companyId.equals(Store.text(d, "companyId"))
                && (itemId.isEmpty() || itemId.equals(Store.text(d, "itemId")) || subtree(ex.store(), itemId).contains(Store.text(d, "companyDepId")))
                && (depId.isEmpty() || subtree(ex.store(), depId).contains(Store.text(d, "companyDepId")))
                && (userId.isEmpty() || userId.equals(Store.text(d, "userId")))
                && (status.isEmpty() || status.equals(Store.text(d, "desStatus")))
                && (scope == null || scope.contains(Store.text(d, "companyDepId")))
                && (from.isEmpty() || Store.text(d, "timeFinish").compareTo(from) >= 0)
                && (to.isEmpty() || Store.text(d, "timeFinish").compareTo(to) <= 0));
    }

    private static Object quickStatistics(Exchange ex, boolean byStatus) {
        List<JsonObject> all = quick(ex);
        int normal = 0;
        Map<String, String[]> deps = new LinkedHashMap<>();
        Map<String, String[]> users = new LinkedHashMap<>();
        for (JsonObject d : all) {
            normal += "2".equals(Store.text(d, "desStatus")) ? 1 : 0;
            tally(deps, Store.text(d, "companyDepId"), Store.text(d, "companyDepsName"));
            tally(users, Store.text(d, "userId"), Store.text(d, "userName"));
        }
        JsonObject o = new JsonObject();
        o.addProperty("sumNum", String.valueOf(all.size()));
        o.addProperty("normalInspectionNum", String.valueOf(normal));
        o.addProperty("abnormalInspectionNum", String.valueOf(all.size() - normal));
        o.add("childTypeListList", tallies(deps));
        o.add("childList", tallies(users));
        return o;
    }

    private static void tally(Map<String, String[]> map, String id, String name) {
        String[] t = map.computeIfAbsent(id, k -> new String[]{name, "0"});
        t[1] = String.valueOf(Integer.parseInt(t[1]) + 1);
    }

    private static JsonArray tallies(Map<String, String[]> map) {
        JsonArray out = new JsonArray();
        map.forEach((id, t) -> {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", t[0]);
            o.addProperty("fastTaskNum", t[1]);
            out.add(o);
        });
        return out;
    }

    private static Object quickUserDetail(Exchange ex) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : quick(ex)) {
            out.add(desRow(d));
        }
        return page(ex, out);
    }
}
