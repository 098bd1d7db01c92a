/*
 * The stand-in server's endpoints for work orders: fault types ("ticketType": a company's
 * types, each bound to the department that receives its orders), repair orders ("ticket": reported
 * by staff in the app, or by owners through their own app, then confirmed by customer service,
 * dispatched, accepted, refused, finished, changed, cancelled, handed to others, with the flow of
 * every step), quick orders ("fastTicket": work reported as already done) and the counts of the
 * statistics tab. Uploads (the orders' photos) go through the shared upload endpoint (Profile).
 *
 * Order statuses (workStatus): 0 not dispatched, 1 dispatched, 2 accepted, 3 refused, 4 finished,
 * 6 cancelled; flow steps also use 5 (changed) and 7 (handed to others).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import standin.StandInServer.Exchange;
import standin.StandInServer.Reply;

import static standin.StandInServer.found;

public final class Orders {

    static final String TYPES = "ticketType";
    static final String TICKETS = "ticket";
    static final String FAST = "fastTicket";
    static final String NOT_FOUND = "10004";
    static final String REFUSED = "10005";
    static final String MISSING = "10001";

    private static final String P = "property-item-web/";

    private Orders() {
    }

    static void install(StandInServer s) {
        s.routePrefix(P + "ticket/type/", Orders::types);

        s.route(P + "ticket/total/add", Orders::addTicket);
        s.route(P + "ticket/total/detail_v2", ex -> {
            ex.user();
            return detail(ex.store(), found(ex.store().row(TICKETS, ex.str("id"))));
        });
        s.route(P + "ticket/total/list/incomplete_v3", Orders::incomplete);
        s.route(P + "ticket/total/list/complete_v3", Orders::complete);
        s.route(P + "ticket/total/list/listMyCompleteTicket", Orders::mine);
        s.route(P + "ticket/total/list/life", Orders::ownerRequests);
        s.route(P + "ticket/total/assign", Orders::assign);
        s.route(P + "ticket/total/take", Orders::take);
        s.route(P + "ticket/total/refuse", Orders::refuse);
        s.route(P + "ticket/total/complete", Orders::finish);
        s.route(P + "ticket/total/cancel", Orders::cancel);
        s.route(P + "ticket/total/change", Orders::change);
        s.route(P + "ticket/total/swap", Orders::swap);
        s.route(P + "ticket/total/update", Orders::update);
        s.route(P + "ticket/total/count", Orders::count);
        s.route(P + "ticket/total/count/type", Orders::countType);
        s.route(P + "ticket/total/count/userTotalDetail", Orders::userTotalDetail);

        s.route(P + "fast_ticket/add", Orders::addFast);
        s.route(P + "fast_ticket/detail", ex -> {
            ex.user();
            return found(ex.store().row(FAST, ex.str("id")));
        });
        s.route(P + "fast_ticket/listHistoryFastTicket_v3", Orders::fastHistory);
        s.route(P + "fast_ticket/countByDep", Orders::fastCountByDep);
        s.route(P + "fast_ticket/countByCompany", Orders::fastCountByCompany);
        s.route(P + "fast_ticket/listFastTicketInStatistics", Orders::fastList);
    }

    // ---------------------------------------------------------------- the owners' app

    /**
     * An owner's repair request as the owners' app (not part of this project) sends it: it waits
     * for customer service (the "life" list) to set its type, fault and appointment.
     */
    public static JsonObject addOwnerRequest(Store store, String itemId, String ownerName, String ownerPhone,
                                             String ownerCode, String position, String content) {
        JsonObject item = found(store.row("item", itemId));
        JsonObject t = new JsonObject();
        t.addProperty("companyId", Store.text(item, "companyId"));
        t.addProperty("itemId", itemId);
        t.addProperty("itemName", Store.text(item, "itemName"));
        t.addProperty("ownerCode", ownerCode);
        t.addProperty("ticketType", "0");
        t.addProperty("ticketTypeId", "");
        t.addProperty("ticketTypeName", "");
        t.addProperty("ticketTypeDepId", "");
        t.addProperty("ticketTypeDepName", "");
        t.addProperty("takeDepId", "");
        t.addProperty("takerDepName", "");
        t.addProperty("dataSort", "0");
        fill(t, ownerName, ownerPhone, "", position, content, "");
        return store.insert(TICKETS, t);
    }

    // ---------------------------------------------------------------- fault types

    /**
     * A fault type as the settings tab adds it (type "0" personal, "1" public), bound to the
     * department that receives its orders: for a test's (or a try's) own set-up.
     */
    public static JsonObject addType(Store store, String depId, String type, String typeName) {
        JsonObject dep = found(store.row("dep", depId));
        JsonObject t = new JsonObject();
        t.addProperty("companyId", Store.text(dep, "companyId"));
        t.addProperty("depId", depId);
        t.addProperty("type", type);
        t.addProperty("typeName", typeName);
        return store.insert(TYPES, t);
    }

    private static Object types(Exchange ex) {
        ex.user();
        Store store = ex.store();
        String companyId = ex.str("companyId");
        switch (ex.tail()) {
            case "add": {
                JsonObject dep = store.row("dep", ex.str("depId"));
                if (ex.str("type").isEmpty() || ex.str("typeName").isEmpty() || dep == null) {
                    return Reply.fail(MISSING, "请填写报修类型、故障类型和绑定部门");
                }
                addType(store, ex.str("depId"), ex.str("type"), ex.str("typeName"));
                return Reply.ok(null);
            }
            case "list":
                return typeList(store, companyId, ex.str("depId"));
            case "itemList": {
                JsonObject item = store.row("item", ex.str("depId"));
                return typeList(store, companyId, item == null ? ex.str("depId") : Store.text(item, "depId"));
            }
            case "detail":
                return typeView(store, found(store.row(TYPES, ex.str("id"))));
            case "update": {
                JsonObject type = found(store.row(TYPES, ex.str("id")));
                if (store.row("dep", ex.str("depId")) == null || ex.str("typeName").isEmpty()) {
                    return Reply.fail(MISSING, "请填写故障类型和绑定部门");
                }
                synchronized (store) {
                    type.addProperty("depId", ex.str("depId"));
                    type.addProperty("typeName", ex.str("typeName"));
                }
                return Reply.ok(null);
            }
            case "delete":
                found(store.row(TYPES, ex.str("id")));
                store.remove(TYPES, ex.str("id"));
                return Reply.ok(null);
            default:
                return Reply.status(404, "no such endpoint: " + ex.path);
        }
    }

    /** The company's types bound to the department or a department under it ("0" or "": all). */
    private static JsonArray typeList(Store store, String companyId, String depId) {
        Set<String> deps = depId.isEmpty() || "0".equals(depId) ? null : subtree(store, depId);
        JsonArray out = new JsonArray();
        for (JsonObject type : store.rows(TYPES, t -> companyId.equals(Store.text(t, "companyId"))
                && (deps == null || deps.contains(Store.text(t, "depId"))))) {
            out.add(typeView(store, type));
        }
        return out;
    }

    private static JsonObject typeView(Store store, JsonObject type) {
        JsonObject o = Store.copy(new JsonObject(), type, "id", "typeName", "depId", "type");
        o.addProperty("depName", depName(store, Store.text(type, "depId")));
        return o;
    }

    // ---------------------------------------------------------------- repair orders

    private static Object addTicket(Exchange ex) {
        Store.User u = ex.user();
        Store store = ex.store();
        JsonObject item = store.row("item", ex.str("itemId"));
        JsonObject type = store.row(TYPES, ex.str("ticketTypeId"));
        if (item == null || type == null) {
            return Reply.fail(MISSING, item == null ? "请选择项目" : "请选择故障类型");
        }
        if (ex.str("workPosition").isEmpty() || ex.str("workContent").isEmpty()) {
            return Reply.fail(MISSING, "请填写位置和报修内容");
        }
        JsonObject t = new JsonObject();
        t.addProperty("companyId", Store.text(item, "companyId"));
        t.addProperty("itemId", Store.text(item, "id"));
        t.addProperty("itemName", Store.text(item, "itemName"));
        t.addProperty("ownerCode", "");
        setType(store, t, type);
        t.addProperty("dataSort", "3");
        fill(t, u.name, u.phone, u.id, ex.str("workPosition"), ex.str("workContent"), ex.str("reporterImage"));
        store.insert(TICKETS, t);
        return Reply.ok(null);
    }

    /** The fields of a new order common to staff reports and owners' requests. */
    private static void fill(JsonObject t, String name, String phone, String reporterId, String position,
                             String content, String images) {
        String now = Store.now();
        t.addProperty("workStatus", "0");
        t.addProperty("workPosition", position);
        t.addProperty("workContent", content);
        t.addProperty("workFee", "0");
        t.addProperty("reporterId", reporterId);
        t.addProperty("reporterName", name);
        t.addProperty("reporterPhone", phone);
        t.addProperty("reporterImage", images);
        t.addProperty("reporterMv", "");
        t.addProperty("reporterTime", now);
        t.addProperty("updateTime", "");
        t.addProperty("takeUserId", "");
        t.addProperty("takeUserName", "");
        t.addProperty("takeTime", "");
        t.addProperty("fixTimeStart", "");
        t.addProperty("fixTimeEnd", "");
        t.addProperty("processLength", "0");
        t.addProperty("processResultText", "");
        t.addProperty("processResultImage", "");
        t.addProperty("processResultTime", "");
        t.addProperty("commentLevel", "0");
        t.addProperty("commentContent", "");
        t.add("ticketFlowList", new JsonArray());
        t.add("repairList", new JsonArray());
        flow(t, "0", name, phone, "");
    }

    /** Sets the order's fault type and, with it, the department that receives the order. */
    private static void setType(Store store, JsonObject t, JsonObject type) {
        String depId = Store.text(type, "depId");
        t.addProperty("ticketType", Store.text(type, "type"));
        t.addProperty("ticketTypeId", Store.text(type, "id"));
        t.addProperty("ticketTypeName", Store.text(type, "typeName"));
        t.addProperty("ticketTypeDepId", depId);
        t.addProperty("ticketTypeDepName", depName(store, depId));
        t.addProperty("takeDepId", depId);
        t.addProperty("takerDepName", depName(store, depId));
    }

    private static void flow(JsonObject t, String status, String name, String phone, String reason) {
        JsonObject step = new JsonObject();
        step.addProperty("workOrderStatus", status);
        step.addProperty("procesName", name);
        step.addProperty("procesPhone", phone);
        step.addProperty("pricesTime", Store.now());
        step.addProperty("refuseReason", reason);
        t.getAsJsonArray("ticketFlowList").add(step);
    }

    private static JsonObject detail(Store store, JsonObject t) {
        synchronized (store) {
            return t.deepCopy();
        }
    }

    /** The orders to handle: not finished nor cancelled (unless asked for), with a fault type. */
    private static Object incomplete(Exchange ex) {
        Store.User u = ex.user();
        String status = ex.str("workStatus");
        List<JsonObject> rows = tickets(ex, u, t -> !Store.text(t, "ticketTypeId").isEmpty()
                && (status.isEmpty() ? Arrays.asList("0", "1", "2", "3").contains(Store.text(t, "workStatus"))
                : "8".equals(status) ? "1".equals(Store.text(t, "workStatus")) && taker(t, u)
                : status.equals(Store.text(t, "workStatus"))));
        return ex.page(listViews(rows)).reply();
    }

    /** The history: finished and cancelled orders; "reportedByMe" 1 keeps the user's own reports. */
    private static Object complete(Exchange ex) {
        Store.User u = ex.user();
        Set<String> deps = chosenDeps(ex);
        boolean mine = "1".equals(ex.str("reportedByMe"));
        List<JsonObject> rows = tickets(ex, u, t -> Arrays.asList("4", "5", "6").contains(Store.text(t, "workStatus"))
                && (!mine || u.id.equals(Store.text(t, "reporterId")))
                && (deps == null || deps.contains(Store.text(t, "takeDepId"))));
        JsonArray out = new JsonArray();
        for (JsonObject t : rows) {
            out.add(historyView(t, u));
        }
        return ex.page(out).reply();
    }

    /** The user's own reports, any status, or the one asked for. */
    private static Object mine(Exchange ex) {
        Store.User u = ex.user();
        String status = ex.str("workStatus");
        String itemId = ex.str("itemId");
        List<JsonObject> rows = newestFirst(ex.store().rows(TICKETS, t -> u.id.equals(Store.text(t, "reporterId"))
                && (itemId.isEmpty() || itemId.equals(Store.text(t, "itemId")))
                && (status.isEmpty() || status.equals(Store.text(t, "workStatus")))
                && inTime(Store.text(t, "reporterTime"), ex.str("startTime"), ex.str("endTime"))));
        return ex.page(listViews(rows)).reply();
    }

    /** Customer service's list: the owners' requests of the project in the statuses asked for. */
    private static Object ownerRequests(Exchange ex) {
        ex.user();
        String companyId = ex.str("companyId");
        String itemId = ex.str("itemId");
        Set<String> statuses = new LinkedHashSet<>();
        JsonElement list = ex.body().get("workStatusList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                statuses.add(e.getAsString());
            }
        }
        List<JsonObject> rows = newestFirst(ex.store().rows(TICKETS, t -> "0".equals(Store.text(t, "dataSort"))
                && companyId.equals(Store.text(t, "companyId"))
                && (itemId.isEmpty() || itemId.equals(Store.text(t, "itemId")))
                && (statuses.isEmpty() || statuses.contains(Store.text(t, "workStatus")))
                && inTime(Store.text(t, "reporterTime"), ex.str("timeTipStart"), ex.str("timeTipEnd"))));
        return ex.page(listViews(rows)).reply();
    }

    /** 派单: the order goes to the chosen handlers. */
    private static Object assign(Exchange ex) {
        Store.User u = ex.user();
        Store store = ex.store();
        JsonObject t = found(store.row(TICKETS, ex.str("id")));
        synchronized (store) {
            need(t, "0", "3");
            if (ex.str("takeUsersId").isEmpty()) {
                return Reply.fail(MISSING, "请选择处理人");
            }
            JsonObject type = store.row(TYPES, ex.str("ticketTypeId"));
            if (type != null) {
                setType(store, t, type);
            }
            setTakers(store, t, ex.str("takeUsersId"));
            status(t, "1");
            flow(t, "1", u.name, u.phone, "");
        }
        return Reply.ok(null);
    }

    /** 接单 by one of the handlers. */
    private static Object take(Exchange ex) {
        Store.User u = ex.user();
        JsonObject t = found(ex.store().row(TICKETS, ex.str("id")));
        synchronized (ex.store()) {
            need(t, "1");
            mustTake(t, u);
            status(t, "2");
            t.addProperty("takeTime", Store.now());
            flow(t, "2", u.name, u.phone, "");
        }
        return Reply.ok(null);
    }

    /** 拒单 by one of the handlers, with the reason. */
    private static Object refuse(Exchange ex) {
        Store.User u = ex.user();
        JsonObject t = found(ex.store().row(TICKETS, ex.str("id")));
        synchronized (ex.store()) {
            need(t, "1");
            mustTake(t, u);
            status(t, "3");
            flow(t, "3", u.name, u.phone, ex.str("refuseReason"));
        }
        return Reply.ok(null);
    }

    /** 完成: the handler's result, photos and fee; the time from accepting to finishing. */
    private static Object finish(Exchange ex) {
        Store.User u = ex.user();
        JsonObject t = found(ex.store().row(TICKETS, ex.str("id")));
        synchronized (ex.store()) {
            need(t, "2");
            mustTake(t, u);
            String now = Store.now();
            String length = String.valueOf(seconds(Store.text(t, "takeTime"), now));
            status(t, "4");
            t.addProperty("processResultText", ex.str("processResultText"));
            t.addProperty("processResultImage", ex.str("processResultImage"));
            t.addProperty("processResultTime", now);
            t.addProperty("processLength", length);
            t.addProperty("workFee", ex.str("workFee").isEmpty() ? "0" : ex.str("workFee"));
            JsonObject repair = new JsonObject();
            repair.addProperty("procesName", u.name);
            repair.addProperty("processResultText", ex.str("processResultText"));
            repair.addProperty("processResultImage", ex.str("processResultImage"));
            repair.addProperty("timeComplete", length);
            t.getAsJsonArray("repairList").add(repair);
            flow(t, "4", u.name, u.phone, "");
        }
        return Reply.ok(null);
    }

    /** 撤销 by the reporter (or anyone who sees it) while the order is not finished. */
    private static Object cancel(Exchange ex) {
        Store.User u = ex.user();
        JsonObject t = found(ex.store().row(TICKETS, ex.str("id")));
        synchronized (ex.store()) {
            need(t, "0", "1", "2", "3");
            status(t, "6");
            flow(t, "6", u.name, u.phone, "");
        }
        return Reply.ok(null);
    }

    /** 变更: a new fault type (and with it the receiving department); the order waits for dispatch. */
    private static Object change(Exchange ex) {
        Store.User u = ex.user();
        Store store = ex.store();
        JsonObject t = found(store.row(TICKETS, ex.str("id")));
        JsonObject type = store.row(TYPES, ex.str("ticketTypeId"));
        if (type == null) {
            return Reply.fail(MISSING, "请选择故障类型");
        }
        synchronized (store) {
            need(t, "0", "1", "3");
            setType(store, t, type);
            t.addProperty("takeUserId", "");
            t.addProperty("takeUserName", "");
            status(t, "0");
            flow(t, "5", u.name, u.phone, ex.str("reason"));
        }
        return Reply.ok(null);
    }

    /** 换人: other handlers take over a dispatched or accepted order. */
    private static Object swap(Exchange ex) {
        Store.User u = ex.user();
        Store store = ex.store();
        JsonObject t = found(store.row(TICKETS, ex.str("id")));
        synchronized (store) {
            need(t, "1", "2");
            if (ex.str("takeUsersId").isEmpty()) {
                return Reply.fail(MISSING, "请选择处理人");
            }
            setTakers(store, t, ex.str("takeUsersId"));
            status(t, "1");
            flow(t, "7", u.name, u.phone, ex.str("reason"));
        }
        return Reply.ok(null);
    }

    /** Customer service's confirmation of a request: type, fault, appointment, position. */
    private static Object update(Exchange ex) {
        ex.user();
        Store store = ex.store();
        JsonObject t = found(store.row(TICKETS, ex.str("id")));
        JsonObject type = store.row(TYPES, ex.str("ticketTypeId"));
        if (type == null) {
            return Reply.fail(MISSING, "请选择故障类型");
        }
        synchronized (store) {
            need(t, "0");
            setType(store, t, type);
            t.addProperty("ticketType", ex.str("ticketType").isEmpty() ? Store.text(type, "type") : ex.str("ticketType"));
            t.addProperty("fixTimeStart", ex.str("fixTimeStart"));
            t.addProperty("fixTimeEnd", ex.str("fixTimeEnd"));
            if (!ex.str("workPosition").isEmpty()) {
                t.addProperty("workPosition", ex.str("workPosition"));
            }
            t.addProperty("updateTime", Store.now());
        }
        return Reply.ok(null);
    }

    private static void setTakers(Store store, JsonObject t, String ids) {
        StringBuilder names = new StringBuilder();
        for (String id : ids.split(",")) {
            Store.User taker = store.user(id.trim());
            if (taker == null) {
                throw new Reply.Failure(Reply.fail(NOT_FOUND, "处理人不存在"));
            }
            names.append(names.length() > 0 ? "," : "").append(taker.name);
        }
        t.addProperty("takeUserId", ids);
        t.addProperty("takeUserName", names.toString());
    }

    private static void status(JsonObject t, String status) {
        t.addProperty("workStatus", status);
        t.addProperty("updateTime", Store.now());
    }

    private static void need(JsonObject t, String... statuses) {
        if (!Arrays.asList(statuses).contains(Store.text(t, "workStatus"))) {
            throw new Reply.Failure(Reply.fail(REFUSED, "工单状态已变化，请刷新"));
        }
    }

    private static boolean taker(JsonObject t, Store.User u) {
        return Arrays.asList(Store.text(t, "takeUserId").split(",")).contains(u.id);
    }

    private static void mustTake(JsonObject t, Store.User u) {
        if (!taker(t, u)) {
            throw new Reply.Failure(Reply.fail(REFUSED, "您不是该工单的处理人"));
        }
    }

    /**
     * The company's orders (of the project when one is given) that the user may see: all for an
     * admin, else those of the departments their roles cover and those they handle or reported.
     */
    private static List<JsonObject> tickets(Exchange ex, Store.User u, Predicate<JsonObject> filter) {
        Store store = ex.store();
        String companyId = ex.str("companyId");
        String itemId = ex.str("itemId");
        JsonObject member = Org.member(store, u.id, companyId);
        Set<String> deps = new LinkedHashSet<>();
        for (JsonElement d : Org.roleDeps(store, member)) {
            deps.add(d.getAsString());
        }
        boolean admin = Org.isAdmin(member);
        return newestFirst(store.rows(TICKETS, t -> companyId.equals(Store.text(t, "companyId"))
                && (itemId.isEmpty() || itemId.equals(Store.text(t, "itemId")))
                && (admin || deps.contains(Store.text(t, "takeDepId")) || taker(t, u)
                || u.id.equals(Store.text(t, "reporterId")))
                && inTime(Store.text(t, "reporterTime"), ex.str("startTime"), ex.str("endTime"))
                && filter.test(t)));
    }

    /** The departments picked as a filter ("depId", comma separated) with those under them. */
    private static Set<String> chosenDeps(Exchange ex) {
        String picked = ex.str("depId");
        if (picked.isEmpty() || "null".equals(picked)) {
            return null;
        }
        Set<String> deps = new LinkedHashSet<>();
        for (String id : picked.split(",")) {
            deps.addAll(subtree(ex.store(), id.trim()));
        }
        return deps;
    }

    private static JsonArray listViews(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject t : rows) {
            JsonObject o = Store.copy(new JsonObject(), t, "id", "itemName", "ownerCode", "ticketTypeName",
                    "reporterId", "reporterTime", "reporterImage", "reporterMv", "workStatus", "updateTime",
                    "processResultTime");
            out.add(o);
        }
        return out;
    }

    private static JsonObject historyView(JsonObject t, Store.User u) {
        JsonObject o = Store.copy(new JsonObject(), t, "id", "workStatus", "ticketTypeName", "reporterImage",
                "reporterTime", "processResultTime");
        o.addProperty("reportedByMe", u.id.equals(Store.text(t, "reporterId")));
        return o;
    }

    // ---------------------------------------------------------------- statistics of repair orders

    /** Completion counts of the orders received by a department: its own handlers, its sub-departments. */
    private static Object count(Exchange ex) {
        return counts(ex, Orders::finishCounts, "inTicketCountVOList", "userTicketCountVOList", true);
    }

    /** Type counts (0 personal, 1 public) of the same orders. */
    private static Object countType(Exchange ex) {
        return counts(ex, Orders::typeCounts, "inTicketTypeCountVOList", "userTicketTypeCountVOList", false);
    }

    /** The counts of the orders a department received, with those of its sub-departments and of its own handlers. */
    private static JsonObject counts(Exchange ex, Function<List<JsonObject>, JsonObject> count, String subsKey,
            String usersKey, boolean persons) {
        ex.user();
        Store store = ex.store();
        JsonObject dep = statDep(ex);
        List<JsonObject> rows = statTickets(ex, subtree(store, Store.text(dep, "id")));
        JsonObject d = count.apply(rows);
        JsonArray subs = new JsonArray();
        for (JsonObject child : children(store, dep)) {
            Set<String> under = subtree(store, Store.text(child, "id"));
            JsonObject c = count.apply(filter(rows, t -> under.contains(Store.text(t, "takeDepId"))));
            c.addProperty("id", Store.text(child, "id"));
            c.addProperty("name", Store.text(child, "depName"));
            subs.add(c);
        }
        JsonArray users = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byTaker(filter(rows,
                t -> Store.text(dep, "id").equals(Store.text(t, "takeDepId")))).entrySet()) {
            JsonObject c = count.apply(e.getValue());
            c.addProperty("id", e.getKey());
            c.addProperty("name", userName(store, e.getKey()));
            if (persons) {
                c.addProperty("depId", "");
                c.addProperty("isPerson", true);
            }
            users.add(c);
        }
        d.add(subsKey, subs);
        d.add(usersKey, users);
        return d;
    }

    /** The orders behind a count: of a handler, a type and statuses, in departments and a period. */
    private static Object userTotalDetail(Exchange ex) {
        ex.user();
        Store store = ex.store();
        Set<String> deps = new LinkedHashSet<>();
        JsonElement list = ex.body().get("companyDepIdList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                deps.addAll(subtree(store, depOrRoot(store, ex.str("companyId"), e.getAsString())));
            }
        }
        Set<String> statuses = new LinkedHashSet<>();
        JsonElement st = ex.body().get("workStatusList");
        if (st != null && st.isJsonArray()) {
            for (JsonElement e : st.getAsJsonArray()) {
                statuses.add(e.getAsString());
            }
        }
        String takeUserId = ex.str("takeUserId");
        String type = ex.str("ticketType");
        List<JsonObject> rows = filter(statTickets(ex, deps), t ->
                (takeUserId.isEmpty() || Arrays.asList(Store.text(t, "takeUserId").split(",")).contains(takeUserId))
                        && (type.isEmpty() || type.equals(Store.text(t, "ticketType")))
                        && (statuses.isEmpty() || statuses.contains(Store.text(t, "workStatus"))));
        return ex.page(listViews(newestFirst(rows))).reply();
    }

    /** The department a count is about (companyDepIdList[0]; "0": the company's root department). */
    private static JsonObject statDep(Exchange ex) {
        JsonElement list = ex.body().get("companyDepIdList");
        String id = list != null && list.isJsonArray() && list.getAsJsonArray().size() > 0
                ? list.getAsJsonArray().get(0).getAsString() : "0";
        return found(ex.store().row("dep", depOrRoot(ex.store(), ex.str("companyId"), id)));
    }

    private static String depOrRoot(Store store, String companyId, String depId) {
        if (!depId.isEmpty() && !"0".equals(depId)) {
            return depId;
        }
        for (JsonObject dep : store.rows("dep", d -> companyId.equals(Store.text(d, "companyId"))
                && "0".equals(Store.text(d, "parentId")))) {
            return Store.text(dep, "id");
        }
        return depId;
    }

    /** Orders received by the departments, reported in the period (timeTipStart/timeTipEnd), not cancelled. */
    private static List<JsonObject> statTickets(Exchange ex, Set<String> deps) {
        String companyId = ex.str("companyId");
        return ex.store().rows(TICKETS, t -> companyId.equals(Store.text(t, "companyId"))
                && !Store.text(t, "ticketTypeId").isEmpty()
                && !"6".equals(Store.text(t, "workStatus"))
                && deps.contains(Store.text(t, "takeDepId"))
                && inTime(Store.text(t, "reporterTime"), ex.str("timeTipStart"), ex.str("timeTipEnd")));
    }

    private static JsonObject finishCounts(List<JsonObject> rows) {
        int total = rows.size();
        int done = filter(rows, t -> Arrays.asList("4", "5").contains(Store.text(t, "workStatus"))).size();
        JsonObject c = new JsonObject();
        c.addProperty("numTotal", String.valueOf(total));
        c.addProperty("numFinish", String.valueOf(done));
        c.addProperty("numNoFinish", String.valueOf(total - done));
        c.addProperty("rateFinish", total == 0 ? "0%" : String.format(Locale.ROOT, "%.2f%%", done * 100.0 / total));
        return c;
    }

    private static JsonObject typeCounts(List<JsonObject> rows) {
        JsonObject c = new JsonObject();
        c.addProperty("numTotal", String.valueOf(rows.size()));
        c.addProperty("type0", String.valueOf(filter(rows, t -> "0".equals(Store.text(t, "ticketType"))).size()));
        c.addProperty("type1", String.valueOf(filter(rows, t -> "1".equals(Store.text(t, "ticketType"))).size()));
        return c;
    }

    private static Map<String, List<JsonObject>> byTaker(List<JsonObject> rows) {
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject t : rows) {
            String ids = Store.text(t, "takeUserId");
            if (ids.isEmpty()) {
                continue;
            }
            for (String id : ids.split(",")) {
                out.computeIfAbsent(id, k -> new ArrayList<>()).add(t);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- quick orders

    /** A quick order: work already done, reported with its fault type, place and result. */
    private static Object addFast(Exchange ex) {
        Store.User u = ex.user();
        Store store = ex.store();
        JsonObject type = store.row(TYPES, ex.str("ticketTypeId"));
        if (type == null) {
            return Reply.fail(MISSING, "请选择故障类型");
        }
        if (ex.str("workPosition").isEmpty() || ex.str("workContent").isEmpty()) {
            return Reply.fail(MISSING, "请填写位置和完成情况");
        }
        String depId = ex.str("reporterDepId").isEmpty() ? Store.text(type, "depId") : ex.str("reporterDepId");
        JsonObject item = store.row("item", ex.str("itemId"));
        String now = Store.now();
        JsonObject f = new JsonObject();
        f.addProperty("companyId", Store.text(type, "companyId"));
        f.addProperty("itemId", Store.text(item, "id"));
        f.addProperty("reporterDepId", depId);
        f.addProperty("ticketType", Store.text(type, "type"));
        f.addProperty("ticketTypeId", Store.text(type, "id"));
        f.addProperty("ticketTypeName", Store.text(type, "typeName"));
        f.addProperty("workPosition", ex.str("workPosition"));
        f.addProperty("workContent", ex.str("workContent"));
        f.addProperty("reporterId", u.id);
        f.addProperty("reporterName", u.name);
        f.addProperty("reporterPhone", u.phone);
        f.addProperty("reporterImage", ex.str("reporterImage"));
        f.addProperty("reporterTime", now);
        f.addProperty("updateTime", now);
        f.addProperty("processResultTime", now);
        f.addProperty("workStatus", "4");
        store.insert(FAST, f);
        return Reply.ok(null);
    }

    private static Object fastHistory(Exchange ex) {
        Store.User u = ex.user();
        Store store = ex.store();
        String companyId = ex.str("companyId");
        String itemId = ex.str("itemId");
        Set<String> deps = chosenDeps(ex);
        boolean mine = "1".equals(ex.str("reportedByMe"));
        JsonObject member = Org.member(store, u.id, companyId);
        Set<String> scope = new LinkedHashSet<>();
        for (JsonElement d : Org.roleDeps(store, member)) {
            scope.addAll(subtree(store, d.getAsString()));
        }
        List<JsonObject> rows = newestFirst(store.rows(FAST, f -> companyId.equals(Store.text(f, "companyId"))
                && (itemId.isEmpty() || itemId.equals(Store.text(f, "itemId")))
                && (Org.isAdmin(member) || scope.contains(Store.text(f, "reporterDepId"))
                || u.id.equals(Store.text(f, "reporterId")))
                && (!mine || u.id.equals(Store.text(f, "reporterId")))
                && (deps == null || deps.contains(Store.text(f, "reporterDepId")))
                && inTime(Store.text(f, "reporterTime"), ex.str("startTime"), ex.str("endTime"))));
        JsonArray out = new JsonArray();
        for (JsonObject f : rows) {
            out.add(historyView(f, u));
        }
        return ex.page(out).reply();
    }

    /** Quick-order counts of a department: per reporter of the department, per sub-department. */
    private static Object fastCountByDep(Exchange ex) {
        ex.user();
        Store store = ex.store();
        JsonObject dep = found(store.row("dep", ex.str("depId")));
        List<JsonObject> rows = fastTickets(ex, subtree(store, Store.text(dep, "id")));
        JsonObject d = new JsonObject();
        d.addProperty("depName", Store.text(dep, "depName"));
        typeTotals(d, rows, "Fast");
        Map<String, List<JsonObject>> byReporter = new LinkedHashMap<>();
        for (JsonObject f : filter(rows, f -> Store.text(dep, "id").equals(Store.text(f, "reporterDepId")))) {
            byReporter.computeIfAbsent(Store.text(f, "reporterId"), k -> new ArrayList<>()).add(f);
        }
        JsonArray reporters = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> e : byReporter.entrySet()) {
            JsonObject c = new JsonObject();
            c.addProperty("reporterId", e.getKey());
            c.addProperty("reporterName", Store.text(e.getValue().get(0), "reporterName"));
            typeTotals(c, e.getValue(), "");
            reporters.add(c);
        }
        JsonArray subs = new JsonArray();
        for (JsonObject child : children(store, dep)) {
            Set<String> under = subtree(store, Store.text(child, "id"));
            List<JsonObject> in = filter(rows, f -> under.contains(Store.text(f, "reporterDepId")));
            JsonObject c = new JsonObject();
            c.addProperty("id", Store.text(child, "id"));
            c.addProperty("depName", Store.text(child, "depName"));
            typeTotals(c, in, "Fast");
            subs.add(c);
        }
        d.add("countByReporterAndTypeList", reporters);
        d.add("subDepFastTicketCountList", subs);
        return d;
    }

    /** Quick-order counts of the whole company, per project. */
    private static Object fastCountByCompany(Exchange ex) {
        ex.user();
        Store store = ex.store();
        String companyId = ex.str("companyId");
        JsonObject root = found(store.row("dep", depOrRoot(store, companyId, "0")));
        List<JsonObject> rows = fastTickets(ex, subtree(store, Store.text(root, "id")));
        JsonObject d = new JsonObject();
        d.addProperty("depName", Store.text(root, "depName"));
        typeTotals(d, rows, "");
        JsonArray items = new JsonArray();
        for (JsonObject item : store.rows("item", i -> companyId.equals(Store.text(i, "companyId")))) {
            Set<String> under = subtree(store, Store.text(item, "depId"));
            List<JsonObject> in = filter(rows, f -> under.contains(Store.text(f, "reporterDepId")));
            JsonObject c = new JsonObject();
            c.addProperty("depId", Store.text(item, "depId"));
            c.addProperty("name", Store.text(item, "itemName"));
            typeTotals(c, in, "");
            items.add(c);
        }
        d.add("itemCountList", items);
        return d;
    }

    /** The quick orders behind a count: of a reporter in a department, of a type, in a period. */
    private static Object fastList(Exchange ex) {
        ex.user();
        Store store = ex.store();
        String reporterId = ex.str("reporterId");
        String type = ex.str("ticketType");
        Set<String> deps = reporterId.isEmpty() ? subtree(store, ex.str("depId")) : Set.of(ex.str("depId"));
        List<JsonObject> rows = newestFirst(filter(fastTickets(ex, deps), f ->
                (reporterId.isEmpty() || reporterId.equals(Store.text(f, "reporterId")))
                        && (type.isEmpty() || type.equals(Store.text(f, "ticketType")))));
        JsonArray out = new JsonArray();
        for (JsonObject f : rows) {
            JsonObject o = Store.copy(new JsonObject(), f, "id", "ticketType", "ticketTypeName", "reporterName",
                    "reporterTime", "reporterImage");
            out.add(o);
        }
        return ex.page(out).reply();
    }

    private static List<JsonObject> fastTickets(Exchange ex, Set<String> deps) {
        String companyId = ex.str("companyId");
        return ex.store().rows(FAST, f -> companyId.equals(Store.text(f, "companyId"))
                && deps.contains(Store.text(f, "reporterDepId"))
                && inTime(Store.text(f, "reporterTime"), ex.str("startTime"), ex.str("endTime")));
    }

    /** The total, personal (type 0) and public (type 1) counts of the rows: "personal" + fast + "TicketCount"... */
    private static void typeTotals(JsonObject o, List<JsonObject> rows, String fast) {
        o.addProperty("totalTicketCount", String.valueOf(rows.size()));
        o.addProperty("personal" + fast + "TicketCount", String.valueOf(ofType(rows, "0")));
        o.addProperty("public" + fast + "TicketCount", String.valueOf(ofType(rows, "1")));
    }

    private static int ofType(List<JsonObject> rows, String type) {
        return filter(rows, f -> type.equals(Store.text(f, "ticketType"))).size();
    }

    // ---------------------------------------------------------------- helpers

    /** The department and every department under it. */
    static Set<String> subtree(Store store, String depId) {
        Set<String> out = new LinkedHashSet<>();
        out.add(depId);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject dep : store.rows("dep")) {
                if (out.contains(Store.text(dep, "parentId")) && out.add(Store.text(dep, "id"))) {
                    grew = true;
                }
            }
        }
        return out;
    }

    private static List<JsonObject> children(Store store, JsonObject dep) {
        String id = Store.text(dep, "id");
        return store.rows("dep", d -> id.equals(Store.text(d, "parentId")));
    }

    private static String depName(Store store, String depId) {
        return Store.text(store.row("dep", depId), "depName");
    }

    private static String userName(Store store, String userId) {
        Store.User u = store.user(userId);
        return u == null ? "" : u.name;
    }

    private static boolean inTime(String time, String start, String end) {
        return (start.isEmpty() || time.compareTo(start) >= 0) && (end.isEmpty() || time.compareTo(end) <= 0);
    }

    private static long seconds(String from, String to) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return from.isEmpty() ? 0 : Math.max(0, (f.parse(to).getTime() - f.parse(from).getTime()) / 1000);
        } catch (ParseException e) {
            return 0;
        }
    }

    private static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (p.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject r) -> Long.parseLong(Store.text(r, "id"))).reversed());
        return rows;
    }
}
