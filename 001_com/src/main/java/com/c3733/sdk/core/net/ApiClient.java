package com.c3733.sdk.core.net;

import android.content.Context;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.core.model.Account;
import com.c3733.sdk.core.model.ActivityDataCenter;
import com.c3733.sdk.core.model.UserInfo;
import com.c3733.sdk.core.reward.Logger;
import com.c3733.sdk.entity.MetaData;
import com.c3733.sdk.params.PayParams;
import com.c3733.sdk.params.RoleInfo;
import com.game.sdk.core.CoreApi;
import com.game.sdk.core.SdkConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Every server call of the SDK. Each builds its URL from ServerConfig and its parameters (the
 * player's token and the game's appid and game id go with each call), and runs an
 * EncryptedRequestTask whose reply reaches the callback on the main thread.
 */
public final class ApiClient {
    /** Set once the init config has arrived; the login dialog reads and clears it. */
    public static boolean initialized;

    private ApiClient() {
    }

    private static Map<String, String> params(String... kv) {
        Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    /** Adds what every call carries: the player's token, the game's appid and game id. */
    private static Map<String, String> common(Map<String, String> params) {
        Account user = CoreApi.getUserInfo();
        if (user != null && !params.containsKey("token")) {
            params.put("token", user.alias);
        }
        MetaData meta = GameSDK.defaultSDK().getMetaData();
        if (meta != null) {
            params.put("appid", String.valueOf(meta.appid));
        }
        String gameId = SdkConfig.getInstance().gameId;
        if (gameId != null && !gameId.isEmpty() && !params.containsKey("game_id")) {
            params.put("game_id", gameId);
        }
        return params;
    }

    private static void post(String path, Map<String, String> params, ResponseCallback cb) {
        new EncryptedRequestTask(ServerConfig.getInstance().getApiUrl() + path, common(params), cb).request();
    }

    private static String order(PayParams p) {
        return p == null ? null : p.order_id;
    }

    // ---- init, account, login ----

    public static void fetchInitConfig(final ResponseCallback cb) {
        post("sdk/init", params(), new ResponseCallback() {
            @Override
            public void onSuccess(JsonResponse response) {
                if (response.isSuccess()) {
                    initialized = true;
                }
                cb.onSuccess(response);
            }

            @Override
            public void onFailure(int code, String msg) {
                cb.onFailure(code, msg);
            }
        });
    }

    /** Name and password login; the raw reply (a: id, b: token, c: bound) goes to cb. */
    public static void login(String name, String password, final ResponseCallback cb) {
        LoginFlow flow = new LoginFlow();
        flow.request = new LoginFlow.Request(ServiceRecord.getLoginUrl(), common(params("username", name, "password", password)));
        flow.callback = new LoginFlow.Callback() {
            @Override
            public void onError(int code, String msg) {
                cb.onFailure(code, msg);
            }

            @Override
            public void onResponse(JsonResponse response) {
                cb.onSuccess(response);
            }
        };
        Account account = new Account();
        account.name = name;
        account.password = password;
        flow.request.callback = new LoginResponseCallback(flow, account);
        flow.request.start();
    }

    public static void register(String name, String password, ResponseCallback cb) {
        post("sdk/register", params("username", name, "password", password), cb);
    }

    public static void checkUnderagePop(boolean fromLogin, long playTime, ResponseCallback cb) {
        post("sdk/underage", params("from_login", fromLogin ? "1" : "0", "play_time", String.valueOf(playTime)), cb);
    }

    public static void checkAccount(String checkId, String androidId, String oaid, String guid, ResponseCallback cb) {
        post("sdk/checkAccount", params("check_id", checkId, "android_id", androidId, "oaid", oaid, "guid", guid), cb);
    }

    /** Claims the reward of a welfare task. */
    public static void checkAccount(int ruleId, ResponseCallback cb) {
        post("sdk/task/claim", params("rule_id", String.valueOf(ruleId)), cb);
    }

    public static void checkXiaohaoStatus(String subId, ResponseCallback cb) {
        post("sdk/xiaohao", params("xh_id", subId), cb);
    }

    public static void offlineSync(ResponseCallback cb) {
        post("sdk/offline", params(), cb);
    }

    public static void reportRoleInfo(RoleInfo role, ResponseCallback cb) {
        post("sdk/role", params("server_id", role.serverId, "server_name", role.serverName, "role_id", role.roleId,
                "role_name", role.roleName, "role_level", role.roleLevel), cb);
    }

    public static void fetchUserInfo(Context context, final ResponseCallback cb) {
        post("sdk/userInfo", params(), new ResponseCallback() {
            @Override
            public void onSuccess(JsonResponse response) {
                if (response.isSuccess()) {
                    UserInfo.parse(response.getData());
                }
                if (cb != null) {
                    cb.onSuccess(response);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (cb != null) {
                    cb.onFailure(code, msg);
                }
            }
        });
    }

    public static void certification(String realName, String idNumber, ResponseCallback cb) {
        post("sdk/certification", params("real_name", realName, "id_card", idNumber), cb);
    }

    public static void changeNickname(String nickname, ResponseCallback cb) {
        post("sdk/nickname", params("nickname", nickname), cb);
    }

    public static void hasMobile(String input, ResponseCallback cb) {
        post("sdk/hasMobile", params("username", input), cb);
    }

    public static void sendSms(String mobile, String countryCode, String type, boolean voice, ResponseCallback cb) {
        post("sdk/sms", params("mobile", mobile, "country_code", countryCode, "type", type, "voice", voice ? "1" : "0"), cb);
    }

    public static void resetPassword(String mobile, String username, String email, String code, String countryCode,
                                     String password, String oldPassword, String securityCode, ResponseCallback cb) {
        post("sdk/resetPassword", params("mobile", mobile, "username", username, "email", email, "code", code,
                "country_code", countryCode, "password", password, "old_password", oldPassword,
                "security_code", securityCode), cb);
    }

    // ---- pay ----

    public static void createOrder(PayParams p, ResponseCallback cb) {
        post("sdk/pay/create", params("amount", String.valueOf(p.amount), "order_id", p.order_id,
                "productname", p.productname), cb);
    }

    public static void queryOrder(PayParams p, ResponseCallback cb) {
        post("sdk/pay/query", params("order_id", order(p)), cb);
    }

    public static void submitPtbPay(PayParams p, ResponseCallback cb) {
        post("sdk/pay/ptb", params("order_id", order(p), "pay_params", p == null ? null : p.pay_params), cb);
    }

    // ---- data loaded after init ----

    public static void readGame() {
        post("sdk/game", params(), new ResponseCallback() {
            @Override
            public void onSuccess(JsonResponse response) {
                ActivityDataCenter.getInstance().loadDetail(response);
            }
        });
    }

    public static void getToutiao() {
        post("sdk/toutiao", params(), new ResponseCallback() {
            @Override
            public void onSuccess(JsonResponse response) {
                ActivityDataCenter.getInstance().loadCouponList(response);
            }
        });
    }

    public static void getNoticeSdk() {
        post("sdk/news/notice", params(), new ResponseCallback() {
            @Override
            public void onSuccess(JsonResponse response) {
                ActivityDataCenter.getInstance().loadNewsList(response);
            }
        });
    }

    public static void loadNotice(Context context) {
        post("sdk/notice", params(), new ResponseCallback() {
            @Override
            public void onSuccess(JsonResponse response) {
                Logger.debug("notice", response.getMessage());
            }
        });
    }

    public static void getGameClassId(String gameId, ResponseCallback cb) {
        post("sdk/game/classId", params("game_id", gameId), cb);
    }

    public static void getPopUp(int position, ResponseCallback cb) {
        post("sdk/popup", params("position", String.valueOf(position)), cb);
    }

    public static void getUnreadCount(ResponseCallback cb) {
        post("sdk/message/unread", params(), cb);
    }

    public static void getToolBox(ResponseCallback cb) {
        post("sdk/toolbox", params(), cb);
    }

    public static void getToolBoxNew(ResponseCallback cb) {
        post("sdk/toolbox/new", params(), cb);
    }

    public static void getSetUpInfo(ResponseCallback cb) {
        post("sdk/setup", params(), cb);
    }

    // ---- gifts and sign-in ----

    public static void getCardIndex(int page, ResponseCallback cb) {
        post("sdk/card/index", params("page", String.valueOf(page)), cb);
    }

    public static void getCardMine(int page, ResponseCallback cb) {
        post("sdk/card/mine", params("page", String.valueOf(page)), cb);
    }

    public static void getCard(String cardId, ResponseCallback cb) {
        post("sdk/card/get", params("card_id", cardId), cb);
    }

    public static void getGameAllCard(ResponseCallback cb) {
        post("sdk/card/all", params(), cb);
    }

    public static void getGameSignInInfo(int type, ResponseCallback cb) {
        post("sdk/sign/info", params("type", String.valueOf(type)), cb);
    }

    public static void getSignInPrize(int prizeId, int vip, ResponseCallback cb) {
        post("sdk/sign/prize", params("id", String.valueOf(prizeId), "vip", String.valueOf(vip)), cb);
    }

    // ---- coupons ----

    public static void getCouponMine(int type, int page, ResponseCallback cb) {
        post("sdk/coupon/mine", params("type", String.valueOf(type), "page", String.valueOf(page)), cb);
    }

    public static void getCouponSdk(int page, ResponseCallback cb) {
        post("sdk/coupon/list", params("page", String.valueOf(page)), cb);
    }

    public static void takeCoupon(String couponId, ResponseCallback cb) {
        post("sdk/coupon/take", params("coupon_id", couponId), cb);
    }

    public static void takeCouponByGameId(ResponseCallback cb) {
        post("sdk/coupon/takeAll", params(), cb);
    }

    public static void checkCouponGot(ResponseCallback cb) {
        post("sdk/coupon/check", params(), cb);
    }

    // ---- box pages ----

    public static void getRebateList(int type, int page, ResponseCallback cb) {
        post("sdk/rebate/list", params("type", String.valueOf(type), "page", String.valueOf(page)), cb);
    }

    public static void getFeedbackInform(int page, ResponseCallback cb) {
        post("sdk/feedback/list", params("page", String.valueOf(page)), cb);
    }

    public static void getGameNewsList(int page, int pageSize, int type, ResponseCallback cb) {
        post("sdk/news/list", params("page", String.valueOf(page), "pagesize", String.valueOf(pageSize),
                "type", String.valueOf(type)), cb);
    }

    public static void getOnHookList(int page, ResponseCallback cb) {
        post("sdk/onhook/list", params("page", String.valueOf(page)), cb);
    }

    // ---- welfare ----

    public static void getDayGoldTotal(ResponseCallback cb) {
        post("sdk/welfare/gold", params(), cb);
    }

    public static void getPropCardList(ResponseCallback cb) {
        post("sdk/welfare/props", params(), cb);
    }

    public static void getDaily(ResponseCallback cb) {
        post("sdk/task/daily", params(), cb);
    }

    public static void getAchievement(ResponseCallback cb) {
        post("sdk/task/achievement", params(), cb);
    }

    public static void getAchievementReward(String gameId, int missionLevel, ResponseCallback cb) {
        post("sdk/task/achievementReward", params("mission_game_id", gameId, "mission_level", String.valueOf(missionLevel)), cb);
    }

    public static void getNewcomer(ResponseCallback cb) {
        post("sdk/task/newcomer", params(), cb);
    }

    // ---- phone, token and sub-account logins, account settings (the login and account pages) ----

    /** Login with an SMS code (sendSms type "1"); the reply adds s1/s2 for the later phoneLogin. */
    public static void smsLogin(String mobile, String code, String countryCode, ResponseCallback cb) {
        post("sdk/smsLogin", params("mobile", mobile, "code", code, "country_code", countryCode), cb);
    }

    public static void phoneLogin(String mobile, String countryCode, String s1, String s2, ResponseCallback cb) {
        post("sdk/phoneLogin", params("mobile", mobile, "country_code", countryCode, "s1", s1, "s2", s2), cb);
    }

    public static void tokenLogin(String username, String token, ResponseCallback cb) {
        post("sdk/tokenLogin", params("username", username, "token", token), cb);
    }

    public static void sendEmail(String email, String type, ResponseCallback cb) {
        post("sdk/email", params("email", email, "type", type), cb);
    }

    public static void getXiaohaoList(ResponseCallback cb) {
        post("sdk/xiaohao/list", params(), cb);
    }

    public static void bindPhone(String mobile, String code, String countryCode, ResponseCallback cb) {
        post("sdk/bindPhone", params("mobile", mobile, "code", code, "country_code", countryCode), cb);
    }

    public static void setSecurity(int questionId, String answer, ResponseCallback cb) {
        post("sdk/security", params("question_id", String.valueOf(questionId), "answer", answer), cb);
    }
}
