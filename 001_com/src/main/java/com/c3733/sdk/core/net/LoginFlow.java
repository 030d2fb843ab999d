package com.c3733.sdk.core.net;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A login under way, read by LoginResponseCallback: who hears the outcome (listener, else callback)
 * and the request to resume with the new token once it succeeds.
 */
public class LoginFlow {

    public interface Listener {
        void onLoginSuccess();

        void onLoginFailure();
    }

    public interface Callback {
        void onError(int code, String msg);

        void onResponse(JsonResponse response);
    }

    /** A request that can be re-sent with changed parameters (a JSON object string). */
    public static final class Request {
        private final String url;
        private Map<String, String> params;
        ResponseCallback callback;

        Request(String url, Map<String, String> params) {
            this.url = url;
            this.params = params;
        }

        public String getUrl() {
            return url;
        }

        public String getParams() {
            return new JSONObject(params).toString();
        }

        public void setParams(String pack) throws JSONException {
            JSONObject json = new JSONObject(pack);
            params = new HashMap<String, String>();
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                params.put(key, json.getString(key));
            }
        }

        public void start() {
            new EncryptedRequestTask(url, params, callback).request();
        }
    }

    public Listener listener;
    public Callback callback;
    public Request request;
}
