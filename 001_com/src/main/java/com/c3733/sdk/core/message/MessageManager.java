/*
 * Wraps the external MessageSDK behind a lazily created singleton. init must run first. Only when
 * StringUtils.isCloudMessageEnabled() is true does it record the activity's package name,
 * initialize MessageSDK and set initialized. Until then, every other call returns "" or null, or
 * does nothing. getFrom, getChannel and getUserInfo all read fields from one JSON config string,
 * which getConfigInfo2 fetches from MessageSDK and caches. Listeners and send calls are forwarded
 * to MessageSDK through adapter objects that also receive this manager.
 */
package com.c3733.sdk.core.message;

import android.text.TextUtils;

import com.c3733.sdk.GameSDK;
import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.message.model.UserInfo;
import com.c3733.sdk.core.res.LocaleStrings;
import com.cloudplay.messagesdk.MessageSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageManager{

    /**
     * volatile makes the double-checked locking in getInstance hand a fully constructed instance
     * to other threads.
     */
    private static volatile MessageManager instance=null;

    private String appKey = "YOUR_APP_KEY";

    private String configCache;
    private String packageName;
    private boolean hasReported;
    private boolean initialized=false;

    private MessageManager() {
    }

    public static MessageManager getInstance() {
        if (instance == null) {
            synchronized (MessageManager.class) {
                if (instance == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from creating two instances.
                    instance = new MessageManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取配置信息（json格式的字符串），结果会被缓存。
     */
    private String getConfigInfo2() {
        if(!initialized){
            return "";
        }
        // Only a non-empty string counts as cached. An empty or null reply from MessageSDK is
        // therefore requested again on the next call.
        if (TextUtils.isEmpty(configCache)) {
            configCache = MessageSDK.getInstance(packageName, appKey).getConfigInfo();
        }
        return configCache;
    }

    /**
     * 设置消息监听。
     */
    public final void setMessageListener(final MessageListener listener) {
        if(initialized){
            // Before init, the listener is dropped without notice, so this must be called after
            // init.
            MessageSDK.getInstance(packageName, appKey).setMessageHandler(new MessageHandlerAdapter(this,listener));
        }
    }

    public final void sendMessage2(String content,SendCallback callback){
        if(initialized){
            // Before init, nothing is sent and the callback is never invoked.
            MessageSDK.getInstance(packageName, appKey).sendMessage(content,new SendMessageAdapter(this,callback));
        }
    }
    public final void init(){
        if(StringUtils.isCloudMessageEnabled()) {
            // GameSDK's activity context must already be set when init runs.
            packageName = GameSDK.defaultSDK().getActivityContext().getPackageName();
            MessageSDK.init(packageName,appKey);
            initialized=true;
            // initialized has just been set to true, so this comes down to the isRunningCloud
            // check. The user sees LocaleStrings.notRunningOnCloud whenever MessageSDK reports
            // that it is not running on the cloud.
            if(!initialized?true:!MessageSDK.getInstance(packageName, appKey).isRunningCloud()){
                StringUtils.showMessage(LocaleStrings.notRunningOnCloud);
            }
        }
    }
    /**
     * 获取配置信息中的from字段
     */
    public final String getFrom() {
        if(!initialized){
            return "";
        }
        String from="";
        String configInfo=getConfigInfo2();
        try {
            if(!TextUtils.isEmpty(configInfo)) {
                JSONObject object = new JSONObject(configInfo);
                // optString returns "" when the key is missing, so a config without "from" yields
                // "".
                from = object.optString("from");
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return TextUtils.isEmpty(from)?"":from;
    }

    /**
     * 获取用户所属的渠道ID
     */
    public final String getChannel() {
        if(!initialized){
            return "";
        }
        String channel="";
        String configInfo=getConfigInfo2();
        try {
            if(!TextUtils.isEmpty(configInfo)) {
                JSONObject object = new JSONObject(configInfo);
                channel = object.optString("channel");
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
        return TextUtils.isEmpty(channel)?"":channel;
    }

    /**
     * 返回之前的标记，并将标记置为true
     */
    public final boolean checkAndMarkReported() {
        // The first call returns false and every later call returns true, so a caller can perform
        // a report once. The flag lives only in this object.
        boolean ret = hasReported;
        hasReported = true;
        return ret;
    }

    /**
     * 获取用户信息。
     * 当用户信息不存在的时候，返回null
     */
    public final UserInfo getUserInfo() {
        UserInfo userInfo = null;
        if(initialized) {
            String userId = "";
            String onceToken = "";
            String userName="";
            String userIcon="";
            String configInfo = getConfigInfo2();
            try {
                if (!TextUtils.isEmpty(configInfo)) {
                    JSONObject object = new JSONObject(configInfo);
                    userId = object.optString("userId");
                    onceToken = object.optString("onceToken");
                    userName = object.optString("userName");
                    userIcon=object.optString("userIcon");
                }
                // A user exists only when both userId and onceToken are non-empty, while name and
                // icon may be "". For example, {"userId":"7","onceToken":""} gives null.
                if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(onceToken)) {
                    userInfo = new UserInfo();
                    userInfo.setUserId(userId);
                    userInfo.setOnceToken(onceToken);
                    userInfo.setUserName(userName);
                    userInfo.setUserIcon(userIcon);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return userInfo;
    }

    public final void disconnect() {
        if(initialized) {
            // Before init, nothing is disconnected.
            MessageSDK.getInstance(packageName, appKey).disConnect();
        }
    }
}
