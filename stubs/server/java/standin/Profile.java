/*
 * The stand-in server's endpoints for discover, my tab and settings: industry news
 * (types, list, click, like, share), the user's profile (avatar, nickname and other details, phone
 * change, account cancel), the invitation list, help articles, feedback, quiet hours, version
 * records and agreements; and the shared file upload (upload/image, upload/file) with the files it
 * keeps, served back under files/.
 *
 * News, news types, help articles, version records and agreements are written by the operator's
 * web console, which is not part of the app: the public add* helpers below stand in for it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Base64;
import java.util.List;

import standin.StandInServer.Exchange;
import standin.StandInServer.Reply;

import static standin.StandInServer.found;

public final class Profile {

    static final String PHONE_TAKEN = "10015";
    static final String WRONG_CODE = "10031";

    private Profile() {
    }

    static void install(StandInServer s) {
        // ------------------------------------------------------------ news
        s.route("property-system-web/system/newsType/public/key", ex -> {
            JsonArray types = new JsonArray();
            for (JsonObject type : ex.store().rows("newsType")) {
                types.add(type);
            }
            return types;
        });
        s.route("property-item-web/newsContent/public/list", ex -> {
            String typeId = ex.str("typeId");
            Store.User u = ex.store().sessionUser(ex.token());
            List<JsonObject> news = newestFirst(ex.store().rows("news",
                    n -> typeId.isEmpty() || typeId.equals(Store.text(n, "typeId"))));
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject n : news) {
                shown.add(newsView(n, u));
            }
            return paged(ex, shown);
        });
        s.route("property-system-web/system/newsContent/public/click", ex -> count(ex, "numReds"));
        s.route("property-system-web/system/newsContent/public/share", ex -> count(ex, "numShare"));
        s.route("property-item-web/newsContent/zan", ex -> {
            Store.User u = ex.user();
            JsonObject news = found(ex.store().row("news", ex.str("id")));
            synchronized (ex.store()) {
                JsonArray likes = news.getAsJsonArray("likes");
                JsonElement mine = new com.google.gson.JsonPrimitive(u.id);
                // The app sends the same call to like and to take the like back.
                if (!likes.remove(mine)) {
                    likes.add(mine);
                }
            }
            return Reply.ok(null);
        });

        // ------------------------------------------------------------ profile
        s.route("property-item-web/user/updateAvatar", ex -> {
            ex.user().avatar = ex.str("userAvatar");
            return Reply.ok(null);
        });
        s.route("property-item-web/user/updateBasicInfo", ex -> {
            Store.User u = ex.user();
            if (ex.body().has("userNickname")) {
                u.nickname = ex.str("userNickname");
            }
            if (ex.body().has("userSex")) {
                u.sex = ex.str("userSex");
            }
            if (ex.body().has("userBirthday")) {
                u.birthday = ex.str("userBirthday");
            }
            if (ex.body().has("regionCode")) {
                details(ex.store(), u).addProperty("regionCode", ex.str("regionCode"));
            }
            return Reply.ok(null);
        });
        s.route("property-item-web/user/updatePhone", ex -> {
            Store.User u = ex.user();
            String phone = ex.str("phone");
            if (ex.store().userByPhone(phone) != null) {
                return Reply.fail(PHONE_TAKEN, "手机号已经存在");
            }
            String code = ex.store().lastCode(phone);
            if (code == null || !code.equals(ex.str("code"))) {
                return Reply.fail(WRONG_CODE, "验证码不正确");
            }
            u.phone = phone;
            return Reply.ok(null);
        });
        s.route("property-item-web/user/cancel", ex -> {
            Store.User u = ex.user();
            // The account is gone for logging in and its phone is free to register again; the
            // session the app is still holding lasts until it logs out.
            u.cancelled = true;
            return Reply.ok(null);
        });
        s.route("property-item-web/item/refer/list", ex -> {
            String phone = ex.str("phone");
            // The invitation code is the inviter's phone without its first digit.
            String code = phone.isEmpty() ? "" : phone.substring(1);
            List<JsonObject> referred = new ArrayList<>();
            for (JsonObject item : newestFirst(ex.store().rows("item",
                    i -> !code.isEmpty() && code.equals(Store.text(i, "referralCode"))))) {
                JsonObject row = item.deepCopy();
                JsonObject company = ex.store().row("company", Store.text(item, "companyId"));
                row.addProperty("belongsCompany", Store.text(company, "companyName"));
                row.addProperty("belongsCompanyId", Store.text(company, "id"));
                referred.add(row);
            }
            return paged(ex, referred);
        });

        // ------------------------------------------------------------ help and feedback
        s.route("property-system-web/system/help/list", ex -> {
            String client = ex.str("clientType");
            List<JsonObject> help = ex.store().rows("help", h -> "1".equals(Store.text(h, "enable"))
                    && (client.isEmpty() || client.equals(Store.text(h, "clientType"))));
            help.sort(Comparator.comparingInt(h -> Integer.parseInt(Store.text(h, "helpSort"))));
            return paged(ex, help);
        });
        s.route("property-system-web/system/help/detail", ex -> found(ex.store().row("help", ex.str("id"))));
        s.route("property-item-web/system/feedback/add", ex -> {
            Store.User u = ex.user();
            String content = ex.str("feedbackContent");
            JsonArray types = ex.body().has("feedbackType") ? ex.body().getAsJsonArray("feedbackType") : new JsonArray();
            if (content.isEmpty() || types.size() == 0) {
                return Reply.fail("10001", "请输入反馈内容并选择问题类型");
            }
            JsonObject row = new JsonObject();
            row.addProperty("feedbackContent", content);
            row.addProperty("categories", join(types));
            row.addProperty("feedbackImages", ex.body().has("feedbackImages") ? join(ex.body().getAsJsonArray("feedbackImages")) : "");
            // "1" not answered yet, "2" answered (replyFeedback).
            row.addProperty("feedbackType", "1");
            row.addProperty("feedbackReply", "");
            row.addProperty("clientType", 1);
            row.addProperty("enable", 1);
            row.addProperty("createBy", Integer.parseInt(u.id));
            row.addProperty("updateBy", Integer.parseInt(u.id));
            row.addProperty("createName", u.name);
            row.addProperty("createPhone", u.phone);
            row.addProperty("updateTime", Store.now());
            ex.store().insert("feedback", row);
            return Reply.ok(null);
        });
        s.route("property-item-web/system/feedback/list", ex -> {
            String phone = ex.str("createPhone");
            String category = ex.str("categories");
            String answered = ex.str("feedbackType");
            String from = ex.str("startTime");
            String to = ex.str("endTime");
            return paged(ex, newestFirst(ex.store().rows("feedback", f ->
                    phone.equals(Store.text(f, "createPhone"))
                            && (category.isEmpty() || List.of(Store.text(f, "categories").split(",")).contains(category))
                            && (answered.isEmpty() || answered.equals(Store.text(f, "feedbackType")))
                            && (from.isEmpty() || Store.text(f, "createTime").compareTo(from) >= 0)
                            && (to.isEmpty() || Store.text(f, "createTime").compareTo(to) <= 0))));
        });
        s.route("property-item-web/system/feedback/detail", ex -> found(ex.store().row("feedback", ex.str("id"))));

        // ------------------------------------------------------------ settings
        s.route("property-item-web/messageDontDisturb/add", ex -> {
            Store.User u = ex.user();
            JsonObject quiet = details(ex.store(), u);
            Store.copy(quiet, ex.body(), "configureServer", "configureState", "startTime", "endTime");
            return Reply.ok(null);
        });
        s.route("property-item-web/Version/list", ex -> {
            String client = ex.str("clientType");
            return paged(ex, newestFirst(ex.store().rows("version",
                    v -> client.isEmpty() || client.equals(Store.text(v, "clientType")))));
        });
        s.route("property-item-web/Version/detail", ex -> found(ex.store().row("version", ex.str("id"))));
        s.route("property-item-web/Agreement/list", ex -> {
            String type = ex.str("agreementType");
            String client = ex.str("clientType");
            return paged(ex, newestFirst(ex.store().rows("agreement",
                    a -> type.equals(Store.text(a, "agreementType"))
                            && (client.isEmpty() || client.equals(Store.text(a, "clientType"))))));
        });

        // ------------------------------------------------------------ uploads
        s.route("property-item-web/upload/image", Profile::upload);
        s.route("property-item-web/upload/file", Profile::upload);
        s.routePrefix("files/", ex -> {
            JsonObject file = ex.store().row("file", ex.tail());
            return file == null ? Reply.status(404, "no such file")
                    : Reply.file(Base64.getDecoder().decode(Store.text(file, "content")), "application/octet-stream");
        });
    }

    // ---------------------------------------------------------------- the operator's console

    public static JsonObject addNewsType(Store store, String name) {
        JsonObject type = new JsonObject();
        type.addProperty("name", name);
        return store.insert("newsType", type);
    }

    /** Publishes a news article of the type; resourceName non-empty marks it as a reprint. */
    public static JsonObject addNews(Store store, JsonObject type, String title, String content, String resourceName) {
        JsonObject news = new JsonObject();
        news.addProperty("typeId", Store.text(type, "id"));
        news.addProperty("title", title);
        news.addProperty("content", content);
        news.addProperty("resource", resourceName.isEmpty() ? "0" : "1");
        news.addProperty("resourceName", resourceName);
        news.addProperty("resourceUrl", "");
        news.addProperty("publicTime", Store.now());
        news.addProperty("picCover", "");
        news.addProperty("picCoverPos", "0");
        news.addProperty("isTop", "0");
        news.addProperty("numReds", 0);
        news.addProperty("numShare", 0);
        news.add("likes", new JsonArray());
        return store.insert("news", news);
    }

    public static JsonObject addHelp(Store store, int sort, String title, String html) {
        JsonObject help = new JsonObject();
        help.addProperty("helpSort", String.valueOf(sort));
        help.addProperty("helpTitle", title);
        help.addProperty("helpContent", html);
        help.addProperty("clientType", "1");
        help.addProperty("enable", "1");
        return store.insert("help", help);
    }

    /** Answers a user's feedback. */
    public static void replyFeedback(Store store, String feedbackId, String reply) {
        JsonObject feedback = store.row("feedback", feedbackId);
        feedback.addProperty("feedbackReply", reply);
        feedback.addProperty("feedbackType", "2");
        feedback.addProperty("updateTime", Store.now());
    }

    public static JsonObject addVersion(Store store, String versionCode, String title, String html) {
        JsonObject version = new JsonObject();
        version.addProperty("clientType", "1");
        version.addProperty("versionCode", versionCode);
        version.addProperty("versionTitle", title);
        version.addProperty("versionContent", html);
        version.addProperty("versionAddress", "");
        version.addProperty("renewTime", Store.now());
        return store.insert("version", version);
    }

    /** Publishes an agreement: type 1 the user agreement, 2 the privacy policy. */
    public static JsonObject addAgreement(Store store, int type, String html) {
        JsonObject agreement = new JsonObject();
        agreement.addProperty("agreementType", String.valueOf(type));
        agreement.addProperty("clientType", "1");
        agreement.addProperty("agreementContent", html);
        agreement.addProperty("operatorTime", Store.now());
        return store.insert("agreement", agreement);
    }

    /** What the server keeps about a user beyond the account: region, quiet hours. */
    public static JsonObject details(Store store, Store.User u) {
        synchronized (store) {
            List<JsonObject> rows = store.rows("userDetails", d -> u.id.equals(Store.text(d, "userId")));
            if (!rows.isEmpty()) {
                return rows.get(0);
            }
            JsonObject d = new JsonObject();
            d.addProperty("userId", u.id);
            return store.insert("userDetails", d);
        }
    }

    // ---------------------------------------------------------------- helpers

    private static Object upload(Exchange ex) {
        ex.user();
        JsonArray urls = new JsonArray();
        for (byte[] file : ex.files()) {
            JsonObject row = new JsonObject();
            row.addProperty("content", Base64.getEncoder().encodeToString(file));
            urls.add(ex.server.url() + "/files/" + Store.text(ex.store().insert("file", row), "id"));
        }
        if (urls.size() == 0) {
            return Reply.fail("10001", "请选择文件");
        }
        return urls;
    }

    /** A news row as the list shows it to the user: its like count and whether they liked it. */
    private static JsonObject newsView(JsonObject news, Store.User u) {
        JsonObject row = news.deepCopy();
        JsonArray likes = row.getAsJsonArray("likes");
        row.remove("likes");
        row.addProperty("numZan", String.valueOf(likes.size()));
        boolean liked = u != null && likes.contains(new com.google.gson.JsonPrimitive(u.id));
        // "1" may like it, "0" has liked it.
        row.addProperty("enable", liked ? "0" : "1");
        return row;
    }

    private static Object count(Exchange ex, String field) {
        JsonObject news = found(ex.store().row("news", ex.str("id")));
        synchronized (ex.store()) {
            news.addProperty(field, news.get(field).getAsInt() + 1);
        }
        return Reply.ok(null);
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject r) -> Long.parseLong(Store.text(r, "id"))).reversed());
        return rows;
    }

    private static String join(JsonArray values) {
        StringBuilder out = new StringBuilder();
        for (JsonElement v : values) {
            out.append(out.length() > 0 ? "," : "").append(v.getAsString());
        }
        return out.toString();
    }

    /** One page of the rows (pageNum from 1, pageSize) in the list envelope the app's beans read. */
    static Reply paged(Exchange ex, List<JsonObject> rows) {
        StandInServer.Page p = ex.page(rows);
        return p.reply().with("current", p.num).with("size", p.size)
                .with("iTotalRecords", p.total).with("iTotalDisplayRecords", p.total);
    }
}
