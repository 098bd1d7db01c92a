/*
 * What the stand-in server (StandInServer) holds, in memory: accounts, sessions, SMS codes, and a
 * table of JSON records per kind (companies, projects, departments, members, and each module's
 * records). Records get an "id" and a "createTime" when stored.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

public final class Store {

    /** An account. */
    public static final class User {
        public String id;
        public String phone;
        public String password;
        public String name;
        public String nickname;
        public String avatar = "";
        public String sex = "";
        public String birthday = "";
        public String certNo = "";
        /** Real-name check: "0" not done, "1" passed. */
        public String checkStatus = "0";
        public String regionName = "";
        public String defaultCompanyId = "";
        public String defaultItemId = "";
        /** A cancelled account: no longer found by its phone (user/cancel). */
        public boolean cancelled;
    }

    /** The app version the server publishes (updata.json): the app's own, until a test publishes another. */
    public volatile JsonObject appVersion = Accounts.version("1", "1.0", "", "");

    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---------------------------------------------------------------- accounts and sessions

    public synchronized User userByPhone(String phone) {
        for (User u : users.values()) {
            if (!u.cancelled && u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User user(String id) {
        return users.get(id);
    }

    public synchronized User addUser(String phone, String password) {
        User u = new User();
        u.id = newId();
        u.phone = phone;
        u.password = password;
        u.name = phone;
        u.nickname = phone;
        users.put(u.id, u);
        return u;
    }

    /** Starts a session for the user and returns its token. */
    public synchronized String startSession(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.id);
        return token;
    }

    /** Ends every session of the user (one login at a time; logout). */
    public synchronized void endSessions(String userId) {
        sessions.values().removeIf(userId::equals);
    }

    public synchronized User sessionUser(String token) {
        String id = token == null ? null : sessions.get(token);
        return id == null ? null : users.get(id);
    }

    /** Makes a new 4-digit SMS code for the phone and "sends" it: the stand-in's log is the SMS. */
    public synchronized String newCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(phone, code);
        System.out.println("[stand-in] SMS to " + phone + ": " + code);
        return code;
    }

    /** The last code sent to the phone (what the user reads off the SMS). */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    // ---------------------------------------------------------------- records

    public synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) {
            row.addProperty("id", newId());
        }
        if (!row.has("createTime")) {
            row.addProperty("createTime", now());
        }
        tables.computeIfAbsent(table, t -> new ArrayList<>()).add(row);
        return row;
    }

    public synchronized List<JsonObject> rows(String table) {
        return new ArrayList<>(tables.getOrDefault(table, new ArrayList<>()));
    }

    public synchronized List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : tables.getOrDefault(table, new ArrayList<>())) {
            if (filter.test(row)) {
                out.add(row);
            }
        }
        return out;
    }

    public synchronized JsonObject row(String table, String id) {
        for (JsonObject row : tables.getOrDefault(table, new ArrayList<>())) {
            if (id != null && id.equals(text(row, "id"))) {
                return row;
            }
        }
        return null;
    }

    public synchronized boolean remove(String table, String id) {
        return tables.getOrDefault(table, new ArrayList<>()).removeIf(row -> id.equals(text(row, "id")));
    }

    /** A field as text; "" when absent or null. */
    public static String text(JsonObject row, String key) {
        JsonElement e = row == null ? null : row.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Sets each named field of the row to that field of the source, as text; returns the row. */
    public static JsonObject copy(JsonObject row, JsonObject source, String... keys) {
        for (String key : keys) {
            row.addProperty(key, text(source, key));
        }
        return row;
    }

    /** A JSON array, or comma-joined text, as strings. */
    public static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e == null || e.isJsonNull()) {
            return out;
        }
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
        } else {
            for (String s : e.getAsString().split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- project expiry

    /**
     * Sets the date a project is paid until. The stand-in sells nothing: only a test's (or a
     * try's) own call sets it; a project with none, or with a past one, is expired.
     */
    public synchronized void setPaidUntil(String itemId, LocalDate date) {
        JsonObject item = row("item", itemId);
        if (item == null) {
            throw new IllegalArgumentException("no project " + itemId);
        }
        item.addProperty("paidUntil", date.toString());
    }

    public static boolean expired(JsonObject item) {
        String until = text(item, "paidUntil");
        return until.isEmpty() || LocalDate.parse(until).isBefore(LocalDate.now());
    }
}
