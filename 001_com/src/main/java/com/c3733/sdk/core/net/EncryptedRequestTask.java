/*
 * Sends a request whose parameters go in the URL query string, runs it on the HttpRequestTask
 * thread, and routes results through a ResponseDispatcher wrapping the caller's ResponseCallback.
 * The URL is fixed in the constructor, so parameters must be complete before construction.
 * request() then checks connectivity and either starts the thread or answers at once. On a 200
 * reply, onSuccess maps special response codes to dialogs and hands anything else to the
 * dispatcher.
 */
package com.c3733.sdk.core.net;

import android.os.Handler;
import android.os.Looper;

import com.c3733.sdk.GameSDK;
import com.game.sdk.core.SdkConfig;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.AccountSwitchInfo;
import com.c3733.sdk.core.reward.LoadingDialogs;
import com.c3733.sdk.core.reward.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 带返回信息处理的request
 *
 */
public final class EncryptedRequestTask extends HttpRequestTask {
    private Map<String, String> params;
    /**
     * Package-visible so the dialog tasks can report through the same callback.
     */
    ResponseDispatcher dispatcher;

    public EncryptedRequestTask(String endpoint, Map<String, String> param, ResponseCallback callback) {
        this.url = endpoint;
        this.params = param;
        dispatcher = new ResponseDispatcher(callback);

        // Seconds are converted to milliseconds, e.g. 10 becomes 10000; 0 or less keeps the 5000
        // ms default.
        if (SdkConfig.getInstance().timeoutSecond > 0)
            setTimeout(SdkConfig.getInstance().timeoutSecond * 1000);
        setContentType("application/json");

        // A non-null map is the caller's own and is modified by the "from" default below.
        if (params == null)
            params = new HashMap<String, String>();

        // 新建参数传来源
        if (!params.containsKey("from")) {
            params.put("from", "3");
        }

        // append the non-null params as a query string
        Set<String> keys = params.keySet();
        StringBuilder builder = new StringBuilder();
        builder.append("?");
        boolean isFirst = true;
        for (String key : keys) {
            String value = params.get(key);
            // Null values are skipped without leaving a stray separator, and keys follow the map's
            // iteration order.
            if (value == null)
                continue;
            if (!isFirst)
                builder.append("&");
            else
                isFirst = false;
            builder.append(key).append("=").append(URLEncoder.encode(value));
        }
        url = url + builder.toString();
    }

    @Override
    protected final String readStream(InputStream is) throws IOException {
        // Stores the full URL, query included, on the dispatcher before reading, so it is set by
        // the time onSuccess dispatches.
        dispatcher.setUrl(url);
        return super.readStream(is);
    }

    @Override
    protected final void onError(int code, String msg) {
        Logger.warn("onError", "code:" + code +",msg:" + msg);
        dispatcher.dispatchError(code, msg);
    }

    @Override
    protected final HttpURLConnection openConnection(String url) throws IOException {
        HttpURLConnection conn = super.openConnection(url);
        conn.addRequestProperty("User-Agent", "u.3733.com");
        return conn;
    }

    /**
     * 开始请求
     */
    public final void request() {
        boolean available = AccountSwitchInfo.isNetworkAvailable(GameSDK.defaultSDK().getContext());
        // Offline, no thread starts; the callback gets a response holding only the check-network
        // message.
        if (!available) {
            Logger.error("network not avaliable!!");
            JsonResponse response = new JsonResponse();
            response.setMessage(LocaleStrings.checkNetwork);
            dispatcher.dispatchResponse(response);
        }
        if (available) {
            Logger.debug("get");
            // No body is written, since getBody returns null here; all parameters travel in the
            // URL.
            setMethod("POST");
            start();
        }
    }

    @Override
    protected final void onSuccess(String response) {
        JsonResponse json = new JsonResponse(response);
        // The -9 and -30 tasks end by dispatching an error with this code, while the -2/-3 and -8
        // tasks only show UI.
        switch (json.getCode()) {
            case -2:
            case -3:
                LoadingDialogs.dismiss();
                new Handler(Looper.getMainLooper()).post(new LoginExpiredDialogTask(this, json.getCode()));
                break;
            case -9:
                dispatcher.post(new RealNameDialogTask(this, json));
                break;
            case -8:
                new Handler(Looper.getMainLooper()).post(new PayConfirmTask(this));
                break;
            case -30:
                dispatcher.post(new ErrorPopupTask(this, json));
                break;
            default:
                dispatcher.dispatchSuccess(response);
                break;
        }

    }


}
