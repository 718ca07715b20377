/*
 * Account endpoints of the backend stand-in (see BackendServer).
 * Sign-in is a plain stand-in for the passport service: send_code makes a code and prints it on the
 * server's log as the "SMS"; quick_login with that phone and code signs the user in and sets the
 * session cookie; nothing else (no password, e-mail, third-party sign-in or captcha).
 * Billing is a plain stand-in too: free contents are enrolled at once, while buying a paid item,
 * VIP, borrowing or a redeem code always answers unpaid. No path, setting or date makes a paid
 * item paid.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import static backend.Store.map;
import static backend.Store.num;
import static backend.Store.page;
import static backend.Store.str;

final class AccountRoutes {
    private final Store s;

    AccountRoutes(BackendServer srv) {
        s = srv.store;
        srv.raw("/user/mobile/send_code/v2", this::sendCode);
        srv.raw("/user/mobile/quick_login", this::quickLogin);
        for (String path : new String[]{"/user/mobile/login/v2", "/user/auth/email_login", "/user/mobile/reset_password",
                "/user/mobile/change_password", "/2/auth/sso_callback/v2"}) {
            srv.raw(path, r -> ttError(1010, "仅支持手机验证码登录"));
        }
        srv.raw("/user/refresh_captcha", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("captcha", "");
            return tt(o);
        });
        srv.raw("/user/mobile/bind_mobile/v2", this::bindMobile);
        srv.raw("/user/mobile/unbind_mobile", r -> {
            String uid = s.uid(r);
            if (uid == null) {
                return ttError(1, "请先登录");
            }
            s.phones.remove(str(s.users.get(uid), "mobile"));
            s.users.get(uid).remove("mobile");
            return tt(new JsonObject());
        });
        srv.raw("/2/user/info", r -> s.uid(r) == null ? ttError(1, "请先登录") : tt(session(r, s.sessionKey(r), false)));
        srv.raw("/2/user/logout", r -> {
            s.sessions.remove(s.sessionKey(r));
            r.setCookies.add("sessionid=; Max-Age=0; Path=/");
            r.setCookies.add("sid_tt=; Max-Age=0; Path=/");
            return tt(new JsonObject());
        });
        srv.raw("/2/auth/logout", r -> tt(new JsonObject()));

        srv.api("/learning/coreuser/v1/user_info", r -> {
            JsonObject o = new JsonObject();
            o.add("user_info", s.user(s.needLogin(r)));
            return o;
        });
        srv.api("/learning/coreuser/v1/user_achieve_data", this::achieve);
        srv.api("/learning/account/v1/learn_integral_reward", this::integralReward);
        srv.api("/learning/account/v1/set_remind_push", r -> {
            s.state(r).remind.put(str(s.content(r.p("content_id")), "content_id"), r.i("remind_status", 0));
            return new JsonObject();
        });
        srv.api("/learning/account/v1/get_update_info", this::updateInfo);
        srv.api("/learning/account/v2/activate_reward_list", this::activateRewards);
        srv.api("/learning/trade/v1/recharge_list_info", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("recharge_amounts")) {
                JsonObject o = new JsonObject();
                o.addProperty("aid", list.size() + 1);
                o.addProperty("recharge_id", list.size() + 1);
                o.addProperty("amount", e.getAsLong() / 100.0);
                list.add(o);
            }
            return list;
        });
        srv.api("/learning/trade/v2/vip_list", r -> {
            JsonArray goods = new JsonArray();
            for (JsonElement e : s.seed.getAsJsonArray("vip_goods")) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.addProperty("first_month_price", num(g, "price"));
                g.addProperty("is_can_purchase", true);
                g.addProperty("need_sign_agreement", false);
                goods.add(g);
            }
            JsonObject o = new JsonObject();
            o.addProperty("agreement_status", 0);
            o.addProperty("pay_way", 0);
            o.add("vip_goods_list", goods);
            return o;
        });

        srv.api("/learning/trade/v1/purchase", this::purchase);
        srv.api("/learning/account/v1/vip_borrow", r -> {
            s.needLogin(r);
            throw new BackendServer.ApiError(Store.ERR_UNPAID, "开通会员后可借阅");
        });
        for (String path : new String[]{"/learning/account/v1/cancel_borrow", "/learning/account/v2/cancel_borrow"}) {
            srv.api(path, r -> {
                s.needLogin(r);
                throw new BackendServer.ApiError(Store.ERR_NOT_FOUND, "没有借阅记录");
            });
        }
        srv.api("/learning/account/v1/click_purchase", r -> {
            Store.State st = s.state(r);
            for (JsonObject p : st.purchases.values()) {
                if (p.get("user_goods_id").getAsString().equals(r.p("user_goods_id"))) {
                    p.addProperty("update", 0);
                    p.addProperty("access_time", s.stamp(st));
                    return new JsonObject();
                }
            }
            throw new BackendServer.ApiError(Store.ERR_NOT_FOUND, "没有购买记录");
        });
        srv.api("/learning/account/v1/purchase_list", this::purchaseList);
        srv.api("/learning/account/v2/purchase_list", this::purchaseList);
        srv.api("/learning/account/v1/top_learning_list", this::topLearning);
        srv.api("/learning/trade/v1/redeem", r -> {
            s.needLogin(r);
            throw new BackendServer.ApiError(Store.ERR_BAD_REQUEST, "兑换码无效");
        });
        srv.api("/learning/trade/v1/coupon_popup", r -> {
            // popup_test 0 consumes the user's pop-up once answered: asks from two seconds on get type 0 (a launch
            // asks twice, a moment apart: as its first screen starts and as its device ids are ready);
            // popup_test 1 answers it each time and does not consume it.
            Store.State st = s.state(r);
            boolean test = r.i("popup_test", 0) == 1;
            long now = System.currentTimeMillis();
            if (!test && st.couponPopupAnswered == 0) {
                st.couponPopupAnswered = now;
            }
            JsonObject o = new JsonObject();
            o.add("user_coupons", coupons(st, true));
            o.addProperty("ui_path", "");
            o.addProperty("type", test || now - st.couponPopupAnswered < 2000 ? 1 : 0);
            o.addProperty("description", "我的优惠券");
            return o;
        });
        srv.api("/learning/trade/v1/fresh_coupon_detail", r -> {
            JsonObject o = new JsonObject();
            o.add("coupon_templates", coupons(s.state(r), false));
            o.addProperty("fresh_coupon_description", "新人专享优惠");
            o.addProperty("ui_path", "");
            return o;
        });
        srv.api("/learning/trade/v1/coupon_receive", r -> {
            s.needLogin(r);
            String id = r.p("coupon_template_id");
            for (JsonElement e : s.seed.getAsJsonArray("coupon_templates")) {
                if (str(e.getAsJsonObject(), "coupon_template_id").equals(id)) {
                    if (!s.state(r).coupons.add(id)) {
                        throw new BackendServer.ApiError(Store.ERR_BAD_REQUEST, "已领取");
                    }
                    return new JsonObject();
                }
            }
            throw new BackendServer.ApiError(Store.ERR_NOT_FOUND, "优惠券不存在");
        });
        srv.api("/learning/activity/v1/get_vip_distribution_activity", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("has_activity", false);
            return o;
        });
    }

    // ---- passport (envelope of TTBaseResponse: message "success", data)

    static JsonObject tt(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("message", "success");
        o.addProperty("code", 0);
        o.add("data", data);
        return o;
    }

    static JsonObject ttError(int code, String description) {
        JsonObject data = new JsonObject();
        data.addProperty("error_code", code);
        data.addProperty("description", description);
        JsonObject o = tt(data);
        o.addProperty("message", "error");
        o.addProperty("code", code);
        return o;
    }

    /**
     * The value as the user typed it. With mix_mode 1 the app sends passport fields as the hex of
     * their UTF-8 bytes (its StringUtils.encode).
     */
    static String plain(BackendServer.Req r, String value) {
        if (value == null || !"1".equals(r.p("mix_mode")) || value.length() % 2 != 0) {
            return value;
        }
        byte[] bytes = new byte[value.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int hi = Character.digit(value.charAt(2 * i), 16);
            int lo = Character.digit(value.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                return value;
            }
            bytes[i] = (byte) (hi * 16 + lo);
        }
        return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
    }

    private JsonElement sendCode(BackendServer.Req r) {
        String mobile = plain(r, r.p("mobile"));
        if (mobile == null) {
            return ttError(1, "请输入手机号");
        }
        String code = String.format("%04d", ThreadLocalRandom.current().nextInt(10000));
        s.codes.put(mobile, code);
        BackendServer.log("SMS to " + mobile + ": your sign-in code is " + code);
        JsonObject o = new JsonObject();
        o.addProperty("retry_time", 60);
        return tt(o);
    }

    /** The code sent to mobile, if the request carries it (in any of fields); it is used up. */
    private JsonObject checkCode(BackendServer.Req r, String mobile) {
        String sent = mobile == null ? null : s.codes.get(mobile);
        if (sent == null) {
            return ttError(1203, "验证码已过期，请重新获取");
        }
        if (sent.equals(plain(r, r.p("code")))) {
            s.codes.remove(mobile);
            return null;
        }
        return ttError(1202, "验证码错误");
    }

    private JsonElement quickLogin(BackendServer.Req r) {
        String mobile = plain(r, r.p("mobile"));
        JsonObject error = checkCode(r, mobile);
        if (error != null) {
            return error;
        }
        String uid = s.phones.get(mobile);
        boolean isNew = uid == null;
        if (isNew) {
            uid = s.newId();
            JsonObject u = new JsonObject();
            u.addProperty("user_id", uid);
            u.addProperty("name", "用户" + uid);
            u.addProperty("description", "");
            u.addProperty("mobile", mobile);
            u.addProperty("device_activate_ts", System.currentTimeMillis() / 1000);
            s.users.put(uid, u);
            s.phones.put(mobile, uid);
        }
        String key = UUID.randomUUID().toString().replace("-", "");
        s.sessions.put(key, uid);
        r.setCookies.add("sessionid=" + key + "; Path=/");
        r.setCookies.add("sid_tt=" + key + "; Path=/");
        BackendServer.log("user " + uid + " signed in");
        return tt(session(r, key, isNew));
    }

    /** TTUserEntity of a session. */
    private JsonObject session(BackendServer.Req r, String key, boolean isNew) {
        JsonObject u = s.users.get(s.sessions.get(key));
        JsonObject o = new JsonObject();
        o.addProperty("user_id", Long.parseLong(str(u, "user_id")));
        o.addProperty("session_key", key);
        o.addProperty("new_user", isNew ? 1 : 0);
        o.add("name", u.get("name"));
        return o;
    }

    private JsonElement bindMobile(BackendServer.Req r) {
        String uid = s.uid(r);
        if (uid == null) {
            return ttError(1, "请先登录");
        }
        String mobile = plain(r, r.p("mobile"));
        JsonObject error = checkCode(r, mobile);
        if (error != null) {
            return error;
        }
        if (s.phones.containsKey(mobile) && !uid.equals(s.phones.get(mobile))) {
            return ttError(1001, "该手机号已绑定其他账号");
        }
        s.phones.remove(str(s.users.get(uid), "mobile"));
        s.users.get(uid).addProperty("mobile", mobile);
        s.phones.put(mobile, uid);
        return tt(new JsonObject());
    }

    // ---- learning account

    private static String digits(String day) {
        return day.replace("-", "");
    }

    /** Learning seconds and integral records of the dates asked for. */
    private JsonElement achieve(BackendServer.Req r) {
        Store.State st = s.state(r);
        JsonObject info = new JsonObject();
        for (String day : new String[]{r.p("learn_time_start_date"), r.p("learn_time_end_date")}) {
            if (day == null || info.has(day)) {
                continue;
            }
            long duration = 0;
            for (Map.Entry<String, Long> e : st.played.entrySet()) {
                if (digits(Store.date(e.getValue())).equals(digits(day))) {
                    duration += num(s.items.get(e.getKey()), "duration");
                }
            }
            JsonArray records = new JsonArray();
            for (Map.Entry<String, Integer> e : st.rewards.entrySet()) {
                if (digits(e.getKey()).equals(digits(day))) {
                    JsonObject rec = new JsonObject();
                    rec.addProperty("type", 1);
                    rec.addProperty("amount", e.getValue());
                    records.add(rec);
                }
            }
            JsonObject d = new JsonObject();
            d.addProperty("duration", duration);
            d.add("integral_records", records);
            info.add(day, d);
        }
        JsonObject o = new JsonObject();
        o.addProperty("integral_amount", st.integral);
        o.add("learn_time_info", info);
        return o;
    }

    /** Ten integral points once a day. */
    private JsonElement integralReward(BackendServer.Req r) {
        s.needLogin(r);
        Store.State st = s.state(r);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int amount = st.rewards.containsKey(today) ? 0 : 10;
        if (amount > 0) {
            st.rewards.put(today, amount);
            st.integral += amount;
        }
        JsonObject o = new JsonObject();
        o.addProperty("integral_amount", amount);
        o.add("learn_time_info", new JsonObject());
        return o;
    }

    /**
     * The week's rewards of a signed-in user, one a day from the user's activation (activate_ts, the
     * debug setting's day, in place of it where sent) as the seed lists them, each reached (1) once
     * that day has come; shown while the user is within those days.
     */
    private JsonElement activateRewards(BackendServer.Req r) {
        String uid = s.uid(r);
        long since = uid == null ? 0 : r.l("activate_ts", num(s.users.get(uid), "device_activate_ts"));
        long days = since <= 0 ? 0 : (System.currentTimeMillis() / 1000 - since) / 86400 + 1;
        JsonArray rewards = s.seed.getAsJsonArray("activate_rewards");
        JsonArray list = new JsonArray();
        for (int k = 0; k < rewards.size(); k++) {
            JsonObject item = s.item(rewards.get(k).getAsString());
            JsonObject o = new JsonObject();
            o.add("content_id", item.get("content_id"));
            o.add("item_id", item.get("item_id"));
            o.add("title", item.get("title"));
            o.add("thumb_uri_map", s.uriMap("c" + str(item, "content_id")));
            o.addProperty("reward_status", k < days ? 1 : 0);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("display", days >= 1 && days <= list.size());
        o.addProperty("ui_path", "");
        o.addProperty("activated_days", days);
        o.add("list", list);
        return o;
    }

    private JsonElement updateInfo(BackendServer.Req r) {
        long since = r.l("last_time", 0);
        since = since > 100000000000L ? since / 1000 : since;
        int update = 0;
        for (String cid : s.state(r).purchases.keySet()) {
            for (JsonElement i : s.contents.get(cid).getAsJsonArray("items")) {
                if (num(i.getAsJsonObject(), "behot_time") > since) {
                    update = 1;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("has_content_update", update);
        return o;
    }

    // ---- billing

    /** Free contents are enrolled; anything that costs money answers unpaid, whatever pay_way says. */
    private JsonElement purchase(BackendServer.Req r) {
        s.needLogin(r);
        Store.State st = s.state(r);
        JsonObject c = null;
        for (JsonObject content : s.contents.values()) {
            if (str(content, "goods_id").equals(r.p("goods_id"))) {
                c = content;
            }
        }
        if (c == null || s.priceNow(c) > 0) {
            throw new BackendServer.ApiError(Store.ERR_UNPAID, "未支付：付费内容需支付完成后开通");
        }
        String cid = str(c, "content_id");
        if (!s.bought(st, cid)) {
            JsonObject p = new JsonObject();
            p.addProperty("user_goods_id", s.newId());
            p.add("goods_id", c.get("goods_id"));
            p.addProperty("content_id", cid);
            p.addProperty("purchase_time", System.currentTimeMillis() / 1000);
            p.addProperty("access_time", s.stamp(st));
            p.addProperty("update", 0);
            st.purchases.put(cid, p);
        }
        return new JsonObject();
    }

    private JsonElement purchaseList(BackendServer.Req r) {
        Store.State st = s.state(r);
        List<JsonObject> list = new ArrayList<>(st.purchases.values());
        list.sort(Comparator.comparingLong(p -> -num(p, "access_time")));
        Store.Page page = page(list, "access_time", true, r.l("max_time", 0), r.i("get_num", 12));
        JsonObject o = new JsonObject();
        o.add("purchase_list", map(page.list, p -> {
            JsonObject c = s.contents.get(str(p, "content_id"));
            JsonObject first = c.getAsJsonArray("items").get(0).getAsJsonObject();
            JsonObject item = s.course(c, st);
            for (String key : new String[]{"user_goods_id", "purchase_time", "access_time", "update"}) {
                item.add(key, p.get(key));
            }
            item.add("item_id", first.get("item_id"));
            item.add("resource_id", first.get("resource_id"));
            item.add("item_type", first.get("item_type"));
            int learned = 0;
            for (String id : st.played.keySet()) {
                learned += str(c, "content_id").equals(str(s.items.get(id), "content_id")) ? 1 : 0;
            }
            item.addProperty("learn_count", learned);
            item.addProperty("type", 1);
            item.addProperty("expire_status", 0);
            item.addProperty("item_free", 0);
            return item;
        }));
        o.addProperty("has_more", page.more);
        o.addProperty("gd_ext_json", "{}");
        o.addProperty("total_purchased_content_count", list.size());
        o.addProperty("data_version", r.i("data_version", 0));
        return o;
    }

    /** What the user is learning: the contents last played or bought, each at its last item played. */
    private JsonElement topLearning(BackendServer.Req r) {
        Store.State st = s.state(r);
        Set<String> cids = new LinkedHashSet<>();
        List<String> played = new ArrayList<>(st.played.keySet());
        for (int k = played.size() - 1; k >= 0; k--) {
            cids.add(str(s.items.get(played.get(k)), "content_id"));
        }
        cids.addAll(st.purchases.keySet());
        JsonArray list = new JsonArray();
        for (String cid : cids) {
            JsonObject c = s.contents.get(cid);
            JsonObject item = c.getAsJsonArray("items").get(0).getAsJsonObject();
            for (String id : played) {
                if (cid.equals(str(s.items.get(id), "content_id"))) {
                    item = s.items.get(id);
                }
            }
            JsonObject o = s.item(item, st, false);
            o.add("goods_id", c.get("goods_id"));
            o.add("title", c.get("title"));
            o.add("abstract", c.get("abstract"));
            o.addProperty("item_count", c.getAsJsonArray("items").size());
            o.addProperty("promise_item_count", c.getAsJsonArray("items").size());
            o.addProperty("activate_reward", false);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("has_more", false);
        o.addProperty("gd_ext_json", "{}");
        o.add("learning_list", list);
        return o;
    }

    /** Coupon templates the user has received (mine) or not yet. */
    private JsonArray coupons(Store.State st, boolean mine) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.seed.getAsJsonArray("coupon_templates")) {
            if (st.coupons.contains(str(e.getAsJsonObject(), "coupon_template_id")) == mine) {
                out.add(e);
            }
        }
        return out;
    }
}
