/*
 * The stand-in server's endpoints for buildings, residents and property fees.
 *
 * A project's buildings ("building", typed by a code of the operator's dictionary "ITEMTYPE"),
 * their units ("unit") and the units' rooms ("room", one per floor and room number). Residents
 * ("resident") live in a room. Fees: a project's fee items ("feeItem", a price per square metre
 * and month of a room's built area) are charged to a room for a span of months ("feeBill");
 * settling bills (recording what the staff collected) marks them paid ("payStatus" "1") and makes
 * the settlement's note ("feeNote", the receipt a bill QR names).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import standin.StandInServer.Exchange;
import standin.StandInServer.Reply;

import static standin.StandInServer.found;

public final class Property {

    static final String BUILDINGS = "building";
    static final String UNITS = "unit";
    static final String ROOMS = "room";
    static final String RESIDENTS = "resident";
    static final String BILLS = "feeBill";
    static final String CHARGES = "feeCharge";
    static final String IN_USE = "100002";

    private static final String P = "property-item-web/";

    private Property() {
    }

    static void install(StandInServer s) {
        // ------------------------------------------------------------ buildings
        on(s, "itemBuilding/listType", ex -> {
            String itemId = item(ex);
            Set<String> used = new LinkedHashSet<>();
            for (JsonObject b : ex.store().rows(BUILDINGS, b -> itemId.equals(text(b, "itemId")))) {
                used.add(text(b, "buildingType"));
            }
            JsonArray list = new JsonArray();
            for (JsonObject d : ex.store().rows("dic", d -> "ITEMTYPE".equals(text(d, "type")) && used.contains(text(d, "code")))) {
                JsonObject t = new JsonObject();
                t.addProperty("code", text(d, "code"));
                t.addProperty("name", text(d, "name"));
                list.add(t);
            }
            return list;
        });
        on(s, "itemBuilding/add", ex -> saveBuilding(ex, new JsonObject()));
        on(s, "itemBuilding/update", ex -> saveBuilding(ex, found(ex.store().row(BUILDINGS, ex.str("id")))));
        on(s, "itemBuilding/detail", ex -> {
            ex.user();
            return found(ex.store().row(BUILDINGS, ex.str("id")));
        });
        on(s, "itemBuilding/delete", ex -> delete(ex, BUILDINGS, UNITS, "buildingId", "该楼栋下有单元"));
        on(s, "item/getBuildingListByItemId", ex -> {
            String itemId = item(ex);
            String type = ex.str("buildingType");
            JsonArray list = new JsonArray();
            for (JsonObject b : ex.store().rows(BUILDINGS, b -> itemId.equals(text(b, "itemId"))
                    && (type.isEmpty() || type.equals(text(b, "buildingType"))))) {
                JsonObject o = b.deepCopy();
                o.addProperty("num", String.valueOf(ex.store().rows(ROOMS, r -> text(b, "id").equals(text(r, "buildingId"))).size()));
                list.add(o);
            }
            return list;
        });

        // Stock: rooms of the project (or of every project of the company), by building type and by building (or project);
        // with a building ("null" for none), its rooms by unit; with a building type, that type's rooms by building (or project).
        on(s, "item/statistics/getRoomNumStatisticsNew", ex -> {
            Store.User u = ex.user();
            Store store = ex.store();
            String itemId = ex.str("itemId");
            String buildingId = "null".equals(ex.str("buildingId")) ? "" : ex.str("buildingId");
            String type = ex.str("buildingType");
            Predicate<JsonObject> ofType = b -> type.isEmpty() || type.equals(text(b, "buildingType"));
            String companyId = ex.str("companyId").isEmpty() ? u.defaultCompanyId : ex.str("companyId");
            List<JsonObject> items = store.rows("item", i -> itemId.isEmpty() ? companyId.equals(text(i, "companyId")) : itemId.equals(text(i, "id")));
            Set<String> itemIds = new LinkedHashSet<>();
            items.forEach(i -> itemIds.add(text(i, "id")));
            List<JsonObject> rooms = store.rows(ROOMS, r -> itemIds.contains(text(r, "itemId"))
                    && (buildingId.isEmpty() || buildingId.equals(text(r, "buildingId"))) && ofType.test(store.row(BUILDINGS, text(r, "buildingId"))));
            JsonObject d = new JsonObject();
            d.addProperty("sumRoomNum", String.valueOf(rooms.size()));
            JsonArray types = new JsonArray();
            for (JsonObject t : store.rows("dic", t -> "ITEMTYPE".equals(text(t, "type")))) {
                JsonObject o = new JsonObject();
                o.addProperty("code", text(t, "code"));
                o.addProperty("name", text(t, "name"));
                o.addProperty("roomNum", String.valueOf(rooms.stream().filter(r -> text(t, "code").equals(
                        text(store.row(BUILDINGS, text(r, "buildingId")), "buildingType"))).count()));
                types.add(o);
            }
            d.add("childTypeListList", types);
            JsonArray children = new JsonArray();
            if (!buildingId.isEmpty()) {
                for (JsonObject un : store.rows(UNITS, un -> buildingId.equals(text(un, "buildingId")))) {
                    children.add(child(text(un, "id"), text(un, "unitName"), "3",
                            rooms.stream().filter(r -> text(un, "id").equals(text(r, "unitId"))).count()));
                }
            } else if (itemId.isEmpty()) {
                for (JsonObject i : items) {
                    if (!type.isEmpty() && store.rows(BUILDINGS, b -> text(i, "id").equals(text(b, "itemId")) && ofType.test(b)).isEmpty()) {
                        continue;
                    }
                    children.add(child(text(i, "id"), text(i, "itemName"), "item",
                            rooms.stream().filter(r -> text(i, "id").equals(text(r, "itemId"))).count()));
                }
            } else {
                for (JsonObject b : store.rows(BUILDINGS, b -> itemId.equals(text(b, "itemId")) && ofType.test(b))) {
                    children.add(child(text(b, "id"), text(b, "buildingName"), "building",
                            rooms.stream().filter(r -> text(b, "id").equals(text(r, "buildingId"))).count()));
                }
            }
            d.add("childList", children);
            return d;
        });

        // ------------------------------------------------------------ units
        on(s, "itemUnit/add", ex -> {
            Store.User u = ex.user();
            JsonObject building = found(ex.store().row(BUILDINGS, ex.str("buildingId")));
            for (String code : ex.str("unitCode").split(",")) {
                if (code.trim().isEmpty()) {
                    continue;
                }
                String name = code.trim() + ex.str("unitUnit");
                if (!units(ex.store(), text(building, "id"), name).isEmpty()) {
                    return Reply.fail("100001", name + "已存在");
                }
            }
            for (String code : ex.str("unitCode").split(",")) {
                if (code.trim().isEmpty()) {
                    continue;
                }
                JsonObject unit = new JsonObject();
                unit.addProperty("buildingId", text(building, "id"));
                Store.copy(unit, building, "buildingName", "buildingType", "itemId");
                unit.addProperty("unitCode", code.trim());
                unit.addProperty("unitUnit", ex.str("unitUnit"));
                unit.addProperty("unitName", code.trim() + ex.str("unitUnit"));
                unit.addProperty("numFloor", ex.str("numFloor"));
                unit.addProperty("unitOrientation", ex.str("unitOrientation"));
                unit.addProperty("createBy", u.id);
                unit.addProperty("createTime", Store.now());
                unit.addProperty("enable", "1");
                ex.store().insert(UNITS, unit);
            }
            return Reply.ok(null);
        });
        on(s, "item/getItemUnitListByBuildingId", ex -> {
            ex.user();
            String buildingId = ex.str("id");
            JsonArray list = new JsonArray();
            for (JsonObject unit : ex.store().rows(UNITS, un -> buildingId.equals(text(un, "buildingId")))) {
                list.add(unitView(ex.store(), unit));
            }
            return list;
        });
        on(s, "itemUnit/detail", ex -> {
            ex.user();
            return unitView(ex.store(), found(ex.store().row(UNITS, ex.str("id"))));
        });
        on(s, "itemUnit/delete", ex -> delete(ex, UNITS, ROOMS, "unitId", "该单元下有房间"));

        // ------------------------------------------------------------ rooms
        on(s, "itemRoom/add", ex -> {
            Store.User u = ex.user();
            JsonObject unit = found(ex.store().row(UNITS, ex.str("unitId")));
            int from = Integer.parseInt(ex.str("startRoomFloor"));
            int to = Integer.parseInt(ex.str("endRoomFloor"));
            List<JsonObject> made = new ArrayList<>();
            for (int floor = from; floor <= to; floor++) {
                for (JsonElement t : array(ex.body().get("roomTemplates"))) {
                    JsonObject tpl = t.getAsJsonObject();
                    String code = floor + text(tpl, "roomNo");
                    final String roomCode = code;
                    if (!ex.store().rows(ROOMS, r -> text(unit, "id").equals(text(r, "unitId")) && roomCode.equals(text(r, "roomCode"))).isEmpty()) {
                        return Reply.fail("100001", code + "室已存在");
                    }
                    JsonObject room = tpl.deepCopy();
                    room.addProperty("roomCode", code);
                    room.addProperty("roomFloor", String.valueOf(floor));
                    room.addProperty("unitId", text(unit, "id"));
                    room.addProperty("buildingId", text(unit, "buildingId"));
                    room.addProperty("itemId", text(unit, "itemId"));
                    room.addProperty("createBy", u.id);
                    made.add(room);
                }
            }
            for (JsonObject room : made) {
                ex.store().insert(ROOMS, room);
            }
            return Reply.ok(null);
        });
        on(s, "item/getItemRoomListByUnitId", ex -> {
            ex.user();
            String unitId = ex.str("id");
            JsonArray list = new JsonArray();
            for (JsonObject room : ex.store().rows(ROOMS, r -> unitId.equals(text(r, "unitId")))) {
                list.add(roomView(ex.store(), room));
            }
            return list;
        });
        on(s, "itemRoom/detail", ex -> {
            ex.user();
            return roomView(ex.store(), found(ex.store().row(ROOMS, ex.str("id"))));
        });
        on(s, "itemRoom/update", ex -> {
            ex.user();
            JsonObject room = found(ex.store().row(ROOMS, ex.str("id")));
            for (String key : ex.body().keySet()) {
                if (!"id".equals(key)) {
                    room.add(key, ex.body().get(key));
                }
            }
            return Reply.ok(null);
        });
        on(s, "itemRoom/delete", ex -> delete(ex, ROOMS, RESIDENTS, "roomId", "该房间下有住户"));

        // ------------------------------------------------------------ residents
        on(s, "item/getItemRoomPageListByUnitId", ex -> {
            ex.user();
            String unitId = ex.str("unitId");
            StandInServer.Page p = ex.page(ex.store().rows(ROOMS, r -> unitId.equals(text(r, "unitId"))));
            JsonArray list = new JsonArray();
            for (JsonElement e : p.rows) {
                JsonObject room = e.getAsJsonObject();
                JsonObject o = Store.copy(new JsonObject(), room, "id", "roomCode");
                o.addProperty("roomUserNum", String.valueOf(residents(ex.store(), room).size()));
                list.add(o);
            }
            return Reply.ok(list).with("pages", Math.max(1, p.pages()));
        });
        on(s, "item/getItemTenantsListByRoomIdV2", ex -> {
            ex.user();
            JsonObject room = found(ex.store().row(ROOMS, ex.str("id")));
            List<JsonObject> people = residents(ex.store(), room);
            JsonArray groups = new JsonArray();
            for (String type : types(people)) {
                JsonArray users = new JsonArray();
                for (JsonObject p : people) {
                    if (type.equals(text(p, "type"))) {
                        JsonObject u = Store.copy(new JsonObject(), p, "userId", "userName", "phone");
                        u.addProperty("roomNumber", text(room, "roomCode"));
                        users.add(u);
                    }
                }
                JsonObject g = new JsonObject();
                g.addProperty("name", type);
                g.addProperty("type", type);
                g.addProperty("num", String.valueOf(users.size()));
                g.add("userMapList", users);
                groups.add(g);
            }
            return groups;
        });
        // Residents of the project (or of the company's projects) by kind and by building (or project).
        on(s, "owner/statistics/v2", ex -> {
            Store.User u = ex.user();
            Store store = ex.store();
            String itemId = ex.str("itemId");
            String companyId = ex.str("companyId").isEmpty() ? u.defaultCompanyId : ex.str("companyId");
            List<JsonObject> items = store.rows("item", i -> itemId.isEmpty() ? companyId.equals(text(i, "companyId")) : itemId.equals(text(i, "id")));
            Set<String> itemIds = new LinkedHashSet<>();
            items.forEach(i -> itemIds.add(text(i, "id")));
            List<JsonObject> people = store.rows(RESIDENTS, p -> itemIds.contains(text(store.row(ROOMS, text(p, "roomId")), "itemId")));
            JsonObject d = new JsonObject();
            d.addProperty("sumUser", String.valueOf(people.size()));
            JsonArray kinds = new JsonArray();
            for (String type : types(people)) {
                JsonObject k = new JsonObject();
                k.addProperty("type", type);
                k.addProperty("ownerTypeNum", String.valueOf(people.stream().filter(p -> type.equals(text(p, "type"))).count()));
                kinds.add(k);
            }
            d.add("ownerTypeMap", kinds);
            JsonArray children = new JsonArray();
            if (itemId.isEmpty()) {
                for (JsonObject i : items) {
                    children.add(place(text(i, "id"), text(i, "itemName"), "item", people.stream().filter(p ->
                            text(i, "id").equals(text(store.row(ROOMS, text(p, "roomId")), "itemId"))).count()));
                }
            } else {
                for (JsonObject b : store.rows(BUILDINGS, b -> itemId.equals(text(b, "itemId")))) {
                    children.add(place(text(b, "id"), text(b, "buildingName"), "building", people.stream().filter(p ->
                            text(b, "id").equals(text(store.row(ROOMS, text(p, "roomId")), "buildingId"))).count()));
                }
            }
            d.add("childMap", children);
            return d;
        });

        // The project's (or the company's projects') buildings > units > rooms, for picking a room.
        on(s, "item/getItemRoomTreeAll", ex -> {
            Store.User u = ex.user();
            Store store = ex.store();
            String itemId = ex.str("itemId");
            String companyId = ex.str("companyId").isEmpty() ? u.defaultCompanyId : ex.str("companyId");
            JsonArray tree = new JsonArray();
            for (JsonObject b : store.rows(BUILDINGS, b -> itemId.isEmpty()
                    ? companyId.equals(text(store.row("item", text(b, "itemId")), "companyId")) : itemId.equals(text(b, "itemId")))) {
                JsonArray units = new JsonArray();
                for (JsonObject un : store.rows(UNITS, un -> text(b, "id").equals(text(un, "buildingId")))) {
                    JsonArray rooms = new JsonArray();
                    for (JsonObject r : store.rows(ROOMS, r -> text(un, "id").equals(text(r, "unitId")))) {
                        rooms.add(node(text(r, "id"), text(r, "roomCode"), text(un, "id"), "3", new JsonArray(), b));
                    }
                    units.add(node(text(un, "id"), text(un, "unitName"), text(b, "id"), "2", rooms, b));
                }
                tree.add(node(text(b, "id"), text(b, "buildingName"), "0", "1", units, b));
            }
            return tree;
        });
        // The same rooms under their projects (project > building > unit > room), for a notice's send range.
        on(s, "company/getOwnerByCompanyAndItem", ex -> {
            Store.User u = ex.user();
            Store store = ex.store();
            String itemId = ex.str("itemId");
            String companyId = ex.str("companyId").isEmpty() ? u.defaultCompanyId : ex.str("companyId");
            JsonArray tree = new JsonArray();
            for (JsonObject i : store.rows("item", i -> itemId.isEmpty() ? companyId.equals(text(i, "companyId")) : itemId.equals(text(i, "id")))) {
                JsonArray buildings = new JsonArray();
                for (JsonObject b : store.rows(BUILDINGS, b -> text(i, "id").equals(text(b, "itemId")))) {
                    JsonArray units = new JsonArray();
                    for (JsonObject un : store.rows(UNITS, un -> text(b, "id").equals(text(un, "buildingId")))) {
                        JsonArray rooms = new JsonArray();
                        for (JsonObject r : store.rows(ROOMS, r -> text(un, "id").equals(text(r, "unitId")))) {
                            rooms.add(level("room", text(r, "id"), text(roomView(store, r), "roomName"), null));
                        }
                        units.add(level("unit", text(un, "id"), text(un, "unitName"), rooms));
                    }
                    buildings.add(level("building", text(b, "id"), text(b, "buildingName"), units));
                }
                tree.add(level("item", text(i, "id"), text(i, "itemName"), buildings));
            }
            return tree;
        });

        // ------------------------------------------------------------ fees
        on(s, "financialInFee/list", ex -> {
            ex.user();
            String roomId = ex.str("roomId");
            String state = ex.str("statePay").isEmpty() ? "0" : ex.str("statePay");
            JsonArray list = new JsonArray();
            for (JsonObject b : ex.store().rows(BILLS, b -> roomId.equals(text(b, "roomId")) && state.equals(text(b, "payStatus")))) {
                list.add(b);
            }
            JsonObject d = new JsonObject();
            d.add("list", list);
            return d;
        });
        // Computes a settlement of the chosen bills (each at ratio 1, no late fee, no discount).
        on(s, "financialInFee/charge", ex -> {
            ex.user();
            Store store = ex.store();
            JsonArray details = new JsonArray();
            String itemId = "";
            for (JsonElement id : array(ex.body().get("ids"))) {
                JsonObject bill = found(store.row(BILLS, id.getAsString()));
                if (!"0".equals(text(bill, "payStatus"))) {
                    return Reply.fail("100003", "费项已缴");
                }
                itemId = text(bill, "itemId");
                JsonObject d = Store.copy(new JsonObject(), bill, "id", "costName", "tipStart", "tipEnd", "costTotal");
                d.addProperty("itemCode", text(bill, "roomCode"));
                d.addProperty("total", text(bill, "costTotal"));
                d.addProperty("costDiscount", "0");
                d.addProperty("costLateFee", "0");
                d.addProperty("costRatio", "1");
                details.add(d);
            }
            if (details.size() == 0) {
                return Reply.fail("10001", "请选择需要结算的费项");
            }
            JsonObject charge = new JsonObject();
            charge.addProperty("itemId", itemId);
            charge.addProperty("itemName", text(store.row("item", itemId), "itemName"));
            charge.add("financialInFeeDetailList", details);
            store.insert(CHARGES, charge);
            return charge;
        });
        // Settles a computed charge with what the staff collected: the bills become paid, and the
        // settlement's note (the receipt a bill QR names) is made.
        on(s, "financialInFee/chargeSave", ex -> {
            Store.User u = ex.user();
            Store store = ex.store();
            JsonObject charge = found(store.row(CHARGES, ex.str("id")));
            List<JsonObject> paid = new ArrayList<>();
            for (JsonElement e : array(ex.body().get("vOFinancialInFeeAddSaveDetailList"))) {
                JsonObject d = e.getAsJsonObject();
                JsonObject bill = found(store.row(BILLS, text(d, "id")));
                double received = Double.parseDouble(text(bill, "costTotal")) * Double.parseDouble(text(d, "costRatio"))
                        + Double.parseDouble(text(d, "costLateFee")) - Double.parseDouble(text(d, "costDiscount"));
                pay(bill, money(received), ex.str("feePayer"), ex.str("feePayType"));
                bill.addProperty("chargeId", text(charge, "id"));
                bill.addProperty("collector", u.id);
                paid.add(bill);
            }
            note(store, paid, u);
            return Reply.ok(null);
        });

        // ------------------------------------------------------------ fee income
        // With payState: the bills of the months in range that are unpaid ("0"), paid ("1") or all
        // ("2"), by the level below the request's. Without: what was collected (paid in the range),
        // by fee within a project, by project within the company; with costName, that fee's bills.
        StandInServer.Route income = ex -> {
            Store store = ex.store();
            String itemId = ex.str("itemId");
            if (!ex.str("payState").isEmpty()) {
                List<JsonObject> bills = inState(inMonths(ex, bills(ex)), ex.str("payState"));
                JsonArray list = new JsonArray();
                for (Group g : groups(ex, bills)) {
                    g.row.addProperty("itemName", text(g.row, "name"));
                    g.row.addProperty("total", money(sum(g.bills, "costTotal")));
                    list.add(g.row);
                }
                JsonObject d = new JsonObject();
                d.addProperty("inFeeTotal", money(sum(bills, "costTotal")));
                d.add("itemList", list);
                return d;
            }
            String from = ex.str("timeFeeStart");
            String to = ex.str("timeFeeEnd");
            List<JsonObject> bills = bills(ex);
            List<JsonObject> paid = new ArrayList<>();
            double billed = 0;
            double billedPaid = 0;
            for (JsonObject b : bills) {
                billed += Double.parseDouble(text(b, "costTotal"));
                if ("1".equals(text(b, "payStatus")) && (from.isEmpty() || text(b, "payTime").compareTo(from) >= 0)
                        && (to.isEmpty() || text(b, "payTime").compareTo(to) <= 0)) {
                    paid.add(b);
                    billedPaid += Double.parseDouble(text(b, "costTotal"));
                }
            }
            if (!ex.str("costName").isEmpty()) {
                JsonArray records = new JsonArray();
                for (JsonObject b : paid) {
                    JsonObject o = b.deepCopy();
                    o.addProperty("total", text(b, "received"));
                    records.add(o);
                }
                return ex.page(records).reply();
            }
            // by fee within a project, by project within the company
            java.util.Map<String, double[]> groups = new java.util.LinkedHashMap<>();
            java.util.Map<String, String> names = new java.util.HashMap<>();
            double total = 0;
            for (JsonObject b : paid) {
                String key = itemId.isEmpty() ? text(b, "itemId") : text(b, "costName");
                names.put(key, itemId.isEmpty() ? text(store.row("item", key), "itemName") : key);
                groups.computeIfAbsent(key, k -> new double[1])[0] += Double.parseDouble(text(b, "received"));
                total += Double.parseDouble(text(b, "received"));
            }
            JsonArray list = new JsonArray();
            for (java.util.Map.Entry<String, double[]> g : groups.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("id", g.getKey());
                o.addProperty("itemName", names.get(g.getKey()));
                o.addProperty("total", money(g.getValue()[0]));
                list.add(o);
            }
            JsonObject d = new JsonObject();
            d.addProperty("inFeeTotal", money(total));
            d.addProperty("billTotal", String.valueOf(Math.round(billed * 100)));
            d.addProperty("billFinishTotal", String.valueOf(Math.round(billedPaid * 100)));
            d.addProperty("billNoFinishTotal", String.valueOf(Math.round((billed - billedPaid) * 100)));
            d.add("itemList", list);
            return d;
        };
        // Collection rate of the bills whose months meet the range: all, paid, unpaid, by the level below the request's.
        on(s, "financialInFee/app/rate", ex -> {
            List<JsonObject> bills = inMonths(ex, bills(ex));
            JsonObject d = rate(bills);
            JsonArray list = new JsonArray();
            for (Group g : groups(ex, bills)) {
                JsonObject o = rate(g.bills);
                Store.copy(o, g.row, "id", "name", "level");
                list.add(o);
            }
            d.add("itemList", list);
            return d;
        });
        // The same room by room (in order of room number).
        on(s, "financialInFee/app/rate/list", ex -> {
            List<JsonObject> bills = inMonths(ex, bills(ex));
            java.util.Map<String, List<JsonObject>> rooms = new java.util.TreeMap<>();
            bills.forEach(b -> rooms.computeIfAbsent(text(b, "roomCode"), k -> new ArrayList<>()).add(b));
            JsonArray records = new JsonArray();
            rooms.forEach((code, list) -> {
                JsonObject o = rate(list);
                o.addProperty("roomCode", code);
                records.add(o);
            });
            return rateList(ex, rate(bills), records);
        });
        // A room's bills of the months in range that are unpaid ("0"), paid ("1") or all ("2"), with its rate.
        on(s, "financialInFee/app/rate/list/detail", ex -> {
            List<JsonObject> bills = inMonths(ex, bills(ex));
            JsonArray records = new JsonArray();
            for (JsonObject b : inState(bills, ex.str("payState"))) {
                JsonObject o = b.deepCopy();
                o.addProperty("statePay", text(b, "payStatus"));
                records.add(o);
            }
            return rateList(ex, rate(bills), records);
        });
        on(s, "financialInFee/app/infee/V3", income);
        on(s, "financialInFee/app/infee/V2", income);
    }

    // ---------------------------------------------------------------- buildings

    private static Object saveBuilding(Exchange ex, JsonObject building) {
        Store.User u = ex.user();
        String itemId = ex.str("itemId").isEmpty() ? u.defaultItemId : ex.str("itemId");
        String name = ex.str("buildingName");
        String id = text(building, "id");
        if (!ex.store().rows(BUILDINGS, b -> itemId.equals(text(b, "itemId")) && name.equals(text(b, "buildingName"))
                && !id.equals(text(b, "id"))).isEmpty()) {
            return Reply.fail("100001", "楼栋名称已存在");
        }
        Store.copy(building, ex.body(), "buildingType", "buildingCode", "buildingName", "buildingPermit",
                "buildingServiceLife", "areaJianzhu", "areaShiyong", "completionDate", "remark", "itemAreaTotal");
        building.addProperty("itemId", itemId);
        if (id.isEmpty()) {
            building.addProperty("createBy", u.id);
            building.addProperty("createTime", Store.now());
            ex.store().insert(BUILDINGS, building);
        }
        return Reply.ok(null);
    }

    private static JsonObject child(String id, String name, String type, long rooms) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("type", type);
        o.addProperty("sumRoomNum", String.valueOf(rooms));
        return o;
    }

    private static JsonObject node(String id, String name, String parentId, String level, JsonArray children, JsonObject building) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("parentId", parentId);
        o.addProperty("level", level);
        o.addProperty("buildingName", text(building, "buildingName"));
        o.add("children", children);
        return o;
    }

    /** A node of the range tree: "<kind>Id", "<kind>Name" and, above rooms, its "childMap". */
    private static JsonObject level(String kind, String id, String name, JsonArray children) {
        JsonObject o = new JsonObject();
        o.addProperty(kind + "Id", id);
        o.addProperty(kind + "Name", name);
        if (children != null) {
            o.add("childMap", children);
        }
        return o;
    }

    private static JsonObject place(String id, String name, String type, long people) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("type", type);
        o.addProperty("userNum", String.valueOf(people));
        return o;
    }

    // ---------------------------------------------------------------- stock, as the settings screens add it

    public static JsonObject addBuilding(Store store, String itemId, String type, String name) {
        JsonObject b = new JsonObject();
        b.addProperty("itemId", itemId);
        b.addProperty("buildingType", type);
        b.addProperty("buildingName", name);
        b.addProperty("buildingCode", name);
        return store.insert(BUILDINGS, b);
    }

    public static JsonObject addUnit(Store store, JsonObject building, String name) {
        JsonObject u = new JsonObject();
        u.addProperty("buildingId", text(building, "id"));
        Store.copy(u, building, "buildingName", "buildingType", "itemId");
        u.addProperty("unitName", name);
        return store.insert(UNITS, u);
    }

    public static JsonObject addRoom(Store store, JsonObject unit, String code, String areaJianzhu) {
        JsonObject r = new JsonObject();
        r.addProperty("unitId", text(unit, "id"));
        r.addProperty("buildingId", text(unit, "buildingId"));
        r.addProperty("itemId", text(unit, "itemId"));
        r.addProperty("roomCode", code);
        r.addProperty("areaJianzhu", areaJianzhu);
        return store.insert(ROOMS, r);
    }

    // ---------------------------------------------------------------- residents

    /**
     * A resident of a room (what the owners' side registers): name, phone and kind (e.g. "业主",
     * "家属", "租户").
     */
    public static JsonObject addResident(Store store, String roomId, String name, String phone, String type) {
        JsonObject p = new JsonObject();
        p.addProperty("roomId", roomId);
        p.addProperty("userName", name);
        p.addProperty("phone", phone);
        p.addProperty("type", type);
        Store.User user = store.userByPhone(phone);
        p.addProperty("userId", user == null ? "" : user.id);
        return store.insert(RESIDENTS, p);
    }

    static List<JsonObject> residents(Store store, JsonObject room) {
        return store.rows(RESIDENTS, p -> text(room, "id").equals(text(p, "roomId")));
    }

    /** The kinds of residents among these, in the order they first appear. */
    static Set<String> types(List<JsonObject> people) {
        Set<String> types = new LinkedHashSet<>();
        people.forEach(p -> types.add(text(p, "type")));
        return types;
    }

    private static List<JsonObject> units(Store store, String buildingId, String name) {
        return store.rows(UNITS, u -> buildingId.equals(text(u, "buildingId")) && name.equals(text(u, "unitName")));
    }

    private static JsonObject unitView(Store store, JsonObject unit) {
        JsonObject o = unit.deepCopy();
        int rooms = store.rows(ROOMS, r -> text(unit, "id").equals(text(r, "unitId"))).size();
        o.addProperty("num", String.valueOf(rooms));
        o.addProperty("numFamily", String.valueOf(rooms));
        return o;
    }

    private static JsonObject roomView(Store store, JsonObject room) {
        JsonObject o = room.deepCopy();
        JsonObject unit = store.row(UNITS, text(room, "unitId"));
        JsonObject building = store.row(BUILDINGS, text(room, "buildingId"));
        o.addProperty("unitName", text(unit, "unitName"));
        o.addProperty("buildingName", text(building, "buildingName"));
        o.addProperty("roomName", text(building, "buildingName") + text(unit, "unitName") + text(room, "roomCode") + "室");
        o.addProperty("num", String.valueOf(store.rows(RESIDENTS, r -> text(room, "id").equals(text(r, "roomId"))).size()));
        return o;
    }

    // ---------------------------------------------------------------- fees

    /**
     * A fee charged to a room for the months from tipStart to tipEnd ("yyyy-MM", both included):
     * price per square metre of built area and month, times the area, times the months.
     */
    public static JsonObject addBill(Store store, JsonObject room, String costName, double price, String tipStart, String tipEnd) {
        java.time.YearMonth from = java.time.YearMonth.parse(tipStart);
        java.time.YearMonth to = java.time.YearMonth.parse(tipEnd);
        long months = java.time.temporal.ChronoUnit.MONTHS.between(from, to) + 1;
        JsonObject item = store.row("item", text(room, "itemId"));
        JsonObject b = new JsonObject();
        b.addProperty("roomId", text(room, "id"));
        b.addProperty("roomCode", text(room, "roomCode"));
        b.addProperty("itemId", text(room, "itemId"));
        b.addProperty("companyId", text(item, "companyId"));
        b.addProperty("costName", costName);
        b.addProperty("price", money(price));
        b.addProperty("tipStart", tipStart);
        b.addProperty("tipEnd", tipEnd);
        b.addProperty("costTotal", money(price * Double.parseDouble(text(room, "areaJianzhu")) * months));
        b.addProperty("payStatus", "0");
        return store.insert(BILLS, b);
    }

    /** Billed, paid and unpaid sums of bills and the share paid ("54.29%"). */
    static JsonObject rate(List<JsonObject> bills) {
        double all = 0;
        double paid = 0;
        for (JsonObject b : bills) {
            all += Double.parseDouble(text(b, "costTotal"));
            if ("1".equals(text(b, "payStatus"))) {
                paid += Double.parseDouble(text(b, "costTotal"));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("billTotal", money(all));
        o.addProperty("billFinishTotal", money(paid));
        o.addProperty("billNoFinishTotal", money(all - paid));
        o.addProperty("rate", all == 0 ? "0%" : money(paid * 100 / all) + "%");
        return o;
    }

    /** Settles a bill in full, as the collect screen does; the settlement's note. */
    public static JsonObject settle(Store store, JsonObject bill, String payer, String payType) {
        pay(bill, text(bill, "costTotal"), payer, payType);
        return note(store, List.of(bill), null);
    }

    private static void pay(JsonObject bill, String received, String payer, String payType) {
        bill.addProperty("payStatus", "1");
        bill.addProperty("received", received);
        bill.addProperty("feePayer", payer);
        bill.addProperty("feePayType", payType);
        bill.addProperty("payTime", Store.now());
    }

    /** The note (receipt) of bills of one room settled together: room, owner, payer, lines and total. */
    private static JsonObject note(Store store, List<JsonObject> bills, Store.User collector) {
        JsonObject first = bills.get(0);
        JsonObject room = store.row(ROOMS, text(first, "roomId"));
        JsonObject n = Store.copy(new JsonObject(), first, "feePayer", "feePayType");
        n.addProperty("companyName", text(store.row("company", text(first, "companyId")), "companyName"));
        n.addProperty("houseName", text(store.row("item", text(first, "itemId")), "itemName"));
        n.addProperty("roomCode", text(roomView(store, room), "roomName"));
        n.addProperty("ownerName", residents(store, room).stream().filter(p -> "业主".equals(text(p, "type")))
                .map(p -> text(p, "userName")).findFirst().orElse(""));
        n.addProperty("createName", collector == null ? "" : collector.name);
        n.addProperty("itemTotal", money(sum(bills, "received")));
        JsonArray details = new JsonArray();
        for (JsonObject b : bills) {
            JsonObject line = new JsonObject();
            line.addProperty("itemCodeName", text(b, "costName"));
            line.addProperty("itemTotal", text(b, "received"));
            details.add(line);
        }
        n.add("details", details);
        store.insert("feeNote", n);
        n.addProperty("feeNo", text(n, "id"));
        return n;
    }

    /**
     * The bills a statistics request names: of its project (else of its company's projects), and of
     * the fee, building, unit and room it names, if any.
     */
    static List<JsonObject> bills(Exchange ex) {
        Store.User u = ex.user();
        Store store = ex.store();
        String itemId = ex.str("itemId");
        String companyId = ex.str("companyId").isEmpty() ? u.defaultCompanyId : ex.str("companyId");
        return store.rows(BILLS, b -> (itemId.isEmpty() ? companyId.equals(text(b, "companyId")) : itemId.equals(text(b, "itemId")))
                && named(ex, "costName", text(b, "costName")) && named(ex, "roomCode", text(b, "roomCode"))
                && named(ex, "itemBuildingId", place(store, b, "buildingId")) && named(ex, "itemUnitId", place(store, b, "unitId")));
    }

    private static boolean named(Exchange ex, String key, String value) {
        return ex.str(key).isEmpty() || ex.str(key).equals(value);
    }

    private static String place(Store store, JsonObject bill, String key) {
        return text(store.row(ROOMS, text(bill, "roomId")), key);
    }

    /** The bills whose months meet the range from timeTipStart to timeTipEnd (compared by month). */
    static List<JsonObject> inMonths(Exchange ex, List<JsonObject> bills) {
        String from = ex.str("timeTipStart").length() >= 7 ? ex.str("timeTipStart").substring(0, 7) : "";
        String to = ex.str("timeTipEnd").length() >= 7 ? ex.str("timeTipEnd").substring(0, 7) : "";
        return bills.stream().filter(b -> (from.isEmpty() || text(b, "tipEnd").compareTo(from) >= 0)
                && (to.isEmpty() || text(b, "tipStart").compareTo(to) <= 0)).collect(Collectors.toList());
    }

    /** The unpaid ("0") or paid ("1") bills among these; all of them for "2". */
    static List<JsonObject> inState(List<JsonObject> bills, String payState) {
        return bills.stream().filter(b -> "2".equals(payState) || payState.equals(text(b, "payStatus"))).collect(Collectors.toList());
    }

    /** A row of a statistics list (id, name, level) and its bills. */
    static final class Group {
        final JsonObject row = new JsonObject();
        final List<JsonObject> bills;

        Group(String id, String name, String level, List<JsonObject> all, Predicate<JsonObject> in) {
            row.addProperty("id", id);
            row.addProperty("name", name);
            row.addProperty("level", level);
            bills = all.stream().filter(in).collect(Collectors.toList());
        }
    }

    /**
     * The bills by the level below the request's, as the screens open them: the company's projects
     * (level "1"), a project's fees ("2"), a fee's buildings ("3"), a building's units ("4").
     */
    static List<Group> groups(Exchange ex, List<JsonObject> bills) {
        Store store = ex.store();
        String itemId = ex.str("itemId");
        String buildingId = ex.str("itemBuildingId");
        List<Group> groups = new ArrayList<>();
        if (itemId.isEmpty()) {
            String companyId = ex.str("companyId").isEmpty() ? ex.user().defaultCompanyId : ex.str("companyId");
            for (JsonObject i : store.rows("item", i -> companyId.equals(text(i, "companyId")))) {
                groups.add(new Group(text(i, "id"), text(i, "itemName"), "1", bills, b -> text(i, "id").equals(text(b, "itemId"))));
            }
        } else if (ex.str("costName").isEmpty()) {
            Set<String> fees = new LinkedHashSet<>();
            bills.forEach(b -> fees.add(text(b, "costName")));
            for (String fee : fees) {
                groups.add(new Group(fee, fee, "2", bills, b -> fee.equals(text(b, "costName"))));
            }
        } else if (buildingId.isEmpty()) {
            for (JsonObject bu : store.rows(BUILDINGS, bu -> itemId.equals(text(bu, "itemId")))) {
                groups.add(new Group(text(bu, "id"), text(bu, "buildingName"), "3", bills, b -> text(bu, "id").equals(place(store, b, "buildingId"))));
            }
        } else {
            for (JsonObject un : store.rows(UNITS, un -> buildingId.equals(text(un, "buildingId")))) {
                groups.add(new Group(text(un, "id"), text(un, "unitName"), "4", bills, b -> text(un, "id").equals(place(store, b, "unitId"))));
            }
        }
        return groups;
    }

    /** A rate list's answer: the totals of rate(), under the names these screens read, and a page of the records. */
    static JsonObject rateList(Exchange ex, JsonObject rate, JsonArray records) {
        StandInServer.Page p = ex.page(records);
        JsonObject page = new JsonObject();
        page.addProperty("current", String.valueOf(p.num));
        page.addProperty("size", String.valueOf(p.size));
        page.addProperty("total", String.valueOf(p.total));
        page.addProperty("pages", String.valueOf(p.pages()));
        page.add("records", p.rows);
        JsonObject d = new JsonObject();
        d.addProperty("total", text(rate, "billTotal"));
        d.addProperty("finishToal", text(rate, "billFinishTotal"));
        d.addProperty("nofinish", text(rate, "billNoFinishTotal"));
        d.addProperty("rate", text(rate, "rate"));
        d.add("pageList", page);
        return d;
    }

    static double sum(List<JsonObject> bills, String key) {
        return bills.stream().mapToDouble(b -> Double.parseDouble(text(b, key))).sum();
    }

    static String money(double v) {
        return java.math.BigDecimal.valueOf(v).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    // ---------------------------------------------------------------- helpers

    /** Deletes the row the request names, unless rows of the child table still point at it by the key. */
    private static Object delete(Exchange ex, String table, String childTable, String key, String inUse) {
        ex.user();
        String id = Store.text(found(ex.store().row(table, ex.str("id"))), "id");
        if (!ex.store().rows(childTable, r -> id.equals(text(r, key))).isEmpty()) {
            return Reply.fail(IN_USE, inUse);
        }
        ex.store().remove(table, id);
        return Reply.ok(null);
    }

    /** Registers a route under both forms the app sends it in: with and without "property-item-web/". */
    private static void on(StandInServer s, String path, StandInServer.Route route) {
        s.route(P + path, route);
        s.route(path, route);
    }

    /** The project a request is about: its itemId, else the user's current project. */
    static String item(Exchange ex) {
        Store.User u = ex.user();
        return ex.str("itemId").isEmpty() ? u.defaultItemId : ex.str("itemId");
    }

    static String text(JsonObject row, String key) {
        return row == null ? "" : Store.text(row, key);
    }

    static JsonArray array(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
