/*
 * The stand-in server's endpoints for the home screen: the suspension flag, the
 * user's departments and the app theme (Approvals counts the workbench's badges); the
 * company/project switch; the PC-console login by QR code; fee notes (bills) and owners'
 * visitors read by QR code; and the message tab (conversations per message type, message lists,
 * read marks, pinning).
 *
 * Tables it keeps: "pcLogin" (a console's login code: tag, state),
 * "ownerVisitor" (an owner's invitation: qrCode, itemId, ...), "entrance" (an item's entrances),
 * "message" (one message to one recipient), "messageTop" (a user's pinned message types),
 * "theme". It reads Org's tables (company, item, dep, member) and the notes Property's settlements
 * make ("feeNote").
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import standin.StandInServer.Exchange;
import standin.StandInServer.Reply;

public final class Home {

    /** The server's message types (id, name): what the message tab groups messages by. */
    static final String[][] MESSAGE_TYPES = {
            {"1271778248426991617", "系统消息"},
            {"1397738653912854529", "巡检助手"},
            {"1397738653912854530", "工作计划"},
            {"1397738145785507841", "访客消息"},
            {"1397738605854519297", "城市管理"},
            {"1397738464313536513", "公司/项目"},
            {"1397738220712554497", "工单"},
            {"1397738399738032130", "能耗分析"},
            {"1397738330993389569", "考勤打卡"},
            {"1397738528167620609", "公告"},
            {"1397738022057734145", "更新管理"},
    };

    private Home() {
    }

    static void install(StandInServer s) {
        s.route("property-item-web/companyDep/getDepListByUserId", Home::depList);
        s.route("property-item-web/companyDep/isSuspension", Home::isSuspension);
        s.route("property-system-web/theme/enabled", Home::theme);

        s.route("property-item-web/company/newListAndItemInRoles", Home::companiesAndItems);
        s.route("property-item-web/company/setDefaultCompany", Home::setDefaultCompany);

        s.route("property-item-web/scanCode", Home::scanCode);
        s.route("property-item-web/verifyCode", Home::verifyCode);

        s.route("property-item-web/financial/note/detail", ex -> {
            ex.user();
            return Reply.ok(ex.store().row("feeNote", ex.str("id")));
        });

        s.route("property-item-web/item/entrance/getItemEntranceDown", ex -> {
            Store.User u = ex.user();
            JsonArray list = new JsonArray();
            for (JsonObject e : ex.store().rows("entrance", r -> u.defaultItemId.equals(Store.text(r, "itemId")))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.text(e, "id"));
                o.addProperty("entranceName", Store.text(e, "entranceName"));
                list.add(o);
            }
            return list;
        });
        s.route("property-item-web/owner/visitor/vliQrCode", ex -> visitor(ex, "qrCode"));
        s.route("property-item-web/owner/visitor/getOwnerVisitorByPhone", ex -> visitor(ex, "visitorPhone"));
        s.route("property-item-web/owner/visitor/ownerVisitorPast", Home::visitorPast);

        s.route("property-item-web/message/getAppServerMsgList/V2", Home::conversations);
        s.route("property-item-web/message/appServerMsgListByType/V2", Home::messagesOfType);
        s.route("property-item-web/message/messageRead", ex -> {
            Store.User u = ex.user();
            for (JsonObject m : ex.store().rows("message", m -> u.id.equals(Store.text(m, "recipientId"))
                    && ex.str("id").equals(Store.text(m, "id")))) {
                m.addProperty("readState", "1");
            }
            return Reply.ok(null);
        });
        s.route("property-item-web/message/messageAllRead", ex -> {
            Store.User u = ex.user();
            for (JsonObject m : ex.store().rows("message", m -> u.id.equals(Store.text(m, "recipientId"))
                    && ex.str("id").equals(Store.text(m, "messageTypeId")))) {
                m.addProperty("readState", "1");
            }
            return Reply.ok(null);
        });
        s.route("property-item-web/message/messageAllReadByUserId", ex -> {
            Store.User u = ex.user();
            for (JsonObject m : ex.store().rows("message", m -> u.id.equals(Store.text(m, "recipientId")))) {
                m.addProperty("readState", "1");
            }
            return Reply.ok(null);
        });
        s.route("property-item-web/message/top", ex -> {
            Store.User u = ex.user();
            String typeId = ex.str("messageTypeId");
            List<JsonObject> rows = ex.store().rows("messageTop", t -> u.id.equals(Store.text(t, "userId"))
                    && typeId.equals(Store.text(t, "messageTypeId")));
            JsonObject top = rows.isEmpty() ? new JsonObject() : rows.get(0);
            top.addProperty("userId", u.id);
            top.addProperty("messageTypeId", typeId);
            top.addProperty("isTop", "1".equals(ex.str("messageTypeStatus")) ? "1" : "0");
            top.addProperty("topTime", Store.now());
            if (rows.isEmpty()) {
                ex.store().insert("messageTop", top);
            }
            return Reply.ok(null);
        });
    }

    // ---------------------------------------------------------------- workbench

    /** The departments the user is a member of, in the company the request names. */
    private static Object depList(Exchange ex) {
        Store.User u = ex.user();
        String companyId = ex.str("companyId");
        JsonArray deps = new JsonArray();
        for (JsonObject m : ex.store().rows("member", m -> u.id.equals(Store.text(m, "userId"))
                && companyId.equals(Store.text(m, "companyId")))) {
            Org.depIds(m).forEach(deps::add);
        }
        return deps;
    }

    /** Whether the user is suspended in the company: the member's "stop" flag. */
    private static Object isSuspension(Exchange ex) {
        Store.User u = ex.user();
        String userId = ex.str("userId").isEmpty() ? u.id : ex.str("userId");
        JsonObject member = Org.member(ex.store(), userId, ex.str("companyId"));
        return member != null && "true".equals(Store.text(member, "stop"));
    }

    /** The newest enabled theme of the requested kind, with its scenarios for the client; none when there is none. */
    private static Object theme(Exchange ex) {
        String from = ex.str("themeFromType");
        String client = ex.str("clientType");
        List<JsonObject> themes = ex.store().rows("theme", t -> "1".equals(Store.text(t, "state"))
                && from.equals(Store.text(t, "themeFromType")));
        if (themes.isEmpty()) {
            return Reply.ok(null);
        }
        JsonObject theme = themes.get(themes.size() - 1).deepCopy();
        JsonArray scenarios = new JsonArray();
        JsonElement all = theme.get("themeScenarios");
        if (all != null && all.isJsonArray()) {
            for (JsonElement sc : all.getAsJsonArray()) {
                if (client.equals(Store.text(sc.getAsJsonObject(), "clientType"))) {
                    scenarios.add(sc);
                }
            }
        }
        theme.add("themeScenarios", scenarios);
        return theme;
    }

    // ---------------------------------------------------------------- company / project switch

    /**
     * The items of the company the member may work in: all of them for its admin, else those its
     * departments belong to.
     */
    static List<JsonObject> itemsOf(Store store, JsonObject member) {
        String companyId = Store.text(member, "companyId");
        Set<String> mine = new HashSet<>();
        for (String depId : Org.depIds(member)) {
            mine.add(Org.itemOf(store, store.row("dep", depId)));
        }
        return store.rows("item", i -> companyId.equals(Store.text(i, "companyId"))
                && (Org.isAdmin(member) || mine.contains(Store.text(i, "id"))));
    }

    /** The user's companies, each with the items the user may switch to. */
    private static Object companiesAndItems(Exchange ex) {
        Store.User u = ex.user();
        Store store = ex.store();
        JsonArray list = new JsonArray();
        for (JsonObject m : store.rows("member", m -> u.id.equals(Store.text(m, "userId")))) {
            JsonObject company = store.row("company", Store.text(m, "companyId"));
            if (company == null) {
                continue;
            }
            JsonObject c = Store.copy(new JsonObject(), company, "id", "companyName", "companyLogo", "checkStatus",
                    "openStatus", "depId");
            // The company itself can be chosen by a member placed at company level (not in a project's department).
            boolean companyLevel = false;
            for (String depId : Org.depIds(m)) {
                companyLevel |= "0".equals(Org.itemOf(store, store.row("dep", depId)));
            }
            c.addProperty("isSelect", companyLevel ? "1" : "0");
            JsonArray items = new JsonArray();
            for (JsonObject item : itemsOf(store, m)) {
                JsonObject i = Store.copy(new JsonObject(), item, "id", "itemName", "openStatus");
                items.add(i);
            }
            c.add("items", items);
            list.add(c);
        }
        return list;
    }

    /** Makes the company (and the project, when one is named) the user's default. */
    private static Object setDefaultCompany(Exchange ex) {
        Store.User u = ex.user();
        String companyId = ex.str("companyId");
        String itemId = ex.str("itemId");
        JsonObject member = Org.member(ex.store(), u.id, companyId);
        if (member == null) {
            return Reply.fail("10001", "您不是该企业的成员");
        }
        if (!itemId.isEmpty()) {
            boolean allowed = false;
            for (JsonObject item : itemsOf(ex.store(), member)) {
                allowed |= itemId.equals(Store.text(item, "id"));
            }
            if (!allowed) {
                return Reply.fail("10001", "您不是该项目的成员");
            }
        }
        u.defaultCompanyId = companyId;
        u.defaultItemId = itemId;
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- PC console login by QR code

    /**
     * A web console asks to be signed in: the server makes a login code (state "0") and returns
     * the text its QR code shows ("003" + tag).
     */
    public static String pcLoginCode(Store store) {
        JsonObject code = new JsonObject();
        code.addProperty("tag", "003" + UUID.randomUUID().toString().replace("-", ""));
        code.addProperty("state", "0");
        store.insert("pcLogin", code);
        return Store.text(code, "tag");
    }

    private static JsonObject pcLogin(Exchange ex) {
        List<JsonObject> rows = ex.store().rows("pcLogin", r -> ex.str("tag").equals(Store.text(r, "tag")));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The app scanned a console's code: "1" (now waiting for the user's answer) or "-3" (unknown or used code). */
    private static Object scanCode(Exchange ex) {
        Store.User u = ex.user();
        JsonObject code = pcLogin(ex);
        String state = Store.text(code, "state");
        if (code == null || !("0".equals(state) || "1".equals(state))) {
            return Reply.ok("-3");
        }
        code.addProperty("state", "1");
        code.addProperty("scannedBy", u.id);
        return Reply.ok("1");
    }

    /** The user's answer: "2" signs the console in as the user, "-2" refuses. */
    private static Object verifyCode(Exchange ex) {
        Store.User u = ex.user();
        JsonObject code = pcLogin(ex);
        if (code == null || !"1".equals(Store.text(code, "state")) || !u.id.equals(Store.text(code, "scannedBy"))) {
            return Reply.ok("-3");
        }
        String state = ex.str("state");
        code.addProperty("state", state);
        if ("2".equals(state)) {
            code.addProperty("userId", u.id);
        }
        return Reply.ok(state);
    }

    // ---------------------------------------------------------------- owners' visitors

    /** The visitor invitation of the user's project whose field equals the raw body (a QR code or a phone). */
    private static Object visitor(Exchange ex, String field) {
        Store.User u = ex.user();
        String key = new String(ex.raw(), StandardCharsets.UTF_8).trim();
        List<JsonObject> rows = ex.store().rows("ownerVisitor", v -> key.equals(Store.text(v, field))
                && u.defaultItemId.equals(Store.text(v, "itemId")) && Store.text(v, "passTime").isEmpty());
        if (rows.isEmpty()) {
            return Reply.fail("10001", "无该访客信息");
        }
        JsonObject v = rows.get(rows.size() - 1);
        JsonObject o = Store.copy(new JsonObject(), v, "id", "ownerName", "ownerRoomno", "ownerPhone", "visitorName",
                "visitorPhone", "visitorTime");
        JsonObject reply = new JsonObject();
        reply.addProperty("httpCode", "0");
        reply.addProperty("msg", "成功");
        reply.add("ownerVisitor", o);
        return Reply.raw(reply);
    }

    /** Lets the visitor in at an entrance of the project, with the number of people; once. */
    private static Object visitorPast(Exchange ex) {
        Store.User u = ex.user();
        JsonObject v = ex.store().row("ownerVisitor", ex.str("id"));
        JsonObject entrance = ex.store().row("entrance", ex.str("entranceId"));
        if (v == null || !Store.text(v, "passTime").isEmpty() || entrance == null
                || !Store.text(entrance, "itemId").equals(Store.text(v, "itemId"))) {
            return Reply.fail("10001", "无该访客信息");
        }
        v.addProperty("passTime", Store.now());
        v.addProperty("entranceId", ex.str("entranceId"));
        v.addProperty("visitorPeople", ex.str("visitorPeople"));
        v.addProperty("passedBy", u.id);
        return Reply.ok(null);
    }

    // ---------------------------------------------------------------- messages

    static String typeName(String typeId) {
        for (String[] t : MESSAGE_TYPES) {
            if (t[0].equals(typeId)) {
                return t[1];
            }
        }
        return "";
    }

    /**
     * Sends a message to a user, in the company and project the user works in now. jumpSign names
     * what the app opens from it (e.g. "NEW_NOTICE"); extras are key/value pairs (e.g. "id", the
     * record it is about). Returns the stored message.
     */
    public static JsonObject sendMessage(Store store, Store.User to, String typeName, String title, String content,
                                         String jumpSign, String... extras) {
        String typeId = "";
        for (String[] t : MESSAGE_TYPES) {
            if (t[1].equals(typeName)) {
                typeId = t[0];
            }
        }
        JsonObject m = new JsonObject();
        m.addProperty("recipientId", to.id);
        m.addProperty("companyId", to.defaultCompanyId);
        m.addProperty("itemId", to.defaultItemId);
        m.addProperty("messageTypeId", typeId);
        m.addProperty("messageTypeName", typeName);
        m.addProperty("messageTitle", title);
        m.addProperty("messageSeverContent", content);
        m.addProperty("operation", "");
        m.addProperty("jumpType", jumpSign.isEmpty() ? "0" : "1");
        m.addProperty("jumpSign", jumpSign);
        m.addProperty("noticePicCover", "");
        m.addProperty("readState", "0");
        m.addProperty("publicTime", Store.now());
        JsonArray ex = new JsonArray();
        for (int i = 0; i + 1 < extras.length; i += 2) {
            JsonObject e = new JsonObject();
            e.addProperty("key", extras[i]);
            e.addProperty("value", extras[i + 1]);
            ex.add(e);
        }
        m.add("messageExtras", ex);
        return store.insert("message", m);
    }

    /** The user's conversations: one per message type, newest first, pinned ones apart. */
    private static Object conversations(Exchange ex) {
        Store.User u = ex.user();
        Store store = ex.store();
        Map<String, JsonObject> byType = new LinkedHashMap<>();
        List<JsonObject> messages = store.rows("message", m -> u.id.equals(Store.text(m, "recipientId")));
        messages.sort((a, b) -> Store.text(b, "publicTime").compareTo(Store.text(a, "publicTime")));
        for (JsonObject m : messages) {
            String typeId = Store.text(m, "messageTypeId");
            JsonObject c = byType.get(typeId);
            if (c == null) {
                c = new JsonObject();
                c.addProperty("id", typeId);
                c.addProperty("messageTypeId", typeId);
                c.addProperty("typeName", typeName(typeId));
                c.addProperty("androidTitle", Store.text(m, "messageTitle"));
                c.addProperty("companyId", Store.text(m, "companyId"));
                c.addProperty("companyName", Store.text(store.row("company", Store.text(m, "companyId")), "companyName"));
                c.addProperty("publicTime", Store.text(m, "publicTime"));
                c.addProperty("unreadNumber", "0");
                c.addProperty("isTop", "0");
                byType.put(typeId, c);
            }
            if ("0".equals(Store.text(m, "readState"))) {
                c.addProperty("unreadNumber", String.valueOf(Integer.parseInt(Store.text(c, "unreadNumber")) + 1));
            }
        }
        JsonArray top = new JsonArray();
        JsonArray noTop = new JsonArray();
        for (JsonObject c : byType.values()) {
            c.addProperty("readState", "0".equals(Store.text(c, "unreadNumber")) ? "1" : "0");
            for (JsonObject t : store.rows("messageTop", t -> u.id.equals(Store.text(t, "userId"))
                    && Store.text(c, "messageTypeId").equals(Store.text(t, "messageTypeId")))) {
                c.addProperty("isTop", Store.text(t, "isTop"));
            }
            ("1".equals(Store.text(c, "isTop")) ? top : noTop).add(c);
        }
        JsonObject data = new JsonObject();
        data.add("topVOList", top);
        data.add("noTopVOList", noTop);
        return data;
    }

    /**
     * One page of the user's messages of a type, newest first: published from startTime (when
     * sent) up to endTime, only unread ones when readState "0" is asked for.
     */
    private static Object messagesOfType(Exchange ex) {
        Store.User u = ex.user();
        String typeId = ex.str("messageTypeId");
        String start = ex.str("startTime");
        String end = ex.str("endTime");
        String readState = ex.str("readState");
        List<JsonObject> messages = ex.store().rows("message", m -> u.id.equals(Store.text(m, "recipientId"))
                && typeId.equals(Store.text(m, "messageTypeId"))
                && (start.isEmpty() || Store.text(m, "publicTime").compareTo(start) >= 0)
                && (end.isEmpty() || Store.text(m, "publicTime").compareTo(end) <= 0)
                && (readState.isEmpty() || readState.equals(Store.text(m, "readState"))));
        messages.sort((a, b) -> Store.text(b, "publicTime").compareTo(Store.text(a, "publicTime")));
        int size = Integer.parseInt(ex.str("pageSize").isEmpty() ? "20" : ex.str("pageSize"));
        int page = Integer.parseInt(ex.str("pageNum").isEmpty() ? "1" : ex.str("pageNum"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(messages.size(), page * size); i++) {
            list.add(messages.get(i));
        }
        return list;
    }
}
