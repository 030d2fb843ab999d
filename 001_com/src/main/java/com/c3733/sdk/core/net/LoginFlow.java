package com.c3733.sdk.core.net;

import java.util.HashMap;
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

    /** A request that can be re-sent with changed parameters ("k=v&k=v"). */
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
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    sb.append(sb.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(e.getValue());
                }
            }
            return sb.toString();
        }

        public void setParams(String pack) {
            params = new HashMap<String, String>();
            for (String pair : pack.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    params.put(pair.substring(0, i), pair.substring(i + 1));
                }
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
