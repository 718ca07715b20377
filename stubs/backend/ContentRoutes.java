/*
 * Content endpoints of the backend stand-in (see BackendServer): feeds, categories, discovery and
 * ranks, books, courses and their items, play URLs, free lists, play history and the settings.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import static backend.Store.map;
import static backend.Store.num;
import static backend.Store.page;
import static backend.Store.str;

final class ContentRoutes {
    private final Store s;

    ContentRoutes(BackendServer srv) {
        s = srv.store;
        String c = "/learning/content/v1/";
        srv.api(c + "recommend", this::recommend);
        srv.api(c + "feed", r -> reply("content", page(s.inCategory(r.l("category", 0)), "behot_time", true,
                r.l("min_behot_time", 0), r.i("count", 10)), courses(r)));
        srv.api(c + "feature_category_list", r -> reply("content", page(feature(r.l("feature_type", 0)), null, false,
                r.l("min_behot_time", 0), r.i("count", 20)), courses(r)));
        srv.api(c + "feed_content_list", r -> reply("content_list", page(s.inCategory(r.l("category_type", 0)),
                "behot_time", true, r.l("last_behot_time", 0), r.i("count", 10)), courses(r)));
        srv.api(c + "recommend_guess_you_like", this::guessYouLike);
        srv.api(c + "get_category", r -> categories(0));
        srv.api(c + "get_category_list", r -> categories(r.l("category_type", 0)));
        srv.api(c + "search_box_word", r -> searchWords());
        srv.api(c + "hot_find", this::hotFind);
        srv.api(c + "ranking_content", r -> rank(r, categoryName(r.l("category_type", 0)) + "畅销榜",
                byDesc(s.inCategory(r.l("category_type", 0)), "buy_num"), null));
        srv.api(c + "category_label_content_list", r -> rank(r, categoryName(r.l("category_type", 0)),
                s.inCategory(r.l("category_type", 0)), "behot_time"));
        // Latest type 1 is the book tab's new books (新书上架), 2 the home feed's 最近上新 of all contents.
        srv.api(c + "latest", r -> rank(r, "最新上架", r.l("latest_type", 0) == 1 ? books() : s.inCategory(0), "behot_time"));
        srv.api(c + "get_book_feed", this::bookFeed);
        srv.api(c + "get_subject_list", this::subjects);
        srv.api(c + "ebook_rank_list", this::ebooks);
        srv.api(c + "get_ebook_labels", r -> ebookLabels());
        srv.api(c + "content_info", this::contentInfo);
        srv.api(c + "get_item_list", this::itemList);
        srv.api(c + "item_info", r -> s.item(s.item(r.p("item_id")), s.state(r), true));
        srv.api(c + "play", this::play);
        srv.api(c + "get_relevant_recommendation", this::relevant);
        srv.api(c + "free_list", r -> freeItems(r, null, r.l("max_behot_time", 0)));
        srv.api(c + "free_content_item_list", r -> freeItems(r, s.content(r.p("content_id")), r.l("last_behot_time", 0)));
        srv.api(c + "get_play_list", this::playList);
        srv.raw("/service/settings/v2", r -> {
            JsonObject data = new JsonObject();
            data.add("app", s.seed.get("settings"));
            JsonObject o = new JsonObject();
            o.addProperty("message", "success");
            o.add("data", data);
            return o;
        });
        // The newest reply to the user's feedback, as the seed holds it.
        srv.api("/learning/feedback/v1/latest_feedback", r -> s.seed.get("feedback_reply"));
        srv.api("/learning/dynamic_settings/v1/wechat_plan", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("in_wechat_plan", false);
            o.addProperty("is_new_user", false);
            return o;
        });
    }

    private Function<JsonObject, JsonElement> courses(BackendServer.Req r) {
        Store.State st = s.state(r);
        return c -> s.course(c, st);
    }

    /** A list answer: the page under key, has_more and the next cursor as last_behot_time. */
    private static JsonObject reply(String key, Store.Page p, Function<JsonObject, JsonElement> f) {
        JsonObject o = new JsonObject();
        o.add(key, map(p.list, f));
        o.addProperty("has_more", p.more);
        o.addProperty("last_behot_time", p.next);
        o.addProperty("gd_ext_json", "{}");
        return o;
    }

    private static List<JsonObject> byDesc(List<JsonObject> list, String key) {
        List<JsonObject> out = new ArrayList<>(list);
        out.sort(Comparator.comparingLong(o -> -num(o, key)));
        return out;
    }

    private List<JsonObject> books() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.inCategory(0)) {
            if (num(c, "content_type") != 1) {
                out.add(c);
            }
        }
        return out;
    }

    private List<JsonObject> feature(long type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.seed.getAsJsonArray("features")) {
            if (num(e.getAsJsonObject(), "feature_type") == type) {
                for (JsonElement id : e.getAsJsonObject().getAsJsonArray("content_ids")) {
                    out.add(s.content(id.getAsString()));
                }
            }
        }
        return out;
    }

    private String categoryName(long type) {
        for (JsonElement e : s.seed.getAsJsonArray("categories")) {
            JsonObject cat = e.getAsJsonObject();
            if (num(cat, "category_type") == type) {
                return str(cat, "category_name");
            }
            for (JsonElement l : cat.getAsJsonArray("labels")) {
                if (num(l.getAsJsonObject(), "category_type") == type) {
                    return str(l.getAsJsonObject(), "name");
                }
            }
        }
        return "全部";
    }

    // ---- home feed

    private JsonObject cell(List<JsonObject> cells, int type, String title, JsonArray list) {
        JsonObject c = new JsonObject();
        c.addProperty("cell_type", type);
        c.addProperty("cell_id", type + "_" + cells.size());
        c.addProperty("cell_title", title);
        c.addProperty("title", title);
        c.addProperty("hide_all", false);
        c.addProperty("gd_ext_json", "{}");
        // The cursor the recommend feed pages by: cells in order, newest first.
        c.addProperty("behot_time", s.baseTime - cells.size());
        c.add("content_list", list);
        if (list.size() > 0) {
            cells.add(c);
        }
        return c;
    }

    private JsonElement recommend(BackendServer.Req r) {
        Store.State st = s.state(r);
        List<JsonObject> cells = new ArrayList<>();
        JsonArray banners = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("img_uri", s.img("b" + str(b, "banner_id")));
            b.addProperty("position", banners.size());
            b.addProperty("width", 750);
            b.addProperty("height", 300);
            banners.add(b);
        }
        cell(cells, 201, "", banners);
        JsonArray cats = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("categories")) {
            JsonObject cat = e.getAsJsonObject().deepCopy();
            cat.addProperty("img_uri", s.img("k" + num(cat, "category_type")));
            for (JsonElement l : cat.getAsJsonArray("labels")) {
                l.getAsJsonObject().addProperty("p_category_type", num(cat, "category_type"));
                l.getAsJsonObject().addProperty("p_category_name", str(cat, "category_name"));
            }
            cats.add(cat);
        }
        cell(cells, 202, "分类", cats);
        List<JsonObject> all = s.inCategory(0);
        cell(cells, 208, "为你推荐", map(byDesc(all, "buy_num").subList(0, Math.min(4, all.size())), c -> s.course(c, st)));
        JsonArray free = new JsonArray();
        JsonArray recent = new JsonArray();
        for (JsonObject c : all) {
            JsonObject col = s.course(c, st);
            JsonArray its = new JsonArray();
            for (JsonElement i : c.getAsJsonArray("items")) {
                if (num(i.getAsJsonObject(), "item_free") == 1) {
                    its.add(s.item(i.getAsJsonObject(), st, false));
                }
            }
            col.add("item_list", its);
            if (its.size() > 0 && free.size() < 3) {
                free.add(col);
            }
            if (recent.size() < 3) {
                JsonObject o = new JsonObject();
                o.add("content_id", c.get("content_id"));
                o.add("content_type", c.get("content_type"));
                o.add("title", c.get("title"));
                o.addProperty("launch_time", Store.date(num(c, "behot_time")));
                recent.add(o);
            }
        }
        cell(cells, 204, "每日免费听", free);
        cell(cells, 203, "最近上新", recent);
        for (JsonElement e : s.seed.getAsJsonArray("categories")) {
            long type = num(e.getAsJsonObject(), "category_type");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : s.inCategory(type)) {
                if (num(c, "content_type") != 2) {
                    list.add(c);
                }
            }
            cell(cells, 207, str(e.getAsJsonObject(), "category_name"), map(list, c -> s.course(c, st)))
                    .addProperty("category_type", type);
        }
        JsonArray topics = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("subjects")) {
            JsonObject o = new JsonObject();
            o.add("subject_id", e.getAsJsonObject().get("subject_id"));
            o.add("subject_title", e.getAsJsonObject().get("title"));
            o.addProperty("img_uri", s.img("t" + str(e.getAsJsonObject(), "subject_id")));
            topics.add(o);
        }
        cell(cells, 206, "专题", topics);
        List<JsonObject> ebooks = new ArrayList<>();
        for (JsonObject c : all) {
            if (num(c, "content_type") == 2) {
                ebooks.add(c);
            }
        }
        // The e-book card carries the cell id that the app opens the e-book categories for.
        cell(cells, 212, "电子书", map(ebooks, c -> s.course(c, st))).addProperty("cell_id", str(s.seed, "ebook_card_id"));
        cell(cells, 205, "新课上架", map(feature(1), c -> s.course(c, st)));
        cell(cells, 211, "猜你喜欢", map(notBought(st).subList(0, Math.min(4, notBought(st).size())), c -> s.course(c, st)));
        return reply("cell_list", page(cells, "behot_time", true, r.l("min_behot_time", 0), 5), c -> c);
    }

    private List<JsonObject> notBought(Store.State st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : byDesc(s.inCategory(0), "content_score")) {
            if (!s.bought(st, str(c, "content_id"))) {
                out.add(c);
            }
        }
        return out;
    }

    private JsonElement guessYouLike(BackendServer.Req r) {
        JsonObject o = reply("content_list", page(notBought(s.state(r)), null, false, r.l("last_behot_time", 0),
                r.i("count", 4)), courses(r));
        o.addProperty("cell_type", 211);
        o.addProperty("cell_id", "guess_you_like");
        o.addProperty("cell_title", "猜你喜欢");
        return o;
    }

    /** Top-level categories (type <= 0) or the labels of one, with how many contents each holds. */
    private JsonElement categories(long type) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("categories")) {
            JsonObject cat = e.getAsJsonObject();
            if (type <= 0) {
                list.add(category(num(cat, "category_type"), str(cat, "category_name"), str(cat, "en_category_name")));
            } else if (num(cat, "category_type") == type) {
                for (JsonElement l : cat.getAsJsonArray("labels")) {
                    list.add(category(num(l.getAsJsonObject(), "category_type"), str(l.getAsJsonObject(), "name"), ""));
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("category_list", list);
        return o;
    }

    private JsonObject category(long type, String name, String enName) {
        JsonObject o = new JsonObject();
        o.addProperty("category_type", type);
        o.addProperty("category_name", name);
        o.addProperty("en_category_name", enName);
        o.addProperty("img_uri", s.img("k" + type));
        o.addProperty("count", s.inCategory(type).size());
        return o;
    }

    private JsonElement searchWords() {
        JsonObject search = s.seed.getAsJsonObject("search");
        JsonArray words = new JsonArray();
        for (JsonElement w : search.getAsJsonArray("recommendation_list")) {
            JsonObject o = new JsonObject();
            o.add("word", w);
            words.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("search_box_word", search.get("search_box_word"));
        o.add("recommendation_list", words);
        return o;
    }

    // ---- discovery and ranks

    private JsonObject foundCell(JsonArray cells, int type, String title, JsonArray content) {
        JsonObject c = new JsonObject();
        c.addProperty("cell_type", type);
        c.addProperty("title", title);
        c.add("content", content);
        if (content.size() > 0) {
            cells.add(c);
        }
        return c;
    }

    private JsonElement hotFind(BackendServer.Req r) {
        Store.State st = s.state(r);
        JsonArray cells = new JsonArray();
        JsonArray bargain = new JsonArray();
        for (JsonObject c : s.inCategory(0)) {
            if (c.has("discount_price")) {
                JsonObject o = s.course(c, st);
                // A bargain shows its price now beside the struck-through list price (display_price).
                o.addProperty("display_price", num(c, "price"));
                o.addProperty("price", s.priceNow(c));
                o.addProperty("thumb_uri", s.img("c" + str(c, "content_id") + "s"));
                o.add("subtitle", c.get("desc"));
                o.addProperty("content_goods_type", 1);
                bargain.add(o);
            }
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject b = foundCell(cells, 101, "今日特价", bargain);
        b.addProperty("deadline_ts", now - now % 86400 + 86400);
        b.addProperty("count_down", 86400 - now % 86400);
        JsonArray ranks = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("categories")) {
            long type = num(e.getAsJsonObject(), "category_type");
            List<JsonObject> top = byDesc(s.inCategory(type), "buy_num");
            JsonObject o = new JsonObject();
            o.addProperty("title", str(e.getAsJsonObject(), "category_name") + "畅销榜");
            o.addProperty("category_type", type);
            o.addProperty("card_id", "rank" + type);
            o.addProperty("title_background_color", "#FFF3E0");
            o.addProperty("title_image_uri", s.img("r" + type));
            o.addProperty("gd_ext_json", "{}");
            o.add("content", map(top.subList(0, Math.min(3, top.size())), c -> s.course(c, st)));
            ranks.add(o);
        }
        foundCell(cells, 102, "排行榜", ranks);
        JsonArray picks = new JsonArray();
        List<JsonObject> best = byDesc(s.inCategory(0), "content_score");
        for (JsonObject c : best.subList(0, Math.min(3, best.size()))) {
            JsonObject o = s.course(c, st);
            JsonArray said = new JsonArray();
            for (JsonObject cm : s.comments.values()) {
                if (str(c, "content_id").equals(str(cm, "content_id")) && !cm.has("comment_id") && said.size() < 1) {
                    said.add(s.comment(cm, st));
                }
            }
            o.add("content_comment", said);
            picks.add(o);
        }
        foundCell(cells, 103, "大家在学", picks).addProperty("category_type", "0");
        JsonArray essence = new JsonArray();
        for (JsonObject i : s.items.values()) {
            if (num(i, "item_free") == 1 && num(i, "item_type") != 4) {
                essence.add(s.item(i, st, false));
            }
        }
        foundCell(cells, 104, "精选单集", essence);
        JsonObject o = new JsonObject();
        o.add("content", cells);
        return o;
    }

    /** A RankListEntity: by the given order, paged by offset (key null: by learners) or by behot_time (newest first). */
    private JsonElement rank(BackendServer.Req r, String title, List<JsonObject> list, String key) {
        JsonObject o = reply("content", page(list, key, true, r.l("last_behot_time", 0), r.i("count", 10)), courses(r));
        o.addProperty("title", title);
        o.addProperty("title_background_color", "#FFF3E0");
        o.addProperty("title_image_uri", s.img("rank"));
        o.addProperty("subtitle", key == null ? "按学习人数" : "按上架时间");
        o.addProperty("subtitle_color", "#999999");
        return o;
    }

    // ---- books

    private JsonObject bookCell(JsonArray cells, int type, String title) {
        JsonObject c = new JsonObject();
        c.addProperty("cell_type", type);
        c.addProperty("title", title);
        c.addProperty("gd_ext_json", "{}");
        cells.add(c);
        return c;
    }

    private JsonElement bookFeed(BackendServer.Req r) {
        Store.State st = s.state(r);
        Store.Page guess = page(byDesc(books(), "content_score"), null, false, r.l("last_behot_time", 0), 4);
        JsonArray cells = new JsonArray();
        // The first page is the whole book page; later pages (last_behot_time given) only go on
        // with its guess-you-like list.
        if (r.p("last_behot_time") == null) {
            JsonObject vip = bookCell(cells, 110, "会员免费读");
            vip.addProperty("is_vip", false);
            vip.addProperty("vip_expire_time", 0);
            JsonArray labels = new JsonArray();
            JsonArray sellRanks = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("categories")) {
                if (num(e.getAsJsonObject(), "category_type") != 1000) {
                    continue;
                }
                for (JsonElement l : e.getAsJsonObject().getAsJsonArray("labels")) {
                    long type = num(l.getAsJsonObject(), "category_type");
                    JsonObject o = new JsonObject();
                    o.addProperty("img_uri", s.img("k" + type));
                    o.addProperty("category_type", String.valueOf(type));
                    o.add("title", l.getAsJsonObject().get("name"));
                    o.addProperty("open_url", "//reading?category_type=" + type);
                    labels.add(o);
                    JsonObject rank = new JsonObject();
                    rank.add("category_name", l.getAsJsonObject().get("name"));
                    rank.addProperty("category_type", type);
                    rank.add("content_list", map(byDesc(s.inCategory(type), "buy_num"), c -> s.course(c, st)));
                    sellRanks.add(rank);
                }
            }
            JsonObject cat = bookCell(cells, 111, "分类");
            cat.addProperty("cell_id", "book_labels");
            cat.add("feature_label_list", labels);
            JsonObject fresh = bookCell(cells, 112, "新书上架");
            fresh.addProperty("category_type", 1000);
            fresh.add("content_list", map(books(), c -> s.course(c, st)));
            JsonArray albums = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("subjects")) {
                albums.add(subject(e.getAsJsonObject()));
            }
            bookCell(cells, 114, "书单").add("content_list", albums);
            bookCell(cells, 115, "畅销榜").add("content_list", sellRanks);
        }
        bookCell(cells, 116, "猜你喜欢").add("content_list", map(guess.list, c -> s.course(c, st)));
        JsonObject o = new JsonObject();
        o.addProperty("title", "读书");
        o.add("content", cells);
        o.addProperty("last_behot_time", guess.next);
        o.addProperty("has_more", guess.more);
        return o;
    }

    /** A subject as SubjectItem and BookListAlbumItem. */
    private JsonObject subject(JsonObject sub) {
        JsonObject o = new JsonObject();
        o.add("subject_id", sub.get("subject_id"));
        o.add("title", sub.get("title"));
        o.add("subject_title", sub.get("title"));
        o.addProperty("img_uri", s.img("t" + str(sub, "subject_id")));
        o.addProperty("gd_ext_json", "{}");
        return o;
    }

    private JsonElement subjects(BackendServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        long type = r.l("subject_content_type", 0);
        for (JsonElement e : s.seed.getAsJsonArray("subjects")) {
            if (type <= 0 || num(e.getAsJsonObject(), "subject_content_type") == type) {
                list.add(e.getAsJsonObject());
            }
        }
        return reply("subject_list", page(list, null, false, r.l("last_behot_time", 0), r.i("count", 10)), this::subject);
    }

    private JsonElement ebooks(BackendServer.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : s.inCategory(r.l("label_id", 0))) {
            if (num(c, "content_type") == 2) {
                list.add(c);
            }
        }
        // rank_type (the sort row's choice) 1 lists the hottest (best rated) first, 2 the best
        // sellers, 3 the newest.
        int rank = r.i("rank_type", 1);
        list = byDesc(list, rank == 3 ? "behot_time" : rank == 2 ? "buy_num" : "content_score");
        return reply("content", page(list, null, false, r.l("last_behot_time", 0), r.i("count", 10)), courses(r));
    }

    private JsonElement ebookLabels() {
        JsonArray list = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("label_id", "0");
        all.addProperty("label_name", "全部");
        list.add(all);
        for (JsonElement e : ((JsonObject) categories(1000)).getAsJsonArray("category_list")) {
            JsonObject o = new JsonObject();
            o.addProperty("label_id", str(e.getAsJsonObject(), "category_type"));
            o.add("label_name", e.getAsJsonObject().get("category_name"));
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("category_list", list);
        return o;
    }

    // ---- courses, items and playing

    private JsonElement contentInfo(BackendServer.Req r) {
        Store.State st = s.state(r);
        JsonObject c = s.content(r.p("content_id"));
        JsonObject o = s.course(c, st);
        JsonArray free = new JsonArray();
        if (r.i("ignore_free_item", 0) != 1) {
            for (JsonElement i : c.getAsJsonArray("items")) {
                if (num(i.getAsJsonObject(), "item_free") == 1) {
                    free.add(s.item(i.getAsJsonObject(), st, false));
                }
            }
        }
        o.add("item", free);
        return o;
    }

    /**
     * Items of a course: order_type 0 oldest first after max_behot_time, otherwise newest first
     * before min_behot_time; item_composition keeps the item types of its bits.
     */
    private JsonElement itemList(BackendServer.Req r) {
        Store.State st = s.state(r);
        JsonObject c = s.content(r.p("content_id"));
        int composition = r.i("item_composition", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("items")) {
            if (composition <= 0 || (num(e.getAsJsonObject(), "item_type") & composition) != 0) {
                list.add(e.getAsJsonObject());
            }
        }
        boolean desc = r.i("order_type", 0) != 0;
        if (desc) {
            Collections.reverse(list);
        }
        Store.Page p = page(list, "behot_time", desc, r.l(desc ? "min_behot_time" : "max_behot_time", 0), r.i("count", 10));
        JsonObject o = new JsonObject();
        o.addProperty("total_items", list.size());
        o.add("item", map(p.list, i -> s.item(i, st, false)));
        // No last_behot_time tells the app the list has ended.
        if (!p.list.isEmpty()) {
            o.addProperty("last_behot_time", p.next);
        }
        return o;
    }

    /** The play URL of an item; paid items need a purchase. */
    private JsonElement play(BackendServer.Req r) {
        Store.State st = s.state(r);
        JsonObject item = s.items.get(r.p("item_id"));
        if (item == null) {
            throw new BackendServer.ApiError(Store.ERR_NOT_FOUND, "内容不存在");
        }
        if (num(item, "item_free") != 1 && !s.bought(st, str(item, "content_id"))) {
            throw new BackendServer.ApiError(Store.ERR_UNPAID, "购买后可收听");
        }
        String id = str(item, "item_id");
        st.played.remove(id);
        st.played.put(id, s.stamp(st));
        JsonObject o = new JsonObject();
        o.addProperty("main_url", s.base + "/media/" + str(item, "resource_id") + ".wav");
        o.addProperty("backup_url", s.base + "/media/" + str(item, "resource_id") + ".wav?backup");
        o.addProperty("token", "");
        o.add("resource_id", item.get("resource_id"));
        return o;
    }

    /** Other contents of the same top category as the content (or item) in element_id. */
    private JsonElement relevant(BackendServer.Req r) {
        Store.State st = s.state(r);
        String id = r.p("element_id");
        JsonObject c = s.items.containsKey(id) ? s.content(str(s.items.get(id), "content_id")) : s.content(id);
        JsonArray list = new JsonArray();
        for (JsonObject other : s.inCategory(s.parentCategory((int) num(c, "category_type")))) {
            if (other != c) {
                list.add(s.course(other, st));
            }
        }
        JsonObject o = new JsonObject();
        o.add("recommend_info", list);
        o.addProperty("gd_ext_json", "{}");
        return o;
    }

    /** Free items, newest first: of one content, or of all (the daily free list). */
    private JsonElement freeItems(BackendServer.Req r, JsonObject content, long cursor) {
        Store.State st = s.state(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject i : s.items.values()) {
            if (num(i, "item_free") == 1 && (content == null || content.get("content_id").equals(i.get("content_id")))) {
                list.add(i);
            }
        }
        JsonObject info;
        if (content != null) {
            info = s.course(content, st);
        } else {
            info = new JsonObject();
            info.addProperty("content_id", "-1");
            info.addProperty("title", "每日免费听");
            info.add("thumb_uri_map", s.uriMap("free"));
        }
        // The free lists group their rows by day from create_time in seconds (other lists show it as a date).
        JsonObject o = reply("item_list", page(byDesc(list, "behot_time"), "behot_time", true, cursor, r.i("count", 10)), i -> {
            JsonObject item = s.item(i, st, false);
            item.addProperty("create_time", String.valueOf(num(i, "behot_time")));
            return item;
        });
        o.add("content_info", info);
        return o;
    }

    private JsonElement playList(BackendServer.Req r) {
        Store.State st = s.state(r);
        List<JsonObject> history = new ArrayList<>();
        for (Map.Entry<String, Long> e : st.played.entrySet()) {
            JsonObject i = s.items.get(e.getKey());
            JsonObject c = s.contents.get(str(i, "content_id"));
            JsonObject o = new JsonObject();
            o.add("author_name", c.get("author_name"));
            o.add("content_id", c.get("content_id"));
            o.add("content_title", c.get("title"));
            o.add("content_type", c.get("content_type"));
            o.addProperty("item_flag", 1);
            o.add("item_id", i.get("item_id"));
            o.add("item_title", i.get("title"));
            o.addProperty("item_variation", 1);
            o.add("item_type", i.get("item_type"));
            o.add("item_free", i.get("item_free"));
            o.addProperty("last_play_time", e.getValue());
            o.add("thumb_uri_map", s.uriMap("c" + str(c, "content_id")));
            o.addProperty("user_perm_type", s.bought(st, str(c, "content_id")) ? 4 : 3);
            history.add(0, o);
        }
        Store.Page p = page(history, "last_play_time", true, r.l("max_behot_time", 0), r.i("count", 20));
        JsonObject o = new JsonObject();
        o.add("play_list", map(p.list, h -> h));
        o.addProperty("behot_time", p.next);
        o.addProperty("has_more", p.more);
        return o;
    }
}
