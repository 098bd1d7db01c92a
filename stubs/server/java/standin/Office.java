/*
 * The stand-in server's endpoints for complaints, phone book, public information and work plans (issue 15).
 *
 * Phone book ("companyPhone"): the project's service telephones (serviceName, servicePhone).
 * Complaints ("complaint"): what owners and tenants sent about a project (the owners' app sends
 * them; here a test's own call stores them); this app lists, counts and shows them.
 * Work contents ("workContent"): the project's reusable plan items (contentTitle, contentDesc).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import standin.StandInServer.Exchange;
import standin.StandInServer.Reply;

public final class Office {

    static final String PHONES = "companyPhone";
    static final String COMPLAINTS = "complaint";
    static final String CONTENTS = "workContent";
    static final String NOT_FOUND = "10004";
    static final String MISSING = "10001";

    private static final String P = "property-item-web/";

    private Office() {
    }

    static void install(StandInServer s) {
        // ------------------------------------------------------------ phone book (job 79)
        s.route(P + "CompanyPhone/list", ex -> {
            ex.user();
            return ex.store().rows(PHONES, same(ex, "companyId").and(same(ex, "itemId")));
        });
        s.route(P + "CompanyPhone/add", ex -> {
            ex.user();
            JsonObject row = new JsonObject();
            for (String key : new String[]{"companyId", "itemId", "serviceName", "servicePhone"}) {
                row.addProperty(key, ex.str(key));
            }
            return phone(ex, row) == null ? Reply.fail(MISSING, "名称和电话不能为空") : Store.text(ex.store().insert(PHONES, row), "id");
        });
        s.route(P + "CompanyPhone/update", ex -> {
            ex.user();
            JsonObject row = found(ex.store().row(PHONES, ex.str("id")));
            JsonObject changed = row.deepCopy();
            changed.addProperty("serviceName", ex.str("serviceName"));
            changed.addProperty("servicePhone", ex.str("servicePhone"));
            if (phone(ex, changed) == null) {
                return Reply.fail(MISSING, "名称和电话不能为空");
            }
            synchronized (ex.store()) {
                row.addProperty("serviceName", ex.str("serviceName"));
                row.addProperty("servicePhone", ex.str("servicePhone"));
            }
            return Reply.ok(null);
        });
        s.route(P + "CompanyPhone/delete", ex -> {
            ex.user();
            found(ex.store().row(PHONES, ex.str("id")));
            ex.store().remove(PHONES, ex.str("id"));
            return Reply.ok(null);
        });

        // ------------------------------------------------------------ complaints (job 78)
        s.route(P + "CompanyComplaint/list", ex -> {
            ex.user();
            String key = ex.str("userPhone");
            String room = ex.str("roomCode");
            List<JsonObject> rows = ex.store().rows(COMPLAINTS, inRange(ex).and(same(ex, "companyId")).and(same(ex, "itemId"))
                    .and(same(ex, "userType"))
                    .and(r -> key.isEmpty() && room.isEmpty()
                            || !key.isEmpty() && Store.text(r, "userPhone").contains(key)
                            || !room.isEmpty() && Store.text(r, "roomCode").contains(room)));
            rows.sort((a, b) -> Store.text(b, "createTime").compareTo(Store.text(a, "createTime")));
            rows.replaceAll(r -> complaint(ex.store(), r));
            return page(ex, rows);
        });
        s.route(P + "CompanyComplaint/detail", ex -> {
            ex.user();
            return complaint(ex.store(), found(ex.store().row(COMPLAINTS, ex.str("id"))));
        });
        s.route(P + "CompanyComplaint/count", ex -> {
            ex.user();
            List<JsonObject> rows = ex.store().rows(COMPLAINTS, inRange(ex).and(same(ex, "companyId")).and(same(ex, "itemId")));
            JsonArray perItem = new JsonArray();
            for (JsonObject item : ex.store().rows("item", same(ex, "companyId"))) {
                if (!ex.str("itemId").isEmpty() && !ex.str("itemId").equals(Store.text(item, "id"))) {
                    continue;
                }
                long amount = rows.stream().filter(r -> Store.text(item, "id").equals(Store.text(r, "itemId"))).count();
                JsonObject o = new JsonObject();
                o.addProperty("itemName", Store.text(item, "itemName"));
                o.addProperty("amount", String.valueOf(amount));
                perItem.add(o);
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", String.valueOf(rows.size()));
            data.add("complaintAmountVOList", perItem);
            return data;
        });
        // ------------------------------------------------------------ work-content library (job 83)
        s.route(P + "plan/work_content/listWorkContent", ex -> {
            ex.user();
            return page(ex, ex.store().rows(CONTENTS, same(ex, "companyId").and(same(ex, "itemId"))));
        });
        s.route(P + "plan/work_content/checkDuplicate", ex -> {
            ex.user();
            String title = ex.str("contentTitle");
            JsonObject data = new JsonObject();
            data.addProperty("hasDuplicate", ex.store().rows(CONTENTS, same(ex, "companyId").and(same(ex, "itemId"))
                    .and(r -> title.equals(Store.text(r, "contentTitle")))).isEmpty() ? "0" : "1");
            return data;
        });
        s.route(P + "plan/work_content/getWorkContent", ex -> {
            ex.user();
            return found(ex.store().row(CONTENTS, ex.str("id")));
        });
        s.route(P + "plan/work_content/add", ex -> {
            ex.user();
            JsonObject row = new JsonObject();
            for (String key : new String[]{"companyId", "itemId", "contentTitle", "contentDesc"}) {
                row.addProperty(key, ex.str(key));
            }
            return Store.text(ex.store().insert(CONTENTS, row), "id");
        });
        s.route(P + "plan/work_content/updateWorkContent", ex -> {
            ex.user();
            JsonObject row = found(ex.store().row(CONTENTS, ex.str("id")));
            synchronized (ex.store()) {
                row.addProperty("contentTitle", ex.str("contentTitle"));
                row.addProperty("contentDesc", ex.str("contentDesc"));
            }
            return Reply.ok(null);
        });
        s.route(P + "plan/work_content/deleteWorkContent", ex -> {
            ex.user();
            found(ex.store().row(CONTENTS, ex.str("id")));
            ex.store().remove(CONTENTS, ex.str("id"));
            return Reply.ok(null);
        });

        // The company's projects (the complaint filter and the public-information project picker).
        s.route(P + "item/getItemListByCompanyId", ex -> {
            ex.user();
            JsonArray out = new JsonArray();
            for (JsonObject item : ex.store().rows("item", same(ex, "companyId"))) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Store.text(item, "id"));
                o.addProperty("itemName", Store.text(item, "itemName"));
                out.add(o);
            }
            return out;
        });
    }

    /** One page of rows (pageNum, pageSize) in the envelope, with the number of pages beside data. */
    static Reply page(Exchange ex, List<JsonObject> rows) {
        int size = Math.max(1, parse(ex.str("pageSize"), 20));
        int num = Math.max(1, parse(ex.str("pageNum"), 1));
        JsonArray page = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(rows.size(), num * size); i++) {
            page.add(rows.get(i));
        }
        JsonObject out = new JsonObject();
        out.addProperty("httpCode", "0");
        out.addProperty("msg", "成功");
        out.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        out.add("data", page);
        out.addProperty("pages", String.valueOf((rows.size() + size - 1) / size));
        return Reply.raw(out);
    }

    /** A complaint as the app reads it: its project's name and the time it was last changed. */
    private static JsonObject complaint(Store store, JsonObject row) {
        JsonObject o = row.deepCopy();
        o.addProperty("itemName", Store.text(store.row("item", Store.text(row, "itemId")), "itemName"));
        if (Store.text(o, "updateTime").isEmpty()) {
            o.addProperty("updateTime", Store.text(row, "createTime"));
        }
        if (!o.has("complainImages")) {
            o.addProperty("complainImages", "");
        }
        return o;
    }

    /** The stored phone entry when both its fields are filled, else null. */
    private static JsonObject phone(Exchange ex, JsonObject row) {
        return Store.text(row, "serviceName").trim().isEmpty() || Store.text(row, "servicePhone").trim().isEmpty() ? null : row;
    }

    /** Rows whose field equals the request's, when the request sends one. */
    static Predicate<JsonObject> same(Exchange ex, String key) {
        String value = ex.str(key);
        return r -> value.isEmpty() || value.equals(Store.text(r, key));
    }

    /** Rows created between the request's startTime and endTime (each when sent). */
    private static Predicate<JsonObject> inRange(Exchange ex) {
        String start = ex.str("startTime");
        String end = ex.str("endTime");
        return r -> (start.isEmpty() || Store.text(r, "createTime").compareTo(start) >= 0)
                && (end.isEmpty() || Store.text(r, "createTime").compareTo(end) <= 0);
    }

    static int parse(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static JsonObject found(JsonObject row) {
        if (row == null) {
            throw new Reply.Failure(Reply.fail(NOT_FOUND, "记录不存在"));
        }
        return row;
    }
}
