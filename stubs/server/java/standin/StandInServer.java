/*
 * Stand-in for the app's backend, which is not part of the project and can't be had. A plain HTTP
 * server on this machine: it keeps what the app sends (in memory, see Store) and answers each
 * endpoint the app's jobs call, in the envelope its beans read ({"httpCode":"0","msg":..,"data":..}),
 * computed from what it holds. It also stands in for the SMS gateway: codes go to its log.
 * The app reaches it when the system property "pust.server" names it (see README).
 *
 * Run: mvn -q test-compile exec:exec@server  (port 8080, or -Dserver.port=...)
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** Answers one endpoint. A return value that is not a Reply is sent as the data of success. */
    public interface Route {
        Object answer(Exchange exchange) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().create();

    public final Store store = new Store();
    private final HttpServer http;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Route> prefixRoutes = new ConcurrentHashMap<>();

    public StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::handle);
        Accounts.install(this);
        Home.install(this);
        Contacts.install(this);
        Profile.install(this);
        Orders.install(this);
        Inspection.install(this);
        Meters.install(this);
        Attendance.install(this);
        Approvals.install(this);
        Notices.install(this);
        Access.install(this);
        Property.install(this);
        Office.install(this);
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("server.port", args.length > 0 ? args[0] : "8080"));
        StandInServer server = new StandInServer(port).start();
        System.out.println("Stand-in server on " + server.url() + " (start the app with -Dpust.server=" + server.url() + ")");
    }

    public StandInServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Registers an endpoint by its path (without the leading slash), e.g. "property-item-web/land". */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Registers every path that starts with the prefix; the rest of the path is Exchange.tail(). */
    public void routePrefix(String prefix, Route route) {
        prefixRoutes.put(prefix, route);
    }

    private void handle(HttpExchange http) throws IOException {
        String path = http.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
        Exchange exchange = new Exchange(this, http, path);
        Reply reply;
        try {
            Route route = routes.get(path);
            if (route == null) {
                for (Map.Entry<String, Route> e : prefixRoutes.entrySet()) {
                    if (path.startsWith(e.getKey())) {
                        exchange.tail = path.substring(e.getKey().length());
                        route = e.getValue();
                        break;
                    }
                }
            }
            if (route == null) {
                System.out.println("[stand-in] no endpoint: " + http.getRequestMethod() + " " + path);
                reply = Reply.status(404, "no such endpoint: " + path);
            } else {
                Object answer = route.answer(exchange);
                reply = answer instanceof Reply ? (Reply) answer : Reply.ok(answer);
            }
        } catch (Reply.Failure failure) {
            reply = failure.reply;
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.fail("500", "服务器错误: " + e);
        }
        for (Map.Entry<String, String> header : exchange.replyHeaders.entrySet()) {
            http.getResponseHeaders().add(header.getKey(), header.getValue());
        }
        byte[] out = reply.body();
        http.getResponseHeaders().set("Content-Type", reply.contentType);
        http.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = http.getResponseBody()) {
            os.write(out);
        }
    }

    /** One request: its JSON (or form) body, headers, query and the session's user. */
    public static final class Exchange {
        final StandInServer server;
        final HttpExchange http;
        public final String path;
        String tail = "";
        private final byte[] raw;
        private JsonObject json;
        final Map<String, String> replyHeaders = new HashMap<>();

        Exchange(StandInServer server, HttpExchange http, String path) throws IOException {
            this.server = server;
            this.http = http;
            this.path = path;
            this.raw = readAll(http.getRequestBody());
        }

        public Store store() {
            return server.store;
        }

        /** The part of the path after a prefix route's prefix. */
        public String tail() {
            return tail;
        }

        public byte[] raw() {
            return raw;
        }

        /** The JSON body as an object (a JSON array body comes as {"list": [...]}); empty when none. */
        public JsonObject body() {
            if (json == null) {
                json = new JsonObject();
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    json = JsonParser.parseString(text).getAsJsonObject();
                } else if (text.startsWith("[")) {
                    json.add("list", JsonParser.parseString(text));
                } else if (!text.isEmpty() && contentType().startsWith("application/x-www-form-urlencoded")) {
                    for (Map.Entry<String, String> e : decodeQuery(text).entrySet()) {
                        json.addProperty(e.getKey(), e.getValue());
                    }
                }
                for (Map.Entry<String, String> e : query().entrySet()) {
                    if (!json.has(e.getKey())) {
                        json.addProperty(e.getKey(), e.getValue());
                    }
                }
            }
            return json;
        }

        /** A body field as text; "" when absent or null. */
        public String str(String key) {
            return Store.text(body(), key);
        }

        /** The page of the rows this request asks for (see Page). */
        public Page page(Iterable<? extends JsonElement> all) {
            return new Page(this, all);
        }

        public String header(String name) {
            String value = http.getRequestHeaders().getFirst(name);
            return value == null ? "" : value;
        }

        public String contentType() {
            return header("Content-Type");
        }

        public Map<String, String> query() {
            String q = http.getRequestURI().getRawQuery();
            return q == null ? new HashMap<>() : decodeQuery(q);
        }

        public void setHeader(String name, String value) {
            replyHeaders.put(name, value);
        }

        /** The session token the app sends: the authorization header, else the session cookie. */
        public String token() {
            String auth = header("authorization");
            if (!auth.isEmpty()) {
                return auth;
            }
            for (String part : header("Cookie").split(";")) {
                String p = part.trim();
                if (p.startsWith(Accounts.COOKIE + "=")) {
                    return p.substring(Accounts.COOKIE.length() + 1);
                }
            }
            return "";
        }

        /** The signed-in user; a request without a live session gets the re-login reply. */
        public Store.User user() {
            Store.User user = store().sessionUser(token());
            if (user == null) {
                throw new Reply.Failure(Reply.fail(Accounts.RELOGIN, "登录超时"));
            }
            return user;
        }

        /** The files of a multipart/form-data body, in order. */
        public List<byte[]> files() {
            List<byte[]> files = new ArrayList<>();
            String type = contentType();
            int b = type.indexOf("boundary=");
            if (b < 0) {
                return files;
            }
            byte[] boundary = ("--" + type.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            String body = new String(raw, StandardCharsets.ISO_8859_1);
            String sep = new String(boundary, StandardCharsets.ISO_8859_1);
            for (String part : body.split(java.util.regex.Pattern.quote(sep))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0 || !part.contains("filename=")) {
                    continue;
                }
                String content = part.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                files.add(content.getBytes(StandardCharsets.ISO_8859_1));
            }
            return files;
        }

        private static Map<String, String> decodeQuery(String q) {
            Map<String, String> map = new HashMap<>();
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            return map;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** The row, or the "no such record" reply when there is none. */
    public static JsonObject found(JsonObject row) {
        if (row == null) {
            throw new Reply.Failure(Reply.fail("10004", "记录不存在"));
        }
        return row;
    }

    /**
     * One page of a list as the request asks for it: "pageNum" from 1 and "pageSize" (1 and 20 when
     * absent or not a positive number), with the list's size.
     */
    public static final class Page {
        public final int num;
        public final int size;
        public final int total;
        public final JsonArray rows = new JsonArray();

        Page(Exchange ex, Iterable<? extends JsonElement> all) {
            num = positive(ex.str("pageNum"), 1);
            size = positive(ex.str("pageSize"), 20);
            long from = (num - 1L) * size;
            int i = 0;
            for (JsonElement row : all) {
                if (i >= from && i < from + size) {
                    rows.add(row);
                }
                i++;
            }
            total = i;
        }

        /** How many pages the list fills (0 when it is empty). */
        public int pages() {
            return (int) ((total + (long) size - 1) / size);
        }

        /** The success envelope with the page as "data" and "pages" and "total" beside it. */
        public Reply reply() {
            return reply(pages());
        }

        /** The same with the given page count (e.g. an empty list counted as one page). */
        public Reply reply(int pages) {
            return Reply.ok(rows).with("pages", pages).with("total", total);
        }

        private static int positive(String text, int otherwise) {
            return text.matches("\\d+")
                    ? (int) Math.max(1, Math.min(Long.parseLong(text), Integer.MAX_VALUE)) : otherwise;
        }
    }

    /** What goes back: the app's envelope, or a raw body. */
    public static final class Reply {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        private JsonElement json;
        private byte[] bytes;

        public static Reply ok(Object data) {
            return envelope("0", "成功", data);
        }

        public static Reply fail(String code, String msg) {
            return envelope(code, msg, null);
        }

        public static Reply envelope(String code, String msg, Object data) {
            JsonObject o = new JsonObject();
            o.addProperty("httpCode", code);
            o.addProperty("msg", msg);
            o.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
            if (data != null) {
                o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
            }
            Reply r = new Reply();
            r.json = o;
            return r;
        }

        /** Adds a field, as text, beside the envelope's "data" (e.g. a list's "pages"). */
        public Reply with(String key, Object value) {
            json.getAsJsonObject().addProperty(key, String.valueOf(value));
            return this;
        }

        /** A JSON body sent as it is, without the envelope. */
        public static Reply raw(JsonElement json) {
            Reply r = new Reply();
            r.json = json;
            return r;
        }

        public static Reply file(byte[] content, String contentType) {
            Reply r = new Reply();
            r.bytes = content;
            r.contentType = contentType;
            return r;
        }

        static Reply status(int status, String text) {
            Reply r = new Reply();
            r.status = status;
            r.contentType = "text/plain; charset=utf-8";
            r.bytes = text.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        byte[] body() {
            return bytes != null ? bytes : GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        }

        /** Thrown to answer at once, e.g. with an error envelope. */
        public static final class Failure extends RuntimeException {
            final Reply reply;

            public Failure(Reply reply) {
                super(null, null, false, false);
                this.reply = reply;
            }
        }
    }
}
