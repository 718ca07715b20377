/*
 * Comment, digg, challenge and small service endpoints of the backend stand-in (see BackendServer).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import static backend.Store.map;
import static backend.Store.num;
import static backend.Store.page;
import static backend.Store.str;

final class ActionRoutes {
    private final Store s;

    ActionRoutes(BackendServer srv) {
        s = srv.store;
        String c = "/learning/comment/v1/";
        srv.api(c + "post_comment", this::postComment);
        srv.api(c + "post_reply", this::postReply);
        srv.api(c + "get_comments", this::comments);
        srv.api(c + "top_comments", this::topComments);
        srv.api(c + "get_replys", r -> {
            Store.State st = s.state(r);
            Store.Page p = page(s.replies(str(comment(r.p("comment_id")), "id")), null, false, r.l("offset", 0), r.i("count", 10));
            JsonObject o = new JsonObject();
            o.add("replys", map(p.list, cm -> s.comment(cm, st)));
            o.addProperty("has_more", p.more);
            o.addProperty("offset", p.next);
            o.addProperty("count", p.list.size());
            return o;
        });
        srv.api(c + "action", this::commentAction);
        srv.api(c + "get_share_image", this::shareImage);
        srv.api("/learning/action/v1/diggbury", this::diggBury);
        srv.api("/learning/challenge/v1/challenge_list", r -> challenges(r, false));
        srv.api("/learning/challenge/v1/user_challenge_list", r -> challenges(r, true));
        srv.api("/learning/challenge/v1/submit_task", this::submitTask);
        srv.api("/learning/share/v1/share_add", r -> new JsonObject());
        srv.api("/customer/app/api/uploader/token", r -> {
            String token = "upload-" + s.newId();
            s.uploadTokens.add(token);
            return new JsonPrimitive(token);
        });
        srv.api("/customer/app/api/user_info", r -> s.seed.getAsJsonObject("customer_service"));
        srv.api("/customer/app/api/uploader/image", r -> {
            if (!s.uploadTokens.contains(r.p("token")) || r.body.length == 0) {
                throw new BackendServer.ApiError(Store.ERR_BAD_REQUEST, "上传失败");
            }
            String uri = "im/" + s.newId();
            s.uploads.put(uri, r.body);
            JsonObject o = new JsonObject();
            o.addProperty("uri", uri);
            return o;
        });
        srv.raw("/TeaAgent", r -> new JsonObject());
    }

    private JsonObject comment(String id) {
        JsonObject cm = id == null ? null : s.comments.get(id);
        if (cm == null) {
            throw new BackendServer.ApiError(Store.ERR_NOT_FOUND, "评论不存在");
        }
        return cm;
    }

    private String text(BackendServer.Req r) {
        if (r.p("text") == null || r.p("text").trim().isEmpty()) {
            throw new BackendServer.ApiError(Store.ERR_BAD_REQUEST, "内容不能为空");
        }
        return r.p("text");
    }

    /** A comment on an item (item_id) or on a content (content_id). */
    private JsonElement postComment(BackendServer.Req r) {
        String uid = s.needLogin(r);
        JsonObject cm = new JsonObject();
        cm.addProperty("id", s.newId());
        if (r.p("item_id") != null) {
            cm.add("content_id", s.item(r.p("item_id")).get("content_id"));
            cm.addProperty("item_id", r.p("item_id"));
        } else {
            cm.add("content_id", s.content(r.p("content_id")).get("content_id"));
        }
        cm.addProperty("user_id", uid);
        cm.addProperty("text", text(r));
        cm.addProperty("score", r.i("score", 0));
        cm.addProperty("ctime", System.currentTimeMillis() / 1000);
        cm.addProperty("digg_count", 0);
        s.comments.put(str(cm, "id"), cm);
        JsonObject o = new JsonObject();
        o.add("id", cm.get("id"));
        return o;
    }

    private JsonElement postReply(BackendServer.Req r) {
        String uid = s.needLogin(r);
        JsonObject parent = comment(r.p("comment_id"));
        JsonObject reply = new JsonObject();
        reply.addProperty("id", s.newId());
        reply.add("comment_id", parent.get("id"));
        reply.addProperty("user_id", uid);
        reply.addProperty("text", text(r));
        reply.addProperty("ctime", System.currentTimeMillis() / 1000);
        reply.addProperty("digg_count", 0);
        JsonObject to = r.p("reply_id") == null ? null : s.comments.get(r.p("reply_id"));
        if (to != null) {
            reply.add("reply_to_reply_id", to.get("id"));
            reply.add("reply_user_id", to.get("user_id"));
        }
        s.comments.put(str(reply, "id"), reply);
        JsonObject o = new JsonObject();
        o.add("reply_id", reply.get("id"));
        return o;
    }

    /** Top-level comments on an item, or on a content itself, newest first. */
    private List<JsonObject> commentsOn(String contentId, String itemId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject cm : s.comments.values()) {
            if (!cm.has("comment_id") && (itemId != null ? itemId.equals(str(cm, "item_id"))
                    : Objects.equals(contentId, str(cm, "content_id")) && !cm.has("item_id"))) {
                list.add(cm);
            }
        }
        list.sort(Comparator.comparingLong(cm -> -num(cm, "ctime")));
        return list;
    }

    private void addSelf(JsonObject o, BackendServer.Req r, List<JsonObject> list, Store.State st) {
        String uid = s.uid(r);
        for (JsonObject cm : list) {
            if (uid != null && uid.equals(str(cm, "user_id"))) {
                o.add("self_comment", s.comment(cm, st));
                return;
            }
        }
    }

    private JsonElement comments(BackendServer.Req r) {
        Store.State st = s.state(r);
        List<JsonObject> list = commentsOn(r.p("content_id"), r.p("item_id"));
        Store.Page p = page(list, null, false, r.l("offset", 0), r.i("count", 20));
        JsonObject o = new JsonObject();
        o.add("comments", map(p.list, cm -> s.comment(cm, st)));
        o.addProperty("has_more", p.more);
        o.addProperty("offset", p.next);
        o.addProperty("count", p.list.size());
        addSelf(o, r, list, st);
        return o;
    }

    /** The most-digged comments on a content (or, as some callers pass, an item). */
    private JsonElement topComments(BackendServer.Req r) {
        Store.State st = s.state(r);
        String id = r.p("content_id");
        List<JsonObject> list = s.items.containsKey(id) ? commentsOn(null, id) : commentsOn(id, null);
        List<JsonObject> top = new ArrayList<>(list);
        top.sort(Comparator.comparingLong(cm -> -num(cm, "digg_count")));
        JsonObject o = new JsonObject();
        o.add("comments", map(top.subList(0, Math.min(3, top.size())), cm -> s.comment(cm, st)));
        o.addProperty("comment_count", list.size());
        addSelf(o, r, list, st);
        return o;
    }

    /** Digg or undigg a reply (reply_id) or a comment (comment_id), once per user. */
    private JsonElement commentAction(BackendServer.Req r) {
        Store.State st = s.state(r);
        JsonObject target = r.p("reply_id") != null && s.comments.containsKey(r.p("reply_id"))
                ? s.comments.get(r.p("reply_id")) : comment(r.p("comment_id"));
        String id = str(target, "id");
        boolean changed;
        if ("digg".equals(r.p("action"))) {
            changed = st.commentDiggs.add(id);
        } else if ("undigg".equals(r.p("action"))) {
            changed = st.commentDiggs.remove(id);
        } else {
            throw new BackendServer.ApiError(Store.ERR_BAD_REQUEST, "未知操作");
        }
        if (changed) {
            target.addProperty("digg_count", num(target, "digg_count") + (st.commentDiggs.contains(id) ? 1 : -1));
        }
        return new JsonObject();
    }

    private JsonElement shareImage(BackendServer.Req r) {
        JsonObject cm = comment(r.p("comment_id"));
        JsonObject c = s.content(str(cm, "content_id"));
        JsonObject o = new JsonObject();
        o.addProperty("user_id", Long.parseLong(str(cm, "user_id")));
        o.add("user_name", s.commentUser(str(cm, "user_id")).get("user_name"));
        o.addProperty("user_avatar_url", s.img("u" + str(cm, "user_id")));
        o.add("content_type", c.get("content_type"));
        o.add("content_id", c.get("content_id"));
        o.add("content_title", c.get("title"));
        o.add("content_author", c.get("author_name"));
        if (cm.has("item_id")) {
            o.add("item_id", cm.get("item_id"));
            o.add("item_title", s.item(str(cm, "item_id")).get("title"));
        }
        o.addProperty("cover_url", s.img("c" + str(c, "content_id") + "s"));
        o.add("score", cm.get("score"));
        o.add("comment_text", cm.get("text"));
        o.addProperty("qr_code_url", s.img("qr"));
        return o;
    }

    /** digg, undigg, bury or unbury an item: one of digg and bury per user, counted on the item. */
    private JsonElement diggBury(BackendServer.Req r) {
        Store.State st = s.state(r);
        JsonObject item = s.item(r.p("item_id"));
        String id = str(item, "item_id");
        String action = r.p("action");
        String prev = st.itemAction.get(id);
        String next;
        if ("digg".equals(action) || "bury".equals(action)) {
            next = action;
        } else if ("undigg".equals(action) || "unbury".equals(action)) {
            next = action.equals("un" + prev) ? null : prev;
        } else {
            throw new BackendServer.ApiError(Store.ERR_BAD_REQUEST, "未知操作");
        }
        if (!Objects.equals(prev, next)) {
            if (prev != null) {
                String key = prev.equals("digg") ? "digg_count" : "burry_count";
                item.addProperty(key, num(item, key) - 1);
            }
            if (next != null) {
                String key = next.equals("digg") ? "digg_count" : "burry_count";
                item.addProperty(key, num(item, key) + 1);
                st.itemAction.put(id, next);
            } else {
                st.itemAction.remove(id);
            }
        }
        return new JsonPrimitive(true);
    }

    // ---- challenges

    /** Days done by each participant of a challenge. */
    private List<Integer> participants(String challengeId) {
        List<Integer> days = new ArrayList<>();
        for (Store.State st : s.states.values()) {
            if (st.challengeTasks.containsKey(challengeId)) {
                days.add(st.challengeTasks.get(challengeId).size());
            }
        }
        return days;
    }

    private JsonElement challenges(BackendServer.Req r, boolean mine) {
        Store.State st = s.state(r);
        long now = System.currentTimeMillis() / 1000;
        JsonArray list = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("challenges")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            String id = str(o, "challenge_id");
            if (mine && !st.challengeTasks.containsKey(id)) {
                continue;
            }
            o.addProperty("create_time", s.baseTime);
            o.addProperty("start_time", s.baseTime);
            o.addProperty("end_time", now - now % 86400 + 30 * 86400);
            o.add("condition", o.get("days"));
            o.addProperty("cell_type", 122);
            o.addProperty("user_paticipated", st.challengeTasks.containsKey(id) ? 1 : 0);
            o.addProperty("thumb_uri", s.img("ch" + id));
            o.addProperty("participate_count", participants(id).size());
            o.addProperty("share_info", "");
            o.addProperty("gd_ext_json", "{}");
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    /** Records one task of a challenge (the same task twice counts once) and reports progress. */
    private JsonElement submitTask(BackendServer.Req r) {
        s.needLogin(r);
        JsonObject ch = null;
        for (JsonElement e : s.seed.getAsJsonArray("challenges")) {
            if (str(e.getAsJsonObject(), "challenge_id").equals(r.p("challenge_id"))) {
                ch = e.getAsJsonObject();
            }
        }
        if (ch == null) {
            throw new BackendServer.ApiError(Store.ERR_NOT_FOUND, "挑战不存在");
        }
        String id = str(ch, "challenge_id");
        Set<String> tasks = s.state(r).challengeTasks.computeIfAbsent(id, k -> new HashSet<>());
        tasks.add(r.p("task_id") + "/" + r.p("sub_task_seq"));
        int days = (int) num(ch, "days");
        int done = Math.min(tasks.size(), days);
        List<Integer> all = participants(id);
        int ahead = 0;
        int behind = 0;
        for (int d : all) {
            ahead += d > tasks.size() ? 1 : 0;
            behind += d < tasks.size() ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.add("title", ch.get("title"));
        o.add("awards", ch.get("awards"));
        o.addProperty("achieve_task_days", done);
        o.addProperty("achieve_task_on_time_days", done);
        o.addProperty("expected_achieve_task_days", days);
        o.addProperty("expect_on_time_days", days);
        o.addProperty("total_challenge_days", days);
        o.addProperty("challenge_progress", done * 100 / days);
        o.addProperty("is_complete_challenge", done >= days);
        o.addProperty("show_complete_challenge_card", done >= days);
        o.addProperty("encourage_word", done >= days ? "挑战完成！" : "继续加油");
        o.addProperty("beat", all.size() > 1 ? behind * 100 / (all.size() - 1) : 100);
        o.addProperty("ranking", ahead + 1);
        o.addProperty("participate_count", all.size());
        o.addProperty("share_url", s.base + "/share/challenge/" + id);
        return o;
    }
}
