package com.c3733.sdk.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A plain stand-in for the SDK's server (sign-in and billing are not rebuilt): a small in-process
 * HTTP server on a free loopback port, used by the example and the tests. It answers each path that
 * ApiClient calls, with {"code","msg","data"} computed from the request: accounts registered here log
 * in with their password and get a token; gift and coupon claims change what the lists show next;
 * orders stay unpaid unless a test's own call marks them paid ({@link #markPaid}); only such calls make an
 * account SVIP ({@link #markSvip}), give it platform coins ({@link #addPtb}) or move the clock on
 * ({@link #advanceClock}). Claimed tasks and achievements add coins. Lists are paged
 * ("page" from 1, "pagesize" rows a page, at most {@link #setPageSize}). The addresses it hands out (init's
 * pages, notices, rebate details) and the SDK's own default web addresses are plain pages on itself. The system property
 * {@value #LANGUAGE} = "traditional" makes init ask for traditional Chinese (check_language 1).
 * <p>
 * Start: {@code BackendServer s = BackendServer.start(); System.setProperty("c3733.sdk.server", s.getUrl());}
 */
public final class BackendServer implements HttpHandler {

    static final class User {
        String id, name, password, token, mobile = "", nickname = "";
        String s1, s2, question, answer, role;
        boolean certified, expired, svip;
        int level, gold;
        /** The account a sub-account belongs to; null for a main account. */
        User main;
        double ptb;
        final Set<String> cards = new HashSet<String>();
        final Set<String> coupons = new HashSet<String>();
        final Set<String> prizes = new HashSet<String>();
        final Set<Integer> tasks = new HashSet<Integer>();
        /** Feedback replies ("fk" + index) and news ("news" + id) the account has listed. */
        final Set<String> read = new HashSet<String>();
    }

    static final class Order {
        String id, userId, productName;
        /** The account's coupon the pay page offers this order (used once the order is paid), or null. */
        String coupon;
        double amount;
        boolean paid;
    }

    private final HttpServer server;
    private final Map<String, User> users = new LinkedHashMap<String, User>();
    private final Map<String, User> tokens = new HashMap<String, User>();
    private final Map<String, Order> orders = new LinkedHashMap<String, Order>();
    private final Map<String, Integer> cardRemain = new LinkedHashMap<String, Integer>();
    private final Map<String, String> smsCodes = new HashMap<String, String>();
    private final Map<String, User> subs = new HashMap<String, User>();
    /** Coupons used by a paid order, as "userId:couponId". */
    private final Set<String> usedCoupons = new HashSet<String>();
    /** Seconds the clock is moved on ({@link #advanceClock}); coupons expire by it. */
    private long clockOffset;
    private final long started = System.currentTimeMillis() / 1000;
    private int seq = 1000;
    private int pageSize = 10;
    private boolean realNameRequired;
    private boolean underagePop;
    private JSONArray popupConfig = new JSONArray();

    private BackendServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this);
        cardRemain.put("1", 5);
        cardRemain.put("2", 1);
        cardRemain.put("3", 0);
        cardRemain.put("4", 5); // an SVIP-only gift (class 23): getCard refuses it with -10
    }

    /** Starts on a free loopback port. */
    public static BackendServer start() throws IOException {
        BackendServer s = new BackendServer();
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    /** Base address, e.g. http://127.0.0.1:40123 (no trailing "/"). */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    // ---- calls a test makes on the server side ----

    /** Marks an order paid, as the payment provider's notice would. */
    public synchronized void markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o != null) {
            paid(o);
        }
    }

    /** Makes an account SVIP, as buying SVIP would (billing is not rebuilt: only a test's or driver's own call). */
    public synchronized void markSvip(String name) {
        users.get(name).svip = true;
    }

    /** Gives an account platform coins, as a top-up would (only a test's or driver's own call). */
    public synchronized void addPtb(String name, double amount) {
        users.get(name).ptb += amount;
    }

    /** Moves the stand-in's clock on by some seconds: claimed coupons whose expiry passes list as expired. */
    public synchronized void advanceClock(long seconds) {
        clockOffset += seconds;
    }

    /** The id of the latest order created, or null. */
    public synchronized String lastOrderId() {
        String last = null;
        for (String id : orders.keySet()) {
            last = id;
        }
        return last;
    }

    /** Ends the session of an account: its token gets code -3 from then on. */
    public synchronized void expireLogin(String name) {
        User u = users.get(name);
        if (u != null) {
            u.expired = true;
        }
    }

    /** When set, paying needs a verified real name first (code -9). */
    public synchronized void setRealNameRequired(boolean required) {
        realNameRequired = required;
    }

    /** The code the last SMS to this mobile carried. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** When set, the underage check asks for the anti-addiction pop-up (isPop 1). */
    public synchronized void setUnderagePop(boolean pop) {
        underagePop = pop;
    }

    /** The rows a list page holds at most (a request's "pagesize" may ask for fewer). */
    public synchronized void setPageSize(int size) {
        pageSize = size;
    }

    /** The popup ads (popup_config) the popup call answers from now on. */
    public synchronized void setPopups(JSONArray config) {
        popupConfig = config;
    }

    // ---- HTTP ----

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = parse(ex.getRequestURI().getRawQuery());
        byte[] body;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            if (path.equals("/sdk/pay/page")) {
                body = payPage(q).getBytes("UTF-8");
                type = "text/html; charset=utf-8";
            } else if (path.startsWith("/page/") || path.startsWith("/sdk/notice/") || path.matches("/sdk/rebate/(detail|apply)")
                    || path.startsWith("/h5/") || path.startsWith("/float.php/") || path.matches("/sdk/(privacy|agreement)")) {
                body = plainPage(path, q).getBytes("UTF-8");
                type = "text/html; charset=utf-8";
            } else {
                JSONObject reply = answer(path, q);
                if (reply == null) {
                    status = 404;
                    body = "not found".getBytes("UTF-8");
                } else {
                    body = reply.toString().getBytes("UTF-8");
                }
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e).getBytes("UTF-8");
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> map = new HashMap<String, String>();
        if (query == null) {
            return map;
        }
        for (String pair : query.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static JSONObject reply(int code, String msg, Object data) throws Exception {
        JSONObject o = new JSONObject();
        o.put("code", code);
        o.put("msg", msg);
        if (data != null) {
            o.put("data", data);
        }
        return o;
    }

    private static JSONObject ok(Object data) throws Exception {
        return reply(1, "", data == null ? new JSONObject() : data);
    }

    private static JSONObject fail(String msg) throws Exception {
        return reply(0, msg, null);
    }

    private static JSONObject obj(Object... kv) throws Exception {
        JSONObject o = new JSONObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    private static JSONObject list(JSONArray array) throws Exception {
        return obj("list", array, "trueCount", array.length());
    }

    /** The requested page of the rows ("page" from 1, 0 or none counts as 1); trueCount counts them all. */
    private JSONObject page(JSONArray all, Map<String, String> q) throws Exception {
        int size = Math.min(pageSize, q.containsKey("pagesize") ? Integer.parseInt(q.get("pagesize")) : pageSize);
        int from = (Math.max(1, q.containsKey("page") ? Integer.parseInt(q.get("page")) : 1) - 1) * size;
        JSONArray a = new JSONArray();
        for (int i = from; i < all.length() && i < from + size; i++) {
            a.put(all.get(i));
        }
        return obj("list", a, "trueCount", all.length());
    }

    private JSONObject login(User u) throws Exception {
        u.token = "t" + (++seq) + "_" + u.id;
        u.expired = false;
        tokens.put(u.token, u);
        return ok(obj("a", u.id, "b", u.token, "c", u.mobile.isEmpty() ? 0 : 1));
    }

    /** Paths served without a logged-in account. */
    private static final Set<String> OPEN = new HashSet<String>(java.util.Arrays.asList(
            "/sdk/init", "/sdk/login.php", "/sdk/register", "/sdk/hasMobile", "/sdk/sms", "/sdk/resetPassword",
            "/sdk/game", "/sdk/toutiao", "/sdk/news/notice", "/sdk/notice", "/sdk/game/classId", "/sdk/popup",
            "/sdk/checkAccount", "/sdk/offline", "/sdk/news/list", "/sdk/toolbox", "/sdk/toolbox/new", "/sdk/setup",
            "/sdk/smsLogin", "/sdk/phoneLogin", "/sdk/tokenLogin", "/sdk/email"));

    private synchronized JSONObject answer(String path, Map<String, String> q) throws Exception {
        User u = tokens.get(q.get("token"));
        if (!OPEN.contains(path) && path.startsWith("/sdk/")) {
            if (u == null) {
                return reply(-2, "login invalid", null);
            }
            if (u.expired) {
                return reply(-3, "login expired", null);
            }
        }
        String name = q.get("username");
        if (path.equals("/sdk/init")) {
            // speed_config: "decimal" 1 = steps of 0.1x, "ten_x" 1 = the +-10 buttons (SpeedManager)
            return ok(obj("config", obj("enable_speedup", true, "speed_config", obj("decimal", 1, "ten_x", 1), "state", "1",
                    "require_bind", 2, "first_time", 0),
                    "game_id", "1001", "illegal", 0, "quick_reg", 1, "access_tracking_io", false, "timeout_second", 0,
                    "box_name_list", new JSONArray(), "question_list", new JSONArray(), "exit_pop", new JSONArray(),
                    "is_hw", 0, "bang_email", 0, "first_open_reg", 0, "sdk_medium_io", 0, "game_is_news", 0,
                    "feedback_url", getUrl() + "/page/feedback", "kefu_url", getUrl() + "/page/kefu",
                    "more_url", getUrl() + "/page/more", "sqk_url", getUrl() + "/page/sqk",
                    "ptb_url", getUrl() + "/page/ptb", "gold_url", getUrl() + "/page/gold", "svip_url", getUrl() + "/page/svip",
                    "cwk_url", getUrl() + "/page/cwk", "recycle_url", getUrl() + "/page/recycle",
                    "underage_privacy_url", getUrl() + "/page/underage_privacy", "kefu_chat_url", getUrl() + "/page/kefu_chat",
                    "pay_success_url", obj("img", "", "url", getUrl() + "/page/pay_success"),
                    "check_language", "traditional".equals(System.getProperty(LANGUAGE)) ? 1 : 0));
        } else if (path.equals("/sdk/register")) {
            if (name == null || name.isEmpty() || q.get("password") == null || q.get("password").isEmpty()) {
                return fail("username and password are required");
            }
            if (users.containsKey(name)) {
                return fail("account already exists");
            }
            User n = new User();
            n.id = String.valueOf(++seq);
            n.name = name;
            n.password = q.get("password");
            users.put(name, n);
            return login(n);
        } else if (path.equals("/sdk/login.php")) {
            User n = users.get(name);
            if (n == null) {
                return fail("account does not exist");
            }
            if (!n.password.equals(q.get("password"))) {
                return fail("wrong password");
            }
            return login(n);
        } else if (path.equals("/sdk/xiaohao")) {
            User sub = sub(u);
            if (!sub.id.equals(q.get("xh_id"))) {
                return fail("not a sub-account of this account");
            }
            return login(sub);
        } else if (path.equals("/sdk/userInfo")) {
            return ok(obj("user_id", u.id, "username", u.name, "nickname", u.nickname, "mobile", u.mobile,
                    "ptb", String.valueOf(u.ptb), "auth_status", u.certified ? 2 : 0, "is_official", "0",
                    "gold", String.valueOf(u.gold), "is_svip", u.svip, "sviptime", u.svip ? now() + 30 * DAY : 0));
        } else if (path.equals("/sdk/certification")) {
            if (isEmpty(q.get("real_name")) || isEmpty(q.get("id_card")) || q.get("id_card").length() != 18) {
                return fail("invalid name or id number");
            }
            u.certified = true;
            return ok(obj("auth_status", 1));
        } else if (path.equals("/sdk/nickname")) {
            if (isEmpty(q.get("nickname"))) {
                return fail("nickname is empty");
            }
            u.nickname = q.get("nickname");
            return ok(obj("nickname", u.nickname));
        } else if (path.equals("/sdk/underage")) {
            return ok(obj("is_underage", underagePop ? 1 : 0, "isPop", underagePop ? 1 : 0, "auth_status", u.certified ? 2 : 0,
                    "title", "Anti-addiction", "underage_rule", "Players under 18 may play one hour on holidays."));
        } else if (path.equals("/sdk/hasMobile")) {
            User n = users.get(name);
            if (n == null) {
                return fail("account does not exist");
            }
            return ok(obj("mobile", n.mobile, "country_code", "86", "is_security", n.answer == null ? 0 : 1));
        } else if (path.equals("/sdk/sms")) {
            if (isEmpty(q.get("mobile"))) {
                return fail("mobile is empty");
            }
            String code = String.valueOf(100000 + (++seq % 900000));
            smsCodes.put(q.get("mobile"), code);
            return ok(null);
        } else if (path.equals("/sdk/resetPassword")) {
            String mobile = q.get("mobile");
            User named = users.get(name);
            if (isEmpty(mobile) && named != null) {
                // By the old password, or by the security question's id (code) and answer.
                boolean oldOk = !isEmpty(q.get("old_password")) && q.get("old_password").equals(named.password);
                boolean answerOk = named.answer != null && named.answer.equals(q.get("security_code"))
                        && named.question.equals(q.get("code"));
                if (!oldOk && !answerOk) {
                    return fail("wrong password or answer");
                }
                named.password = q.get("password");
                return ok(null);
            }
            if (mobile == null || !q.get("code").equals(smsCodes.get(mobile))) {
                return fail("wrong verification code");
            }
            for (User n : users.values()) {
                if (mobile.equals(n.mobile)) {
                    n.password = q.get("password");
                    return ok(null);
                }
            }
            return fail("mobile is not bound");
        } else if (path.equals("/sdk/smsLogin") || path.equals("/sdk/bindPhone")) {
            String mobile = q.get("mobile");
            if (isEmpty(mobile) || !String.valueOf(q.get("code")).equals(smsCodes.get(mobile))) {
                return fail("wrong verification code");
            }
            smsCodes.remove(mobile);
            if (path.equals("/sdk/bindPhone")) {
                u.mobile = mobile;
                return ok(null);
            }
            User n = null;
            for (User m : users.values()) {
                if (mobile.equals(m.mobile)) {
                    n = m;
                }
            }
            if (n == null) {
                n = new User();
                n.id = String.valueOf(++seq);
                n.name = mobile;
                n.password = "";
                n.mobile = mobile;
                users.put(mobile, n);
            }
            n.s1 = "s1_" + (++seq);
            n.s2 = "s2_" + seq;
            JSONObject r = login(n);
            r.getJSONObject("data").put("s1", n.s1).put("s2", n.s2);
            return r;
        } else if (path.equals("/sdk/phoneLogin")) {
            for (User n : users.values()) {
                if (n.mobile.equals(q.get("mobile")) && n.s1 != null && n.s1.equals(q.get("s1"))
                        && n.s2.equals(q.get("s2"))) {
                    return login(n);
                }
            }
            return fail("login expired");
        } else if (path.equals("/sdk/tokenLogin")) {
            if (u == null || !u.name.equals(name)) {
                return fail("login expired");
            }
            return login(u);
        } else if (path.equals("/sdk/email")) {
            if (isEmpty(q.get("email"))) {
                return fail("email is empty");
            }
            smsCodes.put(q.get("email"), String.valueOf(100000 + (++seq % 900000)));
            return ok(null);
        } else if (path.equals("/sdk/xiaohao/list")) {
            User sub = sub(u);
            return ok(list(new JSONArray().put(obj("id", Long.parseLong(sub.id), "nickname", sub.nickname, "username", sub.name))));
        } else if (path.equals("/sdk/security")) {
            u.question = q.get("question_id");
            u.answer = q.get("answer");
            return ok(null);
        } else if (path.equals("/sdk/pay/create")) {
            double amount = Double.parseDouble(q.get("amount"));
            if (amount > 5000) {
                return reply(-30, "amount exceeds the single payment limit", null);
            }
            if (u.name.matches("su\\d{8}") && u.mobile.isEmpty()) {
                return reply(-8, "bind a phone before paying", null);
            }
            if (realNameRequired && !u.certified) {
                return reply(-9, "real-name verification required", null);
            }
            Order o = new Order();
            o.id = "O" + (++seq);
            o.userId = u.id;
            o.amount = amount;
            o.productName = q.get("productname");
            for (int i = 0; i < COUPONS.length && o.coupon == null; i++) {
                if (couponState(u, i) == 0 && amount >= (i + 1) * 50) {
                    o.coupon = COUPONS[i];
                }
            }
            orders.put(o.id, o);
            return ok(obj("order_id", o.id, "message", o.productName == null ? "" : o.productName,
                    "subtitle", String.format(java.util.Locale.US, "%.2f", amount)));
        } else if (path.equals("/sdk/pay/query")) {
            Order o = orders.get(q.get("order_id"));
            if (o == null || !o.userId.equals(u.id)) {
                return fail("order does not exist");
            }
            return ok(obj("a", obj("order_id", o.id, "status", o.paid ? "2" : "1")));
        } else if (path.equals("/sdk/pay/ptb")) {
            Order o = orders.get(q.get("order_id"));
            if (o == null || !o.userId.equals(u.id)) {
                return fail("order does not exist");
            }
            if (u.ptb < due(o)) {
                return fail("platform coin balance is not enough");
            }
            u.ptb -= due(o);
            paid(o);
            return reply(1, "paid with platform coins", new JSONObject());
        } else if (path.equals("/sdk/card/index") || path.equals("/sdk/card/mine")) {
            boolean mine = path.endsWith("mine");
            JSONArray a = new JSONArray();
            for (Map.Entry<String, Integer> e : cardRemain.entrySet()) {
                boolean got = u.cards.contains(e.getKey());
                if (mine && !got) {
                    continue;
                }
                a.put(obj("id", e.getKey(), "classid", "4".equals(e.getKey()) ? "23" : "1", "title", "Gift " + e.getKey(), "titlegame", "Game",
                        "cardtext", "In-game items", "remain", e.getValue(), "yi_ling_qu", got ? 1 : 0,
                        "cardpass", got ? code(e.getKey(), u) : "", "starttime", 0, "endtime", 0, "class_name", "gift"));
            }
            return ok(page(a, q));
        } else if (path.equals("/sdk/card/get")) {
            String id = q.get("card_id");
            Integer remain = cardRemain.get(id);
            if (remain == null) {
                return fail("gift does not exist");
            }
            if (u.cards.contains(id)) {
                return fail("already claimed");
            }
            if (remain <= 0) {
                return fail("all claimed");
            }
            if ("4".equals(id) && !u.svip) {
                return reply(-10, "SVIP members only", new JSONObject());
            }
            cardRemain.put(id, remain - 1);
            u.cards.add(id);
            return reply(1, "claimed", obj("cardpass", code(id, u)));
        } else if (path.equals("/sdk/card/all")) {
            int n = 0;
            for (Map.Entry<String, Integer> e : cardRemain.entrySet()) {
                if (!u.cards.contains(e.getKey()) && e.getValue() > 0 && (u.svip || !"4".equals(e.getKey()))) {
                    e.setValue(e.getValue() - 1);
                    u.cards.add(e.getKey());
                    n++;
                }
            }
            return ok(obj("getCount", String.valueOf(n)));
        } else if (path.equals("/sdk/sign/info")) {
            JSONArray a = new JSONArray();
            for (int day = 1; day <= 3; day++) {
                String id = String.valueOf(day);
                a.put(obj("id", day, "si_id", day, "day", day, "card", "Day " + day, "info", "Sign-in gift",
                        "button_text", "Claim", "vip_button_text", "VIP claim", "vip_other_prize", 1,
                        "status", u.prizes.contains(id + ":0") ? 1 : (day == 1 ? 2 : 0),
                        "vip_status", u.prizes.contains(id + ":1") ? 1 : (u.svip && day == 1 ? 2 : 0)));
            }
            return ok(obj("prize_info", a));
        } else if (path.equals("/sdk/sign/prize")) {
            String key = q.get("id") + ":" + q.get("vip");
            if ("1".equals(q.get("vip")) && !u.svip) {
                return fail("SVIP members only");
            }
            if (!u.prizes.add(key)) {
                return fail("already claimed");
            }
            return reply(1, "claimed", new JSONObject());
        } else if (path.startsWith("/sdk/coupon/")) {
            return coupon(path, q, u);
        } else if (path.equals("/sdk/task/claim")) {
            if (!u.tasks.add(Integer.valueOf(q.get("rule_id")))) {
                return fail("already claimed");
            }
            u.gold += TASK_GOLD;
            return reply(1, "claimed", new JSONObject());
        } else if (path.equals("/sdk/task/daily") || path.equals("/sdk/task/newcomer")) {
            JSONObject tasks = new JSONObject();
            String[] keys = path.endsWith("daily") ? new String[]{"sign", "play_time", "pay"} : new String[]{"first_pay", "mobile"};
            for (int i = 0; i < keys.length; i++) {
                int rule = (path.endsWith("daily") ? 10 : 20) + i;
                tasks.put(keys[i], obj("title", keys[i], "text", "Task " + keys[i], "gold", String.valueOf(TASK_GOLD), "count", 1,
                        "rule_id", rule, "is_finish", u.tasks.contains(rule) ? 2 : 1));
            }
            return ok(obj("list", tasks));
        } else if (path.equals("/sdk/task/achievement")) {
            // sign: one target on the sign-ins claimed; pay: targets on the orders paid
            JSONObject sign = null;
            JSONArray pay = new JSONArray();
            for (int[] a : ACHIEVEMENTS) {
                JSONObject m = obj("name", a[0] == 0 ? "Sign-ins" : "Paid orders", "need_value", String.valueOf(a[2]),
                        "reward", String.valueOf(a[3]), "mission_level", a[1]);
                if (a[0] == 0) {
                    sign = m;
                } else {
                    pay.put(m);
                }
            }
            return ok(obj("list", obj("sign", obj("total", String.valueOf(achieved(u, "sign")), "mission_info", sign),
                    "pay", obj("total", String.valueOf(achieved(u, "pay")), "mission_info", pay))));
        } else if (path.equals("/sdk/task/achievementReward")) {
            String game = q.get("mission_game_id");
            for (int[] a : ACHIEVEMENTS) {
                if (game != null && game.equals(a[0] == 0 ? "sign" : "pay") && String.valueOf(a[1]).equals(q.get("mission_level"))) {
                    if (achieved(u, game) < a[2]) {
                        return fail("target not reached");
                    }
                    if (!u.prizes.add(game + ":" + a[1])) {
                        return fail("already claimed");
                    }
                    u.gold += a[3];
                    return reply(1, "claimed", new JSONObject());
                }
            }
            return fail("achievement does not exist");
        } else if (path.equals("/sdk/welfare/gold")) {
            return ok(obj("text", "0", "web_url", "", "action_code", 0, "web_page", ""));
        } else if (path.equals("/sdk/welfare/props")) {
            // cards to redeem: class 33 for coins (the button shows redeem_num_text), class 35 for platform coins
            JSONArray card = new JSONArray();
            for (int c : new int[]{33, 35}) {
                JSONArray items = new JSONArray();
                for (int i = 1; i <= 2; i++) {
                    items.put(obj("id", c * 10 + i, "classid", c, "title", (c == 33 ? "Coin card " : "Prop card ") + i,
                            "titlepic", "", c == 33 ? "need_gold" : "need_ptb", String.valueOf(i * 50),
                            "redeem_num_text", i + " redeemed", "btn_text", "Redeem"));
                }
                card.put(obj("classid", c, "list", items));
            }
            return ok(obj("card", card));
        } else if (path.equals("/sdk/message/unread")) {
            int fk = 0, tz = 0;
            for (int i = 0; i < FEEDBACK.length; i++) {
                fk += u.read.contains("fk" + i) ? 0 : 1;
            }
            for (Object[] n : NEWS) {
                tz += n[1].equals(1) && !u.read.contains("news" + n[0]) ? 1 : 0;
            }
            return ok(obj("fk", fk, "tz", tz));
        } else if (path.equals("/sdk/game")) {
            return ok(obj("detail", obj("classid", "1"), "coupon", obj("count", 0)));
        } else if (path.equals("/sdk/toutiao")) {
            return ok(obj("list", new JSONArray().put(obj("id", "n1", "url", getUrl() + "/sdk/notice/n1"))));
        } else if (path.equals("/sdk/news/notice") || path.equals("/sdk/news/list")) {
            // "type" 1 (the default) activities, 2 announcements; a listed page counts as read
            JSONArray a = new JSONArray();
            for (Object[] n : NEWS) {
                if (String.valueOf(n[1]).equals(q.containsKey("type") ? q.get("type") : "1")) {
                    a.put(obj("id", n[0], "classid", n[1], "title", n[2], "titleurl", getUrl() + "/sdk/notice/" + n[0],
                            "newstime", started, "activity_endtime", started + 30 * DAY, "time_type", n[3],
                            "apply_type", obj("type", n[4], "type_str", n[4].equals(2) ? "Apply" : "")));
                }
            }
            JSONObject p = page(a, q);
            for (int i = 0; u != null && path.endsWith("list") && i < p.getJSONArray("list").length(); i++) {
                u.read.add("news" + p.getJSONArray("list").getJSONObject(i).get("id"));
            }
            return ok(p);
        } else if (path.equals("/sdk/game/classId")) {
            return ok(obj("classId", "1"));
        } else if (path.equals("/sdk/popup")) {
            return ok(obj("user_data", obj("grade", 0), "popup_config", popupConfig));
        } else if (path.equals("/sdk/toolbox")) {
            // Tools by the float-menu page they open (FloatMenuView.TOOL_*); the first is the speed panel's header.
            JSONArray tools = new JSONArray();
            Object[] rows = {12, "Auto-clicker", 11, "Hang-up", 13, "Small window", 0, "Web page"};
            for (int i = 0; i < rows.length; i += 2) {
                tools.put(obj("id", i / 2 + 1, "title", rows[i + 1], "ftitle", "", "icon", "", "action_code", rows[i],
                        "content", rows[i].equals(0) ? getUrl() + "/page/web" : ""));
            }
            return ok(list(tools));
        } else if (path.equals("/sdk/toolbox/new")) {
            // Tool-grid cells; action_code picks the float-menu page (FloatMenuView.TOOL_*), 0 a web page (content).
            JSONArray tools = new JSONArray();
            String[] titles = {"Web page", "Sign in", "My gifts", "Vouchers", "My vouchers", "Rebates", "News", "Messages",
                    "Welfare tasks", "Prop cards", "Speed", "Hang-up", "Auto-clicker", "Small window", "Toolbox", "Guide", "History"};
            for (int code = 0; code < titles.length; code++) {
                tools.put(obj("id", code + 1, "title", titles[code], "icon", "", "action_code", code,
                        "content", code == 0 ? getUrl() + "/page/web" : ""));
            }
            return ok(obj("tool_list", tools, "function_list", new JSONArray()));
        } else if (path.equals("/sdk/setup")) {
            // Rows by the action SetupEventHandler takes; action 0 without an icon is a gap.
            String mobile = u == null ? "" : u.mobile;
            Object[] rows = {26, "Bind phone", mobile.isEmpty() ? "Not bound" : mobile, 37, "Phone", mobile,
                    38, "Bind another phone", "", 39, "Change password", "",
                    40, "Real name", u != null && u.certified ? "Verified" : "Not verified", 19, "Rebate apply", "",
                    0, "", "", 41, "Log out", ""};
            JSONArray a = new JSONArray();
            for (int i = 0; i < rows.length; i += 3) {
                a.put(obj("action", rows[i], "title", rows[i + 1], "icon", rows[i].equals(0) ? "" : getUrl() + "/img/" + rows[i] + ".png",
                        "right_text", rows[i + 2]));
            }
            return ok(obj("set_up_list", a));
        } else if (path.equals("/sdk/rebate/list")) {
            // "type" is the state: 1 waits for its application (its page is the apply page), 2 issued, 3 rejected.
            // A reported role has a launch rebate to apply for, a login reward issued and a level-30 rebate
            // (rejected below level 30); a paid order's rebate is issued.
            java.util.List<String[]> rows = new java.util.ArrayList<String[]>();
            if (u.role != null) {
                rows.add(new String[]{"1", u.role + ": server launch rebate", "launch"});
                rows.add(new String[]{"2", u.role + ": login reward", "login"});
                rows.add(new String[]{u.level >= 30 ? "2" : "3", u.role + ": level 30 rebate", "level30"});
            }
            for (Order o : orders.values()) {
                if (o.paid && o.userId.equals(u.id)) {
                    rows.add(new String[]{"2", o.id, o.id});
                }
            }
            JSONArray a = new JSONArray();
            for (String[] r : rows) {
                if (r[0].equals(q.get("type"))) {
                    a.put(obj("copy_text", r[1], "detail_url", getUrl() + (r[0].equals("1") ? "/sdk/rebate/apply?id=" : "/sdk/rebate/detail?id=") + r[2]));
                }
            }
            return reply(1, "", page(a, q).get("list"));
        } else if (path.equals("/sdk/feedback/list")) {
            // a listed page counts as read
            JSONArray a = new JSONArray();
            for (int i = 0; i < FEEDBACK.length; i++) {
                a.put(obj("type_name", "Reply", "push_content", FEEDBACK[i][1], "content", FEEDBACK[i][0], "game_name", "Game",
                        "read", u.read.contains("fk" + i) ? 1 : 0, "id", i));
            }
            JSONObject p = page(a, q);
            for (int i = 0; i < p.getJSONArray("list").length(); i++) {
                u.read.add("fk" + p.getJSONArray("list").getJSONObject(i).get("id"));
            }
            return ok(obj("feedbackList", p.get("list")));
        } else if (path.equals("/sdk/onhook/list")) {
            return ok(page(new JSONArray().put(obj("title", "Auto farm", "cover_image", "", "terms_condition", "Level 10+",
                    "content", "script-1", "title_info", new JSONArray())), q));
        } else if (path.equals("/sdk/role")) {
            u.role = q.get("server_name") + " " + q.get("role_name");
            u.level = String.valueOf(q.get("role_level")).matches("\\d+") ? Integer.parseInt(q.get("role_level")) : 0;
            return ok(null);
        } else if (path.equals("/sdk/offline") || path.equals("/sdk/notice")
                || path.equals("/sdk/checkAccount")) {
            return ok(null);
        }
        return null;
    }

    private static final String[] COUPONS = {"c1", "c2", "c3"};
    private static final long DAY = 24 * 3600;
    /** The coins a claimed daily or newcomer task adds. */
    private static final int TASK_GOLD = 10;
    /** Achievements: game (0 sign-ins claimed, 1 orders paid), mission level, target, reward coins. */
    private static final int[][] ACHIEVEMENTS = {{0, 1, 3, 20}, {1, 1, 1, 30}, {1, 2, 5, 100}};
    /** The language setting (a system property): "traditional", otherwise simplified. */
    public static final String LANGUAGE = "c3733.backend.language";
    /** News: id, type (1 activity, 2 announcement), title, time_type (the activity tab), apply type. */
    private static final Object[][] NEWS = {{1, 1, "Server opens", 2, 0}, {2, 1, "Recharge rebate", 3, 2},
            {3, 1, "Daily login gift", 1, 1}, {4, 2, "Maintenance", 0, 0}};
    /** Feedback every account has sent, and the reply. */
    private static final String[][] FEEDBACK = {{"The game crashes on start", "Fixed in the next update"}};

    private JSONObject coupon(String path, Map<String, String> q, User u) throws Exception {
        if (path.equals("/sdk/coupon/take")) {
            String id = q.get("coupon_id");
            if (!java.util.Arrays.asList(COUPONS).contains(id)) {
                return fail("coupon does not exist");
            }
            if (!u.coupons.add(id)) {
                return fail("already claimed");
            }
            return reply(1, "claimed", new JSONObject());
        } else if (path.equals("/sdk/coupon/takeAll")) {
            int n = 0;
            for (String id : COUPONS) {
                if (u.coupons.add(id)) {
                    n++;
                }
            }
            return ok(obj("getCount", String.valueOf(n)));
        } else if (path.equals("/sdk/coupon/check")) {
            return ok(obj("exist_coupon", u.coupons.size() < COUPONS.length));
        }
        // mine by "type": 0 usable, 1 expired, 2 used by a paid order
        boolean mine = path.equals("/sdk/coupon/mine");
        JSONArray a = new JSONArray();
        for (int i = 0; i < COUPONS.length; i++) {
            boolean taken = u.coupons.contains(COUPONS[i]);
            long expire = started + (i + 1) * 7 * DAY;
            if (mine && !String.valueOf(couponState(u, i)).equals(q.get("type"))) {
                continue;
            }
            a.put(obj("id", COUPONS[i], "money", String.valueOf((i + 1) * 5), "reach_money", String.valueOf((i + 1) * 50),
                    "title", "Coupon " + (i + 1), "type", 1, "take_status", taken, "remain", taken ? 0 : 1,
                    "create_time", started, "expire_time", expire));
        }
        JSONObject data = page(a, q);
        data.put("hide_cwk", 0);
        return ok(data);
    }

    private long now() {
        return System.currentTimeMillis() / 1000 + clockOffset;
    }

    /** A coupon of the account: 0 usable, 1 expired, 2 used, -1 not claimed. */
    private int couponState(User u, int i) {
        if (!u.coupons.contains(COUPONS[i])) {
            return -1;
        }
        return usedCoupons.contains(u.id + ":" + COUPONS[i]) ? 2 : started + (i + 1) * 7 * DAY <= now() ? 1 : 0;
    }

    /** What an order costs after its coupon. */
    private static double due(Order o) {
        return o.amount - (o.coupon == null ? 0 : (java.util.Arrays.asList(COUPONS).indexOf(o.coupon) + 1) * 5);
    }

    private void paid(Order o) {
        o.paid = true;
        if (o.coupon != null) {
            usedCoupons.add(o.userId + ":" + o.coupon);
        }
    }

    /** Sign-ins claimed ("sign") or orders paid ("pay") by the account. */
    private int achieved(User u, String game) {
        int n = 0;
        if (game.equals("sign")) {
            for (String p : u.prizes) {
                n += p.endsWith(":0") ? 1 : 0;
            }
        } else {
            for (Order o : orders.values()) {
                n += o.paid && o.userId.equals(u.id) ? 1 : 0;
            }
        }
        return n;
    }

    /** The account's sub-account (a sub-account's own: itself), made on first use. */
    private User sub(User u) {
        User m = u.main == null ? u : u.main;
        String id = String.valueOf(Long.parseLong(m.id) * 10 + 1);
        if (!subs.containsKey(id)) {
            User s = new User();
            s.id = id;
            s.name = "xh_" + id;
            s.nickname = m.name + "-xh1";
            s.password = "";
            s.main = m;
            subs.put(id, s);
        }
        return subs.get(id);
    }

    private static String code(String cardId, User u) {
        return "GIFT-" + cardId + "-" + u.id;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** A plain page at an address handed out: its name, and for a rebate detail its order or rebate. */
    private synchronized String plainPage(String path, Map<String, String> q) {
        Order o = orders.get(q.get("id"));
        String text = o != null ? o.id + " " + String.format(java.util.Locale.US, "%.2f", o.amount) + (o.paid ? " paid" : " unpaid")
                : q.containsKey("id") ? "rebate " + q.get("id") : "";
        return "<html><body><h3>" + path + "</h3>" + text + "</body></html>";
    }

    /** The pay page: the order and its channels; buttons call the page's JS bridge "CLIENT". */
    private synchronized String payPage(Map<String, String> q) {
        Order o = orders.get(q.get("order_id"));
        String amount = o == null ? "" : String.format(java.util.Locale.US, "%.2f", due(o));
        String coupon = o == null || o.coupon == null ? "" : "<p>Coupon " + o.coupon + ": -" + String.format(java.util.Locale.US, "%.2f", o.amount - due(o)) + "</p>";
        return "<html><body><h3>" + amount + "</h3>" + coupon
                + "<button onclick=\"CLIENT.ptbPay()\">Platform coin</button>"
                + "<button onclick=\"location.href='alipays://platformapi/startApp?order_id=" + q.get("order_id") + "'\">Alipay</button>"
                + "<button onclick=\"CLIENT.queryOrder()\">Paid</button>"
                + "<button onclick=\"CLIENT.cancelPay()\">Cancel</button></body></html>";
    }
}
