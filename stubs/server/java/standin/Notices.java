/*
 * The stand-in server's endpoints for notices and vehicles.
 *
 * Notices ("notice"): published to the company's staff (all of them, or the chosen people) and/or
 * to owners, at once (noticeState "2") or at a set time (noticeState "1" until that time passes).
 * Opening a notice is its receipt ("noticeRead": one per reader and notice) and each visit is a
 * browsing record ("noticeBrowse", with its length once the reader leaves).
 *
 * Vehicles: the company's vehicle types ("carTypeCompany"), the ones a project uses
 * ("carTypeItem", each naming a company type), the project's gates ("vehicleGate") and the
 * vehicles registered at a gate ("vehicle": vehicleStatus "0" inside, "1" left by a gate).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import standin.StandInServer.Exchange;
import standin.StandInServer.Reply;

import static standin.StandInServer.found;

public final class Notices {

    static final String NOTICES = "notice";
    static final String READS = "noticeRead";
    static final String BROWSES = "noticeBrowse";
    static final String COMPANY_TYPES = "carTypeCompany";
    static final String ITEM_TYPES = "carTypeItem";
    static final String GATES = "vehicleGate";
    static final String VEHICLES = "vehicle";
    static final String MISSING = "10001";
    static final String NOT_FOUND = "10004";
    static final String REFUSED = "10005";

    private static final String P = "property-item-web/";

    private Notices() {
    }

    static void install(StandInServer s) {
        // ------------------------------------------------------------ notices
        s.route(P + "notice/addV2", ex -> saveNotice(ex, null));
        s.route(P + "notice/update", ex -> saveNotice(ex, found(ex.store().row(NOTICES, ex.str("id")))));
        s.route(P + "notice/detail", Notices::noticeDetail);
        s.route(P + "notice/delete", ex -> {
            ex.user();
            Store store = ex.store();
            found(store.row(NOTICES, ex.str("id")));
            store.remove(NOTICES, ex.str("id"));
            for (JsonObject r : store.rows(READS, r -> ex.str("id").equals(Store.text(r, "noticeId")))) {
                store.remove(READS, Store.text(r, "id"));
            }
            return Reply.ok(null);
        });
        s.route(P + "notice/getSendMsgNoticeListByIdAndAuthority", Notices::sentList);
        s.route(P + "notice/getAcceptMsgNoticeListById", Notices::receivedList);
        s.route(P + "notice/read", Notices::read);
        s.route(P + "notice/getNoticeBrowsingRecordListById", Notices::readers);
        s.route(P + "msgMessageRecordDetail/add", ex -> {
            Store.User u = ex.user();
            JsonObject b = ex.body().deepCopy();
            b.remove("id");
            b.addProperty("userId", u.id);
            b.addProperty("readTime", Store.now());
            return Store.text(ex.store().insert(BROWSES, b), "id");
        });
        s.route(P + "msgMessageRecordDetail/update", ex -> {
            ex.user();
            JsonObject b = found(ex.store().row(BROWSES, ex.str("id")));
            b.addProperty("updateTime", Store.now());
            b.addProperty("readTimeLength", String.valueOf(Math.max(0, (millis(Store.now()) - millis(Store.text(b, "readTime"))) / 1000)));
            return Reply.ok(null);
        });
        s.route(P + "msgMessageRecordDetail/list", ex -> {
            ex.user();
            List<JsonObject> rows = ex.store().rows(BROWSES, b -> ex.str("messageId").equals(Store.text(b, "messageId"))
                    && (ex.str("userId").isEmpty() || ex.str("userId").equals(Store.text(b, "userId"))));
            rows.sort(Comparator.comparing((JsonObject b) -> Store.text(b, "readTime")).reversed());
            return ex.page(rows).reply();
        });

        // ------------------------------------------------------------ vehicle types and gates
        s.route(P + "vehicle/company/type/list", ex -> {
            ex.user();
            return list(companyTypes(ex.store(), ex.str("companyId")));
        });
        s.route(P + "vehicle/company/type/pageList", ex -> {
            ex.user();
            return ex.page(companyTypes(ex.store(), ex.str("companyId"))).reply();
        });
        s.route(P + "vehicle/company/type/add", ex -> {
            ex.user();
            String name = ex.str("typeName");
            if (name.isEmpty()) {
                return Reply.fail(MISSING, "请填写车辆类型");
            }
            if (!ex.store().rows(COMPANY_TYPES, t -> ex.str("companyId").equals(Store.text(t, "companyId"))
                    && name.equals(Store.text(t, "typeName"))).isEmpty()) {
                return Reply.fail(REFUSED, "该车辆类型已存在");
            }
            JsonObject t = new JsonObject();
            t.addProperty("companyId", ex.str("companyId"));
            t.addProperty("companyName", ex.str("companyName"));
            t.addProperty("typeName", name);
            ex.store().insert(COMPANY_TYPES, t);
            return Reply.ok(null);
        });
        s.route(P + "vehicle/company/type/detail", ex -> {
            ex.user();
            return typeJson(found(ex.store().row(COMPANY_TYPES, ex.str("id"))));
        });
        s.route(P + "vehicle/company/type/update", ex -> {
            ex.user();
            JsonObject t = found(ex.store().row(COMPANY_TYPES, ex.str("id")));
            if (ex.str("typeName").isEmpty()) {
                return Reply.fail(MISSING, "请填写车辆类型");
            }
            t.addProperty("typeName", ex.str("typeName"));
            for (JsonObject it : ex.store().rows(ITEM_TYPES, it -> ex.str("id").equals(Store.text(it, "typeId")))) {
                it.addProperty("typeName", ex.str("typeName"));
            }
            return Reply.ok(null);
        });
        s.route(P + "vehicle/company/type/delete", ex -> {
            ex.user();
            found(ex.store().row(COMPANY_TYPES, ex.str("id")));
            if (!ex.store().rows(ITEM_TYPES, it -> ex.str("id").equals(Store.text(it, "typeId"))).isEmpty()) {
                return Reply.fail(REFUSED, "该车辆类型已被项目使用");
            }
            ex.store().remove(COMPANY_TYPES, ex.str("id"));
            return Reply.ok(null);
        });
        s.route(P + "vehicle/item/type/list", ex -> {
            ex.user();
            return list(itemTypes(ex.store(), ex.str("itemId")));
        });
        s.route(P + "vehicle/item/type/pageList", ex -> {
            ex.user();
            return ex.page(itemTypes(ex.store(), ex.str("itemId"))).reply();
        });
        s.route(P + "vehicle/item/type/add", ex -> {
            ex.user();
            JsonObject type = ex.store().row(COMPANY_TYPES, ex.str("typeId"));
            if (type == null || ex.str("itemId").isEmpty()) {
                return Reply.fail(MISSING, "请选择车辆类型");
            }
            if (!itemTypes(ex.store(), ex.str("itemId")).stream()
                    .filter(t -> ex.str("typeId").equals(Store.text(t, "typeId"))).toList().isEmpty()) {
                return Reply.fail(REFUSED, "该车辆类型已存在");
            }
            JsonObject t = Store.copy(new JsonObject(), ex.body(), "itemId", "itemName", "typeId");
            t.addProperty("typeName", Store.text(type, "typeName"));
            ex.store().insert(ITEM_TYPES, t);
            return Reply.ok(null);
        });
        s.route(P + "vehicle/item/type/detail", ex -> {
            ex.user();
            return typeJson(found(ex.store().row(ITEM_TYPES, ex.str("id"))));
        });
        s.route(P + "vehicle/item/type/update", ex -> {
            ex.user();
            JsonObject t = found(ex.store().row(ITEM_TYPES, ex.str("id")));
            JsonObject type = ex.store().row(COMPANY_TYPES, ex.str("typeId"));
            if (type == null) {
                return Reply.fail(MISSING, "请选择车辆类型");
            }
            t.addProperty("typeId", ex.str("typeId"));
            t.addProperty("typeName", Store.text(type, "typeName"));
            return Reply.ok(null);
        });
        s.route(P + "vehicle/item/type/delete", ex -> {
            ex.user();
            found(ex.store().row(ITEM_TYPES, ex.str("id")));
            ex.store().remove(ITEM_TYPES, ex.str("id"));
            return Reply.ok(null);
        });
        s.route(P + "vehicleGate/list", ex -> {
            ex.user();
            JsonArray out = new JsonArray();
            for (JsonObject g : ex.store().rows(GATES, g -> ex.str("itemId").equals(Store.text(g, "itemId")))) {
                out.add(gateJson(g));
            }
            return out;
        });
        s.route(P + "vehicleGate/add", ex -> {
            ex.user();
            String name = ex.str("gateName");
            if (name.isEmpty() || ex.store().row("item", ex.str("itemId")) == null) {
                return Reply.fail(MISSING, "请添加出入口名称");
            }
            if (!ex.store().rows(GATES, g -> ex.str("itemId").equals(Store.text(g, "itemId"))
                    && name.equals(Store.text(g, "gateName"))).isEmpty()) {
                return Reply.fail(REFUSED, "该出入口已存在");
            }
            JsonObject g = new JsonObject();
            g.addProperty("itemId", ex.str("itemId"));
            g.addProperty("gateName", name);
            ex.store().insert(GATES, g);
            return Reply.ok(null);
        });
        s.route(P + "vehicleGate/detail", ex -> {
            ex.user();
            return gateJson(found(ex.store().row(GATES, ex.str("id"))));
        });
        s.route(P + "vehicleGate/update", ex -> {
            ex.user();
            JsonObject g = found(ex.store().row(GATES, ex.str("id")));
            if (ex.str("gateName").isEmpty()) {
                return Reply.fail(MISSING, "请添加出入口名称");
            }
            g.addProperty("gateName", ex.str("gateName"));
            return Reply.ok(null);
        });
        s.route(P + "vehicleGate/delete", ex -> {
            ex.user();
            found(ex.store().row(GATES, ex.str("id")));
            ex.store().remove(GATES, ex.str("id"));
            return Reply.ok(null);
        });

        // ------------------------------------------------------------ vehicles
        s.route(P + "vehicle/add", Notices::addVehicle);
        s.route(P + "vehicle/detail", ex -> {
            ex.user();
            return vehicleJson(found(ex.store().row(VEHICLES, ex.str("id"))));
        });
        s.route(P + "vehicle/update", ex -> {
            ex.user();
            JsonObject v = found(ex.store().row(VEHICLES, ex.str("id")));
            if ("1".equals(Store.text(v, "vehicleStatus"))) {
                return Reply.fail(REFUSED, "该车辆已出场");
            }
            JsonObject gate = ex.store().row(GATES, ex.str("vehicleOutGateId"));
            if (gate == null) {
                return Reply.fail(MISSING, "请选择出口");
            }
            v.addProperty("vehicleOutGateId", Store.text(gate, "id"));
            v.addProperty("vehicleOutGateName", Store.text(gate, "gateName"));
            v.addProperty("vehicleStatus", "1");
            v.addProperty("updateTime", Store.now());
            return Reply.ok(null);
        });
        s.route(P + "vehicle/list", ex -> vehicles(ex, false));
        s.route(P + "vehicle/appStaList", ex -> vehicles(ex, true));
        s.route(P + "vehicle/staVehicleRegistrationRecordByNumAndItem", ex -> itemStatistics(ex, false));
        s.route(P + "vehicle/staVehicleRegistrationRecordByTypeAndItem", ex -> itemStatistics(ex, true));
        s.route(P + "vehicle/staVehicleRegistrationRecordByNumAndCompany", Notices::companyStatistics);
    }

    // ---------------------------------------------------------------- notices

    private static Object saveNotice(Exchange ex, JsonObject old) {
        Store.User u = ex.user();
        JsonObject b = ex.body();
        String title = ex.str("noticeTitle");
        if (title.isEmpty() || ex.str("noticeContent").isEmpty()) {
            return Reply.fail(MISSING, "请填写公告标题和内容");
        }
        if (!"1".equals(ex.str("isAllInternal")) && !"1".equals(ex.str("isAllOut"))
                && ex.str("peopleScope").isEmpty() && ex.str("roomScope").isEmpty()) {
            return Reply.fail(MISSING, "请选择发送范围");
        }
        boolean now = "1".equals(ex.str("isNowPublic"));
        if (!now && ex.str("publicTime").isEmpty()) {
            return Reply.fail(MISSING, "请选择发布时间");
        }
        JsonObject n = old == null ? new JsonObject() : old;
        for (Map.Entry<String, JsonElement> e : b.entrySet()) {
            if (!"id".equals(e.getKey())) {
                n.add(e.getKey(), e.getValue());
            }
        }
        for (String scope : new String[]{"peopleScope", "roomScope"}) {
            if (!b.has(scope)) {
                n.remove(scope);
            }
        }
        n.add("annex", b.has("annexList") ? b.get("annexList") : new JsonArray());
        n.addProperty("noticeState", now ? "2" : "1");
        n.addProperty("publicTime", now ? Store.now() : ex.str("publicTime"));
        n.addProperty("noticePicCoverLocation", ex.str("noticePicCoverParam").isEmpty() ? "0" : ex.str("noticePicCoverParam"));
        if (old == null) {
            n.addProperty("releaseId", u.id);
            ex.store().insert(NOTICES, n);
        } else {
            n.addProperty("updateTime", Store.now());
        }
        return Reply.ok(null);
    }

    /** "2" once published: at once, or when its set time has come. */
    static String state(JsonObject n) {
        return "2".equals(Store.text(n, "noticeState")) || millis(Store.text(n, "publicTime")) <= System.currentTimeMillis() ? "2" : "1";
    }

    /** The staff a notice goes to: every member of the company still at work, or the chosen ones. */
    static List<String> staff(Store store, JsonObject n) {
        List<String> ids = new ArrayList<>();
        String type = Store.text(n, "noticeType");
        if ("2".equals(type)) {
            return ids;
        }
        if ("1".equals(Store.text(n, "isAllInternal"))) {
            String companyId = Store.text(n, "companyId");
            for (JsonObject m : store.rows("member", m -> companyId.equals(Store.text(m, "companyId"))
                    && !"2".equals(Store.text(m, "personnelStatus")))) {
                ids.add(Store.text(m, "userId"));
            }
        } else {
            for (String id : Store.text(n, "peopleScope").replace("[", "").replace("]", "").replace("\"", "").split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }

    static JsonObject readRecord(Store store, String noticeId, String userId) {
        List<JsonObject> rows = store.rows(READS, r -> noticeId.equals(Store.text(r, "noticeId")) && userId.equals(Store.text(r, "userId")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * The newest published notice the user receives in the default company: what the home
     * screen's notice line shows (UserInfo msgMessageRecord); null when none.
     */
    public static JsonObject latest(Store store, Store.User u) {
        List<JsonObject> rows = received(store, u, u.defaultCompanyId);
        if (rows.isEmpty()) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.addProperty("msgId", Store.text(rows.get(0), "id"));
        o.addProperty("title", Store.text(rows.get(0), "noticeTitle"));
        return o;
    }

    private static List<JsonObject> received(Store store, Store.User u, String companyId) {
        List<JsonObject> rows = store.rows(NOTICES, n -> companyId.equals(Store.text(n, "companyId"))
                && "2".equals(state(n)) && staff(store, n).contains(u.id));
        rows.sort(Comparator.comparing((JsonObject n) -> Store.text(n, "publicTime")).reversed());
        return rows;
    }

    private static Object receivedList(Exchange ex) {
        Store.User u = ex.user();
        Store store = ex.store();
        JsonArray out = new JsonArray();
        for (JsonObject n : received(store, u, ex.str("companyId"))) {
            String read = readRecord(store, Store.text(n, "id"), u.id) == null ? "0" : "1";
            if (!matches(ex, n) || (!ex.str("readState").isEmpty() && !ex.str("readState").equals(read))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("noticeId", Store.text(n, "id"));
            Store.copy(o, n, "noticeTitle", "noticePicCover", "noticePicCoverParam", "noticePicCoverLocation");
            o.addProperty("createTime", Store.text(n, "publicTime"));
            o.addProperty("readState", read);
            out.add(o);
        }
        return ex.page(out).reply();
    }

    /** The notices the user sent in the company (all of the company's for its admin). */
    private static Object sentList(Exchange ex) {
        Store.User u = ex.user();
        Store store = ex.store();
        String companyId = ex.str("companyId");
        boolean admin = Org.isAdmin(Org.member(store, u.id, companyId));
        List<JsonObject> rows = store.rows(NOTICES, n -> companyId.equals(Store.text(n, "companyId"))
                && (admin || u.id.equals(Store.text(n, "releaseId"))));
        rows.sort(Comparator.comparing((JsonObject n) -> Store.text(n, "createTime")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject n : rows) {
            String type = Store.text(n, "noticeType");
            if (!matches(ex, n) || (!ex.str("noticeState").isEmpty() && !ex.str("noticeState").equals(state(n)))
                    || (!ex.str("noticeType").isEmpty() && !"0".equals(type) && !ex.str("noticeType").equals(type))) {
                continue;
            }
            out.add(noticeJson(store, n));
        }
        return ex.page(out).reply();
    }

    /** The title keyword and the publish-time range a list asks for. */
    private static boolean matches(Exchange ex, JsonObject n) {
        String time = Store.text(n, "publicTime");
        return Store.text(n, "noticeTitle").contains(ex.str("noticeTitle"))
                && (ex.str("startTime").isEmpty() || time.compareTo(ex.str("startTime")) >= 0)
                && (ex.str("endTime").isEmpty() || time.compareTo(ex.str("endTime")) <= 0);
    }

    private static JsonObject noticeJson(Store store, JsonObject n) {
        JsonObject o = Store.copy(new JsonObject(), n, "id", "itemId", "noticeTitle", "noticeContent",
                "noticeContentPic", "noticePicCover", "noticePicCoverParam", "noticePicCoverLocation", "releaseName",
                "hostName", "publicTime", "updateTime", "createTime", "noticeType", "isAllInternal", "isAllOut");
        o.addProperty("noticeState", state(n));
        List<String> staff = staff(store, n);
        int read = 0;
        for (String id : staff) {
            read += readRecord(store, Store.text(n, "id"), id) == null ? 0 : 1;
        }
        o.addProperty("haveRead", String.valueOf(read));
        o.addProperty("unread", String.valueOf(staff.size() - read));
        o.add("annex", n.has("annex") ? n.get("annex") : new JsonArray());
        return o;
    }

    private static Object noticeDetail(Exchange ex) {
        ex.user();
        JsonObject n = ex.store().row(NOTICES, ex.str("id"));
        if (n == null) {
            return Reply.fail(NOT_FOUND, "该公告已被删除");
        }
        return noticeJson(ex.store(), n);
    }

    /** The reader's receipt of the notice (made on first reading); its id. */
    private static Object read(Exchange ex) {
        Store.User u = ex.user();
        Store store = ex.store();
        JsonObject n = found(store.row(NOTICES, ex.str("id")));
        JsonObject r = readRecord(store, Store.text(n, "id"), u.id);
        if (r == null) {
            r = new JsonObject();
            r.addProperty("noticeId", Store.text(n, "id"));
            r.addProperty("userId", u.id);
            r.addProperty("readTime", Store.now());
            store.insert(READS, r);
        }
        return Store.text(r, "id");
    }

    /** Who of the notice's staff read it and who did not; owners are not held here. */
    private static Object readers(Exchange ex) {
        ex.user();
        Store store = ex.store();
        JsonObject n = found(store.row(NOTICES, ex.str("id")));
        JsonArray readList = new JsonArray();
        JsonArray unReadList = new JsonArray();
        List<String> staff = staff(store, n);
        for (String id : staff) {
            Store.User u = store.user(id);
            JsonObject member = Org.member(store, id, Store.text(n, "companyId"));
            JsonObject r = readRecord(store, Store.text(n, "id"), id);
            JsonObject o = new JsonObject();
            o.addProperty("userId", id);
            o.addProperty("name", member != null ? Org.name(store, member) : u == null ? "" : u.name);
            o.addProperty("phone", u == null ? "" : u.phone);
            o.addProperty("roomCode", "");
            o.addProperty("readTime", Store.text(r, "readTime"));
            (r == null ? unReadList : readList).add(o);
        }
        JsonObject internal = new JsonObject();
        internal.add("readList", readList);
        internal.add("unReadList", unReadList);
        JsonObject external = new JsonObject();
        external.add("readList", new JsonArray());
        external.add("unReadList", new JsonArray());
        JsonObject d = new JsonObject();
        d.addProperty("internalPeopleNum", String.valueOf(staff.size()));
        d.addProperty("externalPeopleNum", "0");
        d.add("internal", internal);
        d.add("external", external);
        return d;
    }

    // ---------------------------------------------------------------- vehicle types and gates

    /**
     * A company's vehicle type and, with a project, that project's use of it, as the settings
     * screens add them: for a test's (or a try's) own set-up. Returns the company type.
     */
    public static JsonObject addType(Store store, String companyId, String itemId, String typeName) {
        JsonObject t = new JsonObject();
        t.addProperty("companyId", companyId);
        t.addProperty("typeName", typeName);
        store.insert(COMPANY_TYPES, t);
        if (itemId != null) {
            JsonObject it = new JsonObject();
            it.addProperty("itemId", itemId);
            it.addProperty("typeId", Store.text(t, "id"));
            it.addProperty("typeName", typeName);
            store.insert(ITEM_TYPES, it);
        }
        return t;
    }

    /** A project's gate, as the settings screen adds it: for a test's (or a try's) own set-up. */
    public static JsonObject addGate(Store store, String itemId, String gateName) {
        JsonObject g = new JsonObject();
        g.addProperty("itemId", itemId);
        g.addProperty("gateName", gateName);
        return store.insert(GATES, g);
    }


    private static List<JsonObject> companyTypes(Store store, String companyId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.rows(COMPANY_TYPES, t -> companyId.equals(Store.text(t, "companyId")))) {
            JsonObject o = typeJson(t);
            o.addProperty("typeId", Store.text(t, "id"));
            out.add(o);
        }
        return out;
    }

    private static List<JsonObject> itemTypes(Store store, String itemId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.rows(ITEM_TYPES, t -> itemId.equals(Store.text(t, "itemId")))) {
            JsonObject o = typeJson(t);
            o.addProperty("typeId", Store.text(t, "typeId"));
            out.add(o);
        }
        return out;
    }

    private static JsonObject typeJson(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.text(t, "id"));
        o.addProperty("typeName", Store.text(t, "typeName"));
        return o;
    }

    private static JsonObject gateJson(JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.text(g, "id"));
        o.addProperty("gateName", Store.text(g, "gateName"));
        o.addProperty("typeName", Store.text(g, "gateName"));
        o.addProperty("entranceName", Store.text(g, "gateName"));
        return o;
    }

    // ---------------------------------------------------------------- vehicles

    private static Object addVehicle(Exchange ex) {
        ex.user();
        Store store = ex.store();
        JsonObject item = store.row("item", ex.str("itemId"));
        JsonObject gate = store.row(GATES, ex.str("vehicleIntoGateId"));
        List<JsonObject> types = itemTypes(store, ex.str("itemId"));
        boolean typeKnown = types.stream().anyMatch(t -> ex.str("vehicleTypeId").equals(Store.text(t, "typeId")));
        if (item == null || ex.str("carCode").isEmpty() || gate == null || !typeKnown || ex.str("peopleNumber").isEmpty()) {
            return Reply.fail(MISSING, "请填写车牌号、车辆类型、人数和入口");
        }
        if (!store.rows(VEHICLES, v -> ex.str("itemId").equals(Store.text(v, "itemId"))
                && ex.str("carCode").equals(Store.text(v, "carCode")) && "0".equals(Store.text(v, "vehicleStatus"))).isEmpty()) {
            return Reply.fail(REFUSED, "该车辆已在场内");
        }
        JsonObject v = Store.copy(new JsonObject(), ex.body(), "peopleNumber", "remark", "userCode", "userName",
                "userPhone", "vehiclePhoto", "userCertPic");
        enter(store, v, item, ex.str("carCode"), types.stream()
                .filter(t -> ex.str("vehicleTypeId").equals(Store.text(t, "typeId"))).findFirst().get(), gate);
        return Reply.ok(null);
    }

    /**
     * A vehicle entering the project by a gate, of a project vehicle type (a row of
     * "carTypeItem"): what the registration stores; public for a test's (or a try's) own set-up.
     */
    public static JsonObject enter(Store store, JsonObject v, JsonObject item, String carCode, JsonObject itemType, JsonObject gate) {
        v.addProperty("carCode", carCode);
        v.addProperty("itemId", Store.text(item, "id"));
        v.addProperty("companyId", Store.text(item, "companyId"));
        v.addProperty("vehicleTypeId", Store.text(itemType, "typeId"));
        v.addProperty("vehicleTypeName", Store.text(itemType, "typeName"));
        v.addProperty("vehicleIntoGateId", Store.text(gate, "id"));
        v.addProperty("vehicleIntoGateName", Store.text(gate, "gateName"));
        v.addProperty("vehicleOutGateId", "");
        v.addProperty("vehicleOutGateName", "");
        v.addProperty("vehicleStatus", "0");
        return store.insert(VEHICLES, v);
    }

    private static JsonObject vehicleJson(JsonObject v) {
        JsonObject o = Store.copy(new JsonObject(), v, "id", "carCode", "vehicleTypeName", "vehicleTypeId",
                "peopleNumber", "vehiclePhoto", "userCertPic", "userName", "userCode", "userPhone", "createTime",
                "updateTime", "remark", "vehicleIntoGateId", "vehicleIntoGateName", "vehicleOutGateId",
                "vehicleOutGateName", "vehicleStatus");
        String until = "1".equals(Store.text(v, "vehicleStatus")) ? Store.text(v, "updateTime") : Store.now();
        long minutes = Math.max(0, (millis(until) - millis(Store.text(v, "createTime"))) / 60000);
        o.addProperty("parkingTime", minutes / 60 + "小时" + minutes % 60 + "分钟");
        return o;
    }

    /**
     * A project's vehicles, newest first. The list filters by status as given; the statistics'
     * lists (appStaList) read status "0" as entries and "1" as exits within the time range.
     */
    private static Object vehicles(Exchange ex, boolean statistics) {
        ex.user();
        String status = ex.str("vehicleStatus");
        Predicate<JsonObject> filter = v -> ex.str("itemId").equals(Store.text(v, "itemId"))
                && Store.text(v, "carCode").contains(ex.str("carCode"))
                && (ex.str("vehicleTypeId").isEmpty() || ex.str("vehicleTypeId").equals(Store.text(v, "vehicleTypeId")))
                && (ex.str("vehicleIntoGateId").isEmpty() || ex.str("vehicleIntoGateId").equals(Store.text(v, "vehicleIntoGateId")))
                && (ex.str("vehicleOutGateId").isEmpty() || ex.str("vehicleOutGateId").equals(Store.text(v, "vehicleOutGateId")));
        boolean exits = statistics && "1".equals(status);
        List<JsonObject> rows = ex.store().rows(VEHICLES, filter.and(v -> (statistics ? !exits || "1".equals(Store.text(v, "vehicleStatus"))
                : status.isEmpty() || status.equals(Store.text(v, "vehicleStatus")))
                && within(ex, Store.text(v, exits ? "updateTime" : "createTime"))));
        rows.sort(Comparator.comparing((JsonObject v) -> Store.text(v, "createTime")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : rows) {
            out.add(vehicleJson(v));
        }
        return ex.page(out).reply();
    }

    private static boolean within(Exchange ex, String time) {
        return (ex.str("startTime").isEmpty() || time.compareTo(ex.str("startTime")) >= 0)
                && (ex.str("endTime").isEmpty() || time.compareTo(ex.str("endTime")) <= 0);
    }

    /** Entries, exits and vehicles still inside of the given vehicles, between startTime and endTime. */
    private static int[] count(Exchange ex, List<JsonObject> vehicles) {
        int in = 0;
        int out = 0;
        int inside = 0;
        for (JsonObject v : vehicles) {
            boolean left = "1".equals(Store.text(v, "vehicleStatus"));
            in += within(ex, Store.text(v, "createTime")) ? 1 : 0;
            out += left && within(ex, Store.text(v, "updateTime")) ? 1 : 0;
            inside += !left && within(ex, Store.text(v, "createTime")) ? 1 : 0;
        }
        return new int[]{in, out, inside};
    }

    private static void totals(JsonObject d, int[] c) {
        d.addProperty("sumAdmissionNum", String.valueOf(c[0]));
        d.addProperty("sumAppearanceNum", String.valueOf(c[1]));
        d.addProperty("sumNotAdmissionNum", String.valueOf(c[2]));
    }

    /** A project's counts, per gate (byType false) or per vehicle type (byType true). */
    private static Object itemStatistics(Exchange ex, boolean byType) {
        ex.user();
        Store store = ex.store();
        String itemId = ex.str("itemId");
        List<JsonObject> all = store.rows(VEHICLES, v -> itemId.equals(Store.text(v, "itemId")));
        JsonObject d = new JsonObject();
        totals(d, count(ex, all));
        JsonArray groups = new JsonArray();
        if (byType) {
            for (JsonObject t : itemTypes(store, itemId)) {
                String typeId = Store.text(t, "typeId");
                int[] c = count(ex, all.stream().filter(v -> typeId.equals(Store.text(v, "vehicleTypeId"))).toList());
                JsonObject o = new JsonObject();
                o.addProperty("id", typeId);
                o.addProperty("typeName", Store.text(t, "typeName"));
                o.addProperty("sumGateAdmissionNum", String.valueOf(c[0]));
                o.addProperty("sumGateAppearanceNum", String.valueOf(c[1]));
                o.addProperty("sumGateNotAdmissionNum", String.valueOf(c[2]));
                groups.add(o);
            }
            d.add("sumTypeNum", groups);
        } else {
            for (JsonObject g : store.rows(GATES, g -> itemId.equals(Store.text(g, "itemId")))) {
                String gateId = Store.text(g, "id");
                int in = count(ex, all.stream().filter(v -> gateId.equals(Store.text(v, "vehicleIntoGateId"))).toList())[0];
                int out = count(ex, all.stream().filter(v -> gateId.equals(Store.text(v, "vehicleOutGateId"))).toList())[1];
                JsonObject o = new JsonObject();
                o.addProperty("id", gateId);
                o.addProperty("gateName", Store.text(g, "gateName"));
                o.addProperty("sumGateAdmissionNum", String.valueOf(in));
                o.addProperty("sumGateAppearanceNum", String.valueOf(out));
                groups.add(o);
            }
            d.add("sumGateNum", groups);
        }
        return d;
    }

    /** A company's counts, per project. */
    private static Object companyStatistics(Exchange ex) {
        ex.user();
        Store store = ex.store();
        String companyId = ex.str("companyId");
        JsonObject d = new JsonObject();
        totals(d, count(ex, store.rows(VEHICLES, v -> companyId.equals(Store.text(v, "companyId")))));
        JsonArray items = new JsonArray();
        for (JsonObject item : store.rows("item", i -> companyId.equals(Store.text(i, "companyId")))) {
            String itemId = Store.text(item, "id");
            int[] c = count(ex, store.rows(VEHICLES, v -> itemId.equals(Store.text(v, "itemId"))));
            JsonObject o = new JsonObject();
            o.addProperty("itemId", itemId);
            o.addProperty("itemName", Store.text(item, "itemName"));
            o.addProperty("sumItemAdmissionNum", String.valueOf(c[0]));
            o.addProperty("sumItemAppearanceNum", String.valueOf(c[1]));
            o.addProperty("sumItemNotAdmissionNum", String.valueOf(c[2]));
            items.add(o);
        }
        d.add("itemListData", items);
        return d;
    }

    // ---------------------------------------------------------------- helpers

    private static long millis(String time) {
        try {
            return new SimpleDateFormat(time.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm").parse(time).getTime();
        } catch (ParseException | RuntimeException e) {
            return 0;
        }
    }

    private static JsonArray list(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }
}
