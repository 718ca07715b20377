/*
 * Data of the backend stand-in (see BackendServer): the seed catalogue and everything the app has
 * sent since the server started, with the projections that turn them into the JSON the app's
 * entity classes read.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

final class Store {

    /** BaseResponse.ERROR_NOT_LOGIN: the request needs a signed-in user. */
    static final int ERR_NOT_LOGIN = 100001;
    /** Any non-zero err_no fails the app's call; this one says a paid item is not paid. */
    static final int ERR_UNPAID = 20001;
    static final int ERR_NOT_FOUND = 404;
    static final int ERR_BAD_REQUEST = 400;

    /** What one user (or the signed-out device, user "0") has done. */
    static final class State {
        final Map<String, JsonObject> purchases = new LinkedHashMap<>();
        final Map<String, Integer> remind = new HashMap<>();
        final Map<String, String> itemAction = new HashMap<>();
        final Set<String> commentDiggs = new HashSet<>();
        final Map<String, Long> played = new LinkedHashMap<>();
        final Set<String> coupons = new HashSet<>();
        final Map<String, Set<String>> challengeTasks = new LinkedHashMap<>();
        final Map<String, Integer> rewards = new LinkedHashMap<>();
        int integral;
        long lastStamp;
        long couponPopupAnswered;
    }

    final String base;
    final JsonObject seed;
    final long baseTime;
    final Map<String, JsonObject> contents = new LinkedHashMap<>();
    final Map<String, JsonObject> items = new LinkedHashMap<>();
    final Map<String, JsonObject> users = new HashMap<>();
    /** Comments and replies by id; a reply carries the comment_id it answers. */
    final Map<String, JsonObject> comments = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> phones = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, State> states = new HashMap<>();
    /** Upload tokens handed out, and the uploaded images by uri. */
    final Set<String> uploadTokens = new HashSet<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    long nextId = 100000;

    Store(String base) {
        this.base = base;
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(
                    Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json"))),
                    StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        baseTime = seed.get("base_time").getAsLong();
        for (JsonElement e : seed.getAsJsonArray("contents")) {
            JsonObject c = e.getAsJsonObject();
            contents.put(str(c, "content_id"), c);
            JsonArray its = c.getAsJsonArray("items");
            for (int i = 0; i < its.size(); i++) {
                JsonObject it = its.get(i).getAsJsonObject();
                it.addProperty("content_id", str(c, "content_id"));
                it.addProperty("resource_id", "r" + str(it, "item_id"));
                it.addProperty("voice_size", BackendServer.Media.WAV.length); // the file behind every play URL
                it.addProperty("video_size", BackendServer.Media.WAV.length);
                it.addProperty("behot_time", num(c, "behot_time") + i * 3600L);
                it.addProperty("digg_count", 0);
                it.addProperty("burry_count", 0);
                items.put(str(it, "item_id"), it);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            users.put(str(e.getAsJsonObject(), "user_id"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            JsonObject cm = e.getAsJsonObject();
            comments.put(str(cm, "id"), cm);
            for (JsonElement re : cm.getAsJsonArray("replys")) {
                JsonObject reply = re.getAsJsonObject();
                reply.addProperty("comment_id", str(cm, "id"));
                comments.put(str(reply, "id"), reply);
            }
            cm.remove("replys");
        }
    }

    // ---- users and sessions

    /** The session of the request: its session cookie, while the session is signed in. */
    String sessionKey(BackendServer.Req r) {
        String key = r.cookies.containsKey("sessionid") ? r.cookies.get("sessionid") : r.cookies.get("sid_tt");
        return key != null && sessions.containsKey(key) ? key : null;
    }

    String uid(BackendServer.Req r) {
        String key = sessionKey(r);
        return key == null ? null : sessions.get(key);
    }

    String needLogin(BackendServer.Req r) {
        String uid = uid(r);
        if (uid == null) {
            throw new BackendServer.ApiError(ERR_NOT_LOGIN, "请先登录");
        }
        return uid;
    }

    State state(BackendServer.Req r) {
        String uid = uid(r);
        return states.computeIfAbsent(uid == null ? "0" : uid, k -> new State());
    }

    /** A time in seconds for the user's history and purchases, later than any before it. */
    long stamp(State st) {
        st.lastStamp = Math.max(System.currentTimeMillis() / 1000, st.lastStamp + 1);
        return st.lastStamp;
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    // ---- lookups

    JsonObject content(String id) {
        JsonObject c = id == null ? null : contents.get(id);
        if (c == null) {
            throw new BackendServer.ApiError(ERR_NOT_FOUND, "内容不存在");
        }
        return c;
    }

    JsonObject item(String id) {
        JsonObject i = id == null ? null : items.get(id);
        if (i == null) {
            throw new BackendServer.ApiError(ERR_NOT_FOUND, "内容不存在");
        }
        return i;
    }

    /** The top-level category a category or label type belongs to. */
    int parentCategory(int type) {
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            for (JsonElement l : e.getAsJsonObject().getAsJsonArray("labels")) {
                if (num(l.getAsJsonObject(), "category_type") == type) {
                    return (int) num(e.getAsJsonObject(), "category_type");
                }
            }
        }
        return type;
    }

    /** Contents of a category or label (all for type <= 0), newest first. */
    List<JsonObject> inCategory(long type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : contents.values()) {
            int t = (int) num(c, "category_type");
            if (type <= 0 || t == type || parentCategory(t) == type) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparingLong(c -> -num(c, "behot_time")));
        return out;
    }

    boolean bought(State st, String contentId) {
        return st.purchases.containsKey(contentId);
    }

    /** What a content costs now: its price, or its discount price. */
    long priceNow(JsonObject c) {
        return c.has("discount_price") ? Math.min(num(c, "price"), num(c, "discount_price")) : num(c, "price");
    }

    // ---- projections into the app's entity JSON

    String img(String key) {
        return base + "/img/" + key + ".png";
    }

    JsonObject uriMap(String key) {
        JsonObject o = new JsonObject();
        o.addProperty("vertical", img(key + "v"));
        o.addProperty("horizontal", img(key + "h"));
        o.addProperty("square", img(key + "s"));
        return o;
    }

    static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    /** A content as CourseInfoEntity (and the card, rank and book entities, which share its keys). */
    JsonObject course(JsonObject c, State st) {
        JsonObject o = c.deepCopy();
        o.remove("items");
        String id = str(c, "content_id");
        int mask = 0;
        long duration = 0;
        int[] counts = new int[3];
        JsonArray its = c.getAsJsonArray("items");
        for (JsonElement e : its) {
            int type = (int) num(e.getAsJsonObject(), "item_type");
            mask |= type;
            duration += num(e.getAsJsonObject(), "duration");
            counts[type == 1 ? 0 : type == 2 ? 1 : 2]++;
        }
        JsonArray seq = new JsonArray();
        for (int bit = 1; bit <= 4; bit <<= 1) {
            if ((mask & bit) != 0) {
                seq.add(bit);
            }
        }
        o.add("thumb_uri_map", uriMap("c" + id));
        o.addProperty("author_avatar_uri", img("a" + id));
        o.addProperty("content_file_type", mask);
        o.add("content_file_type_seq", seq);
        o.addProperty("content_file_type_display", (mask & 2) != 0 ? "视频" : (mask & 1) != 0 ? "音频" : "图文");
        long type = num(c, "content_type");
        o.addProperty("content_type_display", type == 1 ? "课程" : type == 2 ? "电子书" : "有声书");
        o.addProperty("total_items", its.size());
        o.addProperty("item_count", its.size());
        o.addProperty("promise_item_count", its.size());
        o.addProperty("voice_item_count", counts[0]);
        o.addProperty("video_item_count", counts[1]);
        o.addProperty("text_item_count", counts[2]);
        o.addProperty("duration", duration);
        o.addProperty("display_price", num(c, "price"));
        o.addProperty("status", 20);
        o.addProperty("ab_show_price", 1);
        o.addProperty("vip_free_flag", 0);
        o.addProperty("create_time", date(num(c, "behot_time")));
        o.addProperty("last_item_upper_time", num(its.get(its.size() - 1).getAsJsonObject(), "behot_time"));
        o.addProperty("share_url", base + "/share/" + id);
        o.addProperty("user_perm_type", bought(st, id) ? 4 : 3);
        if (bought(st, id)) {
            o.addProperty("user_goods_id", str(st.purchases.get(id), "user_goods_id"));
        }
        o.addProperty("remind_status", st.remind.getOrDefault(id, 0));
        // Every content's prices (the screens read them all); a discount's text and times only where it has one.
        JsonObject d = new JsonObject();
        d.addProperty("display_price", num(c, "price"));
        d.addProperty("discount_price", priceNow(c));
        d.addProperty("vip_discount_price", priceNow(c));
        d.addProperty("vip_buy_text", "");
        if (priceNow(c) < num(c, "price")) {
            long now = System.currentTimeMillis() / 1000;
            long end = now - now % 86400 + 86400;
            d.addProperty("discount_text", "限时特价");
            d.addProperty("start_discount_time", baseTime);
            d.addProperty("end_discount_time", end);
            d.addProperty("countdown_discount_time", end - now);
        }
        o.add("discount_info", d);
        return o;
    }

    /** An item as CourseItemInfoEntity (and FeedFreeItemEntity, EssenceInfoItem: same keys). */
    JsonObject item(JsonObject i, State st, boolean withContent) {
        JsonObject o = i.deepCopy();
        String id = str(i, "item_id");
        String cid = str(i, "content_id");
        JsonObject c = contents.get(cid);
        o.add("thumb_uri_map", uriMap("c" + cid));
        o.addProperty("original_content_id", cid);
        o.addProperty("author_name", str(c, "author_name"));
        o.addProperty("author_desc", str(c, "author_desc"));
        o.addProperty("author_avatar_uri", img("a" + cid));
        o.addProperty("content_type", num(c, "content_type"));
        o.addProperty("create_time", date(num(i, "behot_time")));
        o.addProperty("user_perm_type", bought(st, cid) ? 4 : 3);
        o.addProperty("is_future", 0);
        if (!o.has("item_flag")) o.addProperty("item_flag", 1); // 0 in the seed: a trial lesson of a paid course
        o.addProperty("item_variation", 1);
        o.addProperty("vip_free_flag", 0);
        o.addProperty("digg_status", "digg".equals(st.itemAction.get(id)) ? 1 : 0);
        o.addProperty("burry_status", "bury".equals(st.itemAction.get(id)) ? 1 : 0);
        int count = 0;
        for (JsonObject cm : comments.values()) {
            if (id.equals(str(cm, "item_id")) && !cm.has("comment_id")) {
                count++;
            }
        }
        o.addProperty("comment_count", count);
        o.addProperty("share_url", base + "/share/" + cid + "/" + id);
        JsonArray its = c.getAsJsonArray("items");
        JsonObject around = new JsonObject();
        for (int k = 0; k < its.size(); k++) {
            if (id.equals(str(its.get(k).getAsJsonObject(), "item_id"))) {
                if (k > 0) around.addProperty("before_item_id", str(its.get(k - 1).getAsJsonObject(), "item_id"));
                if (k + 1 < its.size()) around.addProperty("after_item_id", str(its.get(k + 1).getAsJsonObject(), "item_id"));
            }
        }
        o.add("item_list", around);
        if (withContent) {
            o.add("content", course(c, st));
        }
        return o;
    }

    /** A user as UserEntity (the user_info of LoginResponse). */
    JsonObject user(String uid) {
        JsonObject u = users.get(uid);
        State st = states.computeIfAbsent(uid, k -> new State());
        JsonObject o = u.deepCopy();
        o.addProperty("id", Long.parseLong(uid));
        o.addProperty("user_id", Long.parseLong(uid));
        o.addProperty("avatar_url", img("u" + uid));
        o.addProperty("is_vip", false);
        o.addProperty("vip_expire_time", 0);
        o.addProperty("balance", 0);
        o.addProperty("has_signed_agreement", true);
        o.addProperty("integral_amount", st.integral);
        Set<String> learned = new HashSet<>();
        for (String itemId : st.played.keySet()) {
            learned.add(str(items.get(itemId), "content_id"));
        }
        o.addProperty("total_learn_times", st.played.size());
        o.addProperty("total_learn_album_count", learned.size());
        o.addProperty("total_learn_content_count", learned.size());
        o.addProperty("available_coupon_num", st.coupons.size());
        return o;
    }

    /** A user as CommentUser. */
    JsonObject commentUser(String uid) {
        JsonObject u = users.get(uid);
        JsonObject o = new JsonObject();
        o.addProperty("user_id", uid);
        o.addProperty("user_name", u == null ? "" : str(u, "name"));
        o.addProperty("avatar_url", img("u" + uid));
        o.addProperty("is_author", 0);
        o.addProperty("user_type", 0);
        return o;
    }

    /** A comment or reply as CommentEntity. */
    JsonObject comment(JsonObject cm, State st) {
        String id = str(cm, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("comment_id_str", id);
        o.addProperty("target_id", cm.has("item_id") ? str(cm, "item_id") : str(cm, "content_id"));
        o.addProperty("text", str(cm, "text"));
        o.addProperty("score", num(cm, "score"));
        o.addProperty("ctime", num(cm, "ctime"));
        o.addProperty("create_time", date(num(cm, "ctime")));
        o.addProperty("digg_count", num(cm, "digg_count"));
        o.addProperty("bury_count", 0);
        o.addProperty("status", "1");
        o.addProperty("user_digg", st.commentDiggs.contains(id));
        o.add("user_info", commentUser(str(cm, "user_id")));
        if (cm.has("comment_id")) {
            o.addProperty("reply_id", id);
            o.addProperty("reply_to_comment_id", str(cm, "comment_id"));
            if (cm.has("reply_to_reply_id")) {
                o.addProperty("reply_to_reply_id", str(cm, "reply_to_reply_id"));
                o.add("reply_to_user_info", commentUser(str(cm, "reply_user_id")));
            }
        } else {
            o.addProperty("reply_count", replies(id).size());
        }
        return o;
    }

    /** The replies of a comment, oldest first. */
    List<JsonObject> replies(String commentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cm : comments.values()) {
            if (commentId.equals(str(cm, "comment_id"))) {
                out.add(cm);
            }
        }
        out.sort(Comparator.comparingLong(cm -> num(cm, "ctime")));
        return out;
    }

    // ---- paging

    /** One page of a list, whether more follow, and the cursor that asks for the next page. */
    static final class Page {
        List<JsonObject> list;
        boolean more;
        long next;
    }

    /**
     * The count elements of list that follow cursor, as the app pages: by key (list ordered by it,
     * descending when desc) or, for a null key, by offset. A cursor of 0 or less starts the list.
     */
    static Page page(List<JsonObject> list, String key, boolean desc, long cursor, int count) {
        int from = 0;
        if (key == null) {
            from = (int) Math.max(0, Math.min(cursor, list.size()));
        } else if (cursor > 0) {
            while (from < list.size() && (desc ? num(list.get(from), key) >= cursor : num(list.get(from), key) <= cursor)) {
                from++;
            }
        }
        int to = Math.min(list.size(), from + Math.max(count, 1));
        Page p = new Page();
        p.list = list.subList(from, to);
        p.more = to < list.size();
        p.next = key == null ? to : to > from ? num(list.get(to - 1), key) : cursor;
        return p;
    }

    static JsonArray map(List<JsonObject> list, Function<JsonObject, JsonElement> f) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) {
            out.add(f.apply(o));
        }
        return out;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static long num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsLong() : 0;
    }
}
