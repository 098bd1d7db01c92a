/*
 * The stand-in server's endpoints for access, visitors and parking: entrances
 * ("accessDoor"), temperature checks ("accessHeat"), invitations ("accessInvite", type 1) and
 * visit applications ("accessVisit", type 2), registered passages ("accessRegistration"), and
 * parking lots, zones and spaces ("parkingLot", "parkingZone", "parkingSpace").
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Access {

    private static final String P = "property-item-web/";

    private Access() {
    }

    static void install(StandInServer s) {
        // ---------------------------------------------------------------- entrances
        s.route(P + "accessItemDoor/list", ex -> {
            ex.user();
            return ex.store().rows("accessDoor", r -> sameScope(ex, r));
        });
        s.route(P + "accessItemDoor/add", ex -> {
            ex.user();
            JsonObject door = Store.copy(new JsonObject(), ex.body(), "companyId", "itemId", "itemDoorName");
            door.addProperty("itemName", Store.text(ex.store().row("item", ex.str("itemId")), "itemName"));
            ex.store().insert("accessDoor", door);
            return StandInServer.Reply.ok(null);
        });
        s.route(P + "accessItemDoor/detail", ex -> found(ex.store().row("accessDoor", ex.str("id"))));
        s.route(P + "accessItemDoor/update", ex -> {
            ex.user();
            JsonObject door = ex.store().row("accessDoor", ex.str("itemDoorId"));
            if (door == null) {
                return StandInServer.Reply.fail("1", "出入口不存在");
            }
            door.addProperty("itemDoorName", ex.str("itemDoorName"));
            return StandInServer.Reply.ok(null);
        });
        s.route(P + "accessItemDoor/delete", ex -> {
            ex.user();
            return ex.store().remove("accessDoor", ex.str("id")) ? StandInServer.Reply.ok(null)
                    : StandInServer.Reply.fail("1", "出入口不存在");
        });

        // ---------------------------------------------------------------- temperature checks
        s.route(P + "accessBodyTemperature/detail", ex -> {
            ex.user();
            JsonObject heat = heat(ex);
            return heat == null ? StandInServer.Reply.ok(null) : heat;
        });
        s.route(P + "accessBodyTemperature/setUp", ex -> {
            ex.user();
            JsonObject heat = heat(ex);
            if (heat == null) {
                heat = new JsonObject();
                heat.addProperty("companyId", ex.str("companyId"));
                heat.addProperty("itemId", ex.str("itemId"));
                ex.store().insert("accessHeat", heat);
            }
            Store.copy(heat, ex.body(), "isOpenDete", "microtherm", "highTemperature");
            return StandInServer.Reply.ok(null);
        });

        // ---------------------------------------------------------------- invitations and visits
        s.route(P + "accessInviteSend/getInvitationLink", ex -> {
            Store.User user = ex.user();
            JsonObject invite = Store.copy(new JsonObject(), ex.body(), "companyId", "itemId", "visitorName",
                    "visitorPhone", "visitorIdentity", "lengthOfStay", "linkType", "carCode");
            invite.addProperty("inviterId", user.id);
            invite.addProperty("visitingStatus", "0");
            ex.store().insert("accessInvite", invite);
            String link = "http://" + ex.header("Host") + "/" + P + "accessInvite/page?id=" + Store.text(invite, "id");
            invite.addProperty("invalidLink", link);
            return link;
        });
        s.route(P + "accessInvite/detail", ex -> {
            ex.user();
            JsonObject invite = ex.store().row("accessInvite", ex.str("id"));
            return invite == null ? StandInServer.Reply.fail("1", "记录不存在") : detail(ex.store(), invite, "1");
        });
        s.route(P + "accessVisit/detail", ex -> {
            ex.user();
            JsonObject visit = ex.store().row("accessVisit", ex.str("id"));
            return visit == null ? StandInServer.Reply.fail("1", "记录不存在") : detail(ex.store(), visit, "2");
        });
        s.route(P + "accessVisit/update", ex -> {
            Store.User user = ex.user();
            JsonObject visit = ex.store().row("accessVisit", ex.str("id"));
            if (visit == null) {
                return StandInServer.Reply.fail("1", "记录不存在");
            }
            visit.addProperty("auditStatus", ex.str("auditStatus"));
            visit.addProperty("auditPeopleName", user.name);
            visit.addProperty("auditTime", Store.now());
            return StandInServer.Reply.ok(null);
        });
        s.route(P + "accessRecord/list", Access::recordList);

        // ---------------------------------------------------------------- passages
        s.route(P + "accessRegistration/scanCode", Access::scanCode);
        s.route(P + "accessRegistration/add", ex -> {
            Store.User user = ex.user();
            JsonObject passage = ex.body().deepCopy();
            passage.addProperty("operatorId", user.id);
            passage.addProperty("passageTime", Store.now());
            ex.store().insert("accessRegistration", passage);
            JsonObject invite = "1".equals(ex.str("passageTag"))
                    ? ex.store().row("accessInvite", ex.str("passageTagAccessId")) : null;
            JsonObject visit = "2".equals(ex.str("passageTag")) || "3".equals(ex.str("passageTag"))
                    ? ex.store().row("accessVisit", ex.str("passageTagAccessId")) : null;
            for (JsonObject record : new JsonObject[]{invite, visit}) {
                if (record != null && !"1".equals(Store.text(record, "visitingStatus"))) {
                    record.addProperty("visitingStatus", "1");
                    record.addProperty("visitTime", Store.text(passage, "passageTime"));
                }
            }
            return StandInServer.Reply.ok(null);
        });
        s.route(P + "accessRegistration/list", ex -> {
            ex.user();
            List<JsonObject> rows = ex.store().rows("accessRegistration", r -> sameScope(ex, r)
                    && matches(ex, r, "accessSignsTag") && matches(ex, r, "identityType")
                    && matches(ex, r, "itemDoorId") && matches(ex, r, "userPhone")
                    && matches(ex, r, "isRealIntoOrOut") && matches(ex, r, "isUnusualBodyTemperature")
                    && within(Store.text(r, "passageTime"), ex.str("startTime"), ex.str("endTime")));
            rows.sort((a, b) -> Store.text(b, "passageTime").compareTo(Store.text(a, "passageTime")));
            return StandInServer.Reply.ok(ex.page(rows).rows).with("total", rows.size());
        });
        s.route(P + "accessRegistration/detail", ex -> found(ex.store().row("accessRegistration", ex.str("id"))));
        s.route(P + "accessRegistration/statisticsOfRegisteredPer", ex -> {
            ex.user();
            Map<String, int[]> byDoor = new LinkedHashMap<>();
            for (JsonObject door : ex.store().rows("accessDoor", r -> sameScope(ex, r))) {
                byDoor.put(Store.text(door, "itemDoorName"), new int[2]);
            }
            int in = 0;
            int out = 0;
            for (JsonObject r : ex.store().rows("accessRegistration", r -> sameScope(ex, r)
                    && within(Store.text(r, "passageTime"), ex.str("startTime"), ex.str("endTime")))) {
                int[] counts = byDoor.computeIfAbsent(Store.text(r, "itemDoorName"), k -> new int[2]);
                // accessSignsTag "2" is in (进), "1" out (出)
                if ("2".equals(Store.text(r, "accessSignsTag"))) {
                    counts[0]++;
                    in++;
                } else if ("1".equals(Store.text(r, "accessSignsTag"))) {
                    counts[1]++;
                    out++;
                }
            }
            JsonArray children = new JsonArray();
            for (Map.Entry<String, int[]> e : byDoor.entrySet()) {
                JsonObject child = new JsonObject();
                child.addProperty("childName", e.getKey());
                child.addProperty("childSumInto", String.valueOf(e.getValue()[0]));
                child.addProperty("childSumOut", String.valueOf(e.getValue()[1]));
                children.add(child);
            }
            JsonObject data = new JsonObject();
            data.addProperty("sumInto", String.valueOf(in));
            data.addProperty("sumOut", String.valueOf(out));
            data.add("childList", children);
            return data;
        });

        // ---------------------------------------------------------------- parking
        s.route(P + "parking/lot/listParkingLot", ex -> {
            ex.user();
            JsonArray lots = new JsonArray();
            for (JsonObject lot : ex.store().rows("parkingLot", r -> Store.text(r, "itemId").equals(ex.str("itemId")))) {
                JsonObject o = lot.deepCopy();
                JsonArray zones = new JsonArray();
                for (JsonObject zone : zones(ex.store(), lot)) {
                    zones.add(zone);
                }
                o.add("parkingZoneList", zones);
                lots.add(o);
            }
            return lots;
        });
        s.route(P + "parking/space/listParkingSpace", ex -> {
            ex.user();
            List<JsonObject> rows = ex.store().rows("parkingSpace", r -> Store.text(r, "zoneId").equals(ex.str("zoneId"))
                    && (ex.str("lotId").isEmpty() || Store.text(r, "lotId").equals(ex.str("lotId"))));
            return StandInServer.Reply.ok(ex.page(rows).rows).with("total", rows.size());
        });
        s.route(P + "parking/space/countParkingSpace", ex -> {
            ex.user();
            JsonObject company = ex.store().row("company", ex.str("id"));
            JsonArray items = new JsonArray();
            int all = 0;
            for (JsonObject item : ex.store().rows("item", r -> Store.text(r, "companyId").equals(ex.str("id")))) {
                JsonArray lots = new JsonArray();
                int inItem = 0;
                for (JsonObject lot : ex.store().rows("parkingLot", r -> Store.text(r, "itemId").equals(Store.text(item, "id")))) {
                    JsonArray zones = new JsonArray();
                    int inLot = 0;
                    for (JsonObject zone : zones(ex.store(), lot)) {
                        int n = ex.store().rows("parkingSpace", r -> Store.text(r, "zoneId").equals(Store.text(zone, "id"))).size();
                        zones.add(count(Store.text(zone, "zoneName"), n, new JsonArray()));
                        inLot += n;
                    }
                    lots.add(count(Store.text(lot, "name"), inLot, zones));
                    inItem += inLot;
                }
                items.add(count(Store.text(item, "itemName"), inItem, lots));
                all += inItem;
            }
            return count(Store.text(company, "companyName"), all, items);
        });
    }

    // ---------------------------------------------------------------- parking data (no app screen adds it)

    /** A parking lot of a project. */
    public static JsonObject addLot(Store store, String itemId, String name) {
        JsonObject lot = new JsonObject();
        lot.addProperty("itemId", itemId);
        lot.addProperty("name", name);
        return store.insert("parkingLot", lot);
    }

    /** A zone of a parking lot. */
    public static JsonObject addZone(Store store, JsonObject lot, String zoneName) {
        JsonObject zone = new JsonObject();
        zone.addProperty("lotId", Store.text(lot, "id"));
        zone.addProperty("zoneName", zoneName);
        return store.insert("parkingZone", zone);
    }

    /** A space of a zone: spaceType 1 立体 / 2 平面, property 1 业主 / 2 公共. */
    public static JsonObject addSpace(Store store, JsonObject zone, String code, String spaceType, String property) {
        JsonObject space = new JsonObject();
        space.addProperty("lotId", Store.text(zone, "lotId"));
        space.addProperty("itemId", Store.text(store.row("parkingLot", Store.text(zone, "lotId")), "itemId"));
        space.addProperty("zoneId", Store.text(zone, "id"));
        space.addProperty("code", code);
        space.addProperty("spaceType", spaceType);
        space.addProperty("property", property);
        return store.insert("parkingSpace", space);
    }

    private static List<JsonObject> zones(Store store, JsonObject lot) {
        return store.rows("parkingZone", r -> Store.text(r, "lotId").equals(Store.text(lot, "id")));
    }

    private static JsonObject count(String name, int spaces, JsonArray subList) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("spaceCount", String.valueOf(spaces));
        o.add("subList", subList);
        return o;
    }

    // ---------------------------------------------------------------- access helpers

    /** The project's temperature settings; null until set. */
    private static JsonObject heat(StandInServer.Exchange ex) {
        List<JsonObject> rows = ex.store().rows("accessHeat", r -> sameScope(ex, r));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The record belongs to the company and, when the request names one, the project. */
    private static boolean sameScope(StandInServer.Exchange ex, JsonObject r) {
        return Store.text(r, "companyId").equals(ex.str("companyId"))
                && (ex.str("itemId").isEmpty() || Store.text(r, "itemId").equals(ex.str("itemId")));
    }

    /** An optional filter: absent or empty in the request matches everything. */
    private static boolean matches(StandInServer.Exchange ex, JsonObject r, String key) {
        return ex.str(key).isEmpty() || ex.str(key).equals(Store.text(r, key));
    }

    /** "yyyy-MM-dd HH:mm:ss" text within [start, end]; a bare end date counts to its last second. */
    private static boolean within(String time, String start, String end) {
        if (end.length() == 10) {
            end = end + " 23:59:59";
        }
        return (start.isEmpty() || time.compareTo(start) >= 0) && (end.isEmpty() || time.compareTo(end) <= 0);
    }

    /** An invitation is no longer valid once the stay it grants has passed since it was sent. */
    private static String invalid(JsonObject invite) {
        String hours = Store.text(invite, "lengthOfStay");
        try {
            long sent = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(Store.text(invite, "createTime")).getTime();
            long stay = hours.isEmpty() ? 0 : Long.parseLong(hours) * 3600_000L;
            return System.currentTimeMillis() > sent + stay ? "1" : "0";
        } catch (ParseException | NumberFormatException e) {
            return "0";
        }
    }

    private static String itemName(Store store, JsonObject r) {
        return Store.text(store.row("item", Store.text(r, "itemId")), "itemName");
    }

    /** accessInvite/detail and accessVisit/detail: the record in the app's AccessDetailResponse. */
    private static JsonObject detail(Store store, JsonObject r, String type) {
        JsonObject o = Store.copy(new JsonObject(), r, "visitorName", "visitorPhone", "visitorIdentity", "address",
                "roomId", "carCode", "lengthOfStay", "applicationTime", "visitTime", "auditStatus", "auditPeopleName",
                "auditTime", "invalidLink", "visitingStatus");
        o.addProperty("itemName", itemName(store, r));
        o.addProperty("isInvalid", invalid(r));
        if ("1".equals(type)) {
            o.addProperty("invitationTime", Store.text(r, "createTime"));
        }
        return o;
    }

    /** accessRecord/list: invitations (type 1) and visit applications (type 2), newest first. */
    private static Object recordList(StandInServer.Exchange ex) {
        ex.user();
        String type = ex.str("accessType");
        List<JsonObject> rows = new ArrayList<>();
        for (String[] table : new String[][]{{"accessInvite", "1"}, {"accessVisit", "2"}}) {
            if (!type.isEmpty() && !type.equals(table[1])) {
                continue;
            }
            for (JsonObject r : ex.store().rows(table[0], r -> sameScope(ex, r)
                    && (ex.str("phone").isEmpty() || ex.str("phone").equals(Store.text(r, "visitorPhone")))
                    && (ex.str("visitingStatus").isEmpty() || ex.str("visitingStatus").equals(Store.text(r, "visitingStatus")))
                    && within(Store.text(r, "createTime"), ex.str("startTime"), ex.str("endTime")))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.text(r, "id"));
                o.addProperty("type", table[1]);
                o.addProperty("status", "1".equals(table[1]) ? Store.text(r, "visitingStatus") : Store.text(r, "auditStatus"));
                o.addProperty("isInvalid", invalid(r));
                o.addProperty("userName", Store.text(r, "visitorName"));
                o.addProperty("userPhone", Store.text(r, "visitorPhone"));
                o.addProperty("carCode", Store.text(r, "carCode"));
                o.addProperty("address", Store.text(r, "address"));
                o.addProperty("time", Store.text(r, "createTime"));
                rows.add(o);
            }
        }
        rows.sort((a, b) -> Store.text(b, "time").compareTo(Store.text(a, "time")));
        StandInServer.Page p = ex.page(rows);
        return StandInServer.Reply.ok(p.rows).with("pages", p.pages());
    }

    /**
     * accessRegistration/scanCode: who a scanned code stands for. Type 1 and 2 codes are
     * invitations, 3 and 4 visit applications; other codes name a member (staff, type 6).
     */
    private static Object scanCode(StandInServer.Exchange ex) {
        ex.user();
        String id = ex.str("id");
        String type = ex.str("type");
        JsonObject o = new JsonObject();
        if ("1".equals(type) || "2".equals(type) || "3".equals(type) || "4".equals(type)) {
            boolean invite = "1".equals(type) || "2".equals(type);
            JsonObject r = ex.store().row(invite ? "accessInvite" : "accessVisit", id);
            if (r == null || !Store.text(r, "itemId").equals(ex.str("itemId"))) {
                return StandInServer.Reply.fail("1", "该二维码不属于本项目");
            }
            if ("1".equals(invalid(r))) {
                return StandInServer.Reply.fail("1", "邀请已失效");
            }
            o.addProperty("userName", Store.text(r, "visitorName"));
            o.addProperty("userPhone", Store.text(r, "visitorPhone"));
            Store.copy(o, r, "address", "roomId", "carCode", "lengthOfStay");
            o.addProperty(invite ? "invitationTime" : "applicationTime", Store.text(r, "createTime"));
            o.addProperty("auditStatus", Store.text(r, "auditStatus"));
        } else {
            Store.User u = ex.store().user(id);
            if (u == null) {
                return StandInServer.Reply.fail("1", "无效的二维码");
            }
            o.addProperty("userName", u.name);
            o.addProperty("userPhone", u.phone);
        }
        o.addProperty("itemName", Store.text(ex.store().row("item", ex.str("itemId")), "itemName"));
        return o;
    }

    private static Object found(JsonObject row) {
        return row == null ? StandInServer.Reply.fail("1", "记录不存在") : row;
    }
}
