/*
 * Gathers the app and device identity that the SDK sends with requests. A lazily built singleton
 * reads app id, agent id, client id and key from the SDK metadata and lets a channel name from the
 * package replace the agent id. It also takes the app signature and a package name. Device id and
 * phone data are added to deviceInfo on a later getInstance call, once the user has agreed. The
 * static helpers build LinearLayouts from item providers and use no instance state.
 */
package com.c3733.sdk.core.reward;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.entity.MetaData;
import com.c3733.sdk.utils.PreferenceHelper;
import com.game.sdk.core.SdkConfig;
import com.game.sdk.core.StringUtils;
import com.c3733.sdk.core.model.UserAgentInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class DeviceInfoCollector {

    private static DeviceInfoCollector instance;

    /**
     * Holds 68 characters: digits 0 to 9, a to z, A to Z, then six symbols, in that order.
     */
    public char[] alphabet;
    private byte[] keyBytes;
    private byte[] secret;

    public String appId;
    public String agentId;
    public String clientId;
    public String clientKey;
    public String sign;
    private String fallbackId = "-1";
    /**
     * Set when a channel name replaced the agent id from the metadata.
     */
    private boolean fallbackUsed;

    public String packageName;
    public int pageSize = 10;

    public String versionName = "1.0";
    public UserAgentInfo deviceInfo = new UserAgentInfo();
    public String configPath = null;

    private DeviceInfoCollector(Context context) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            sb.append(i);
            // At i == 7 the builder holds "01234567", so keyBytes gets those eight digits; the
            // loop goes on to 9 for the alphabet.
            if (i == 7) {
                keyBytes = sb.toString().getBytes();
            }
        }
        for (int i = 'a'; i < 'a' + 26; i++) {
            sb.append((char) i);
        }
        for (int i = 'A'; i < 'A' + 26; i++) {
            sb.append((char) i);
        }
        sb.append("*!/+=#");
        alphabet = sb.toString().toCharArray();
        secret = "YOUR_SECRET_KEY".getBytes();

        String channelId = LaunchRouter.getChannelName(context);
        MetaData metaData = GameSDK.defaultSDK().getMetaData();
        // Without metadata, appId, agentId, clientId and clientKey stay null, except that a
        // channel name still sets agentId.
        if (metaData != null ){
            // An appid of 0 becomes "-1"; any other value, e.g. 1024, becomes "1024".
            appId = (metaData.appid == 0 ? "-1" : metaData.appid) + "";
            agentId = metaData.agentid;
            clientId = metaData.clientId+"";
            clientKey = metaData.clientKey;
        }
        // a channel id from the package overrides the agent id of the metadata
        if (!StringUtils.isEmpty(channelId)) {
            fallbackUsed = true;
            agentId = channelId;
        }
        sign = AppInfo.getSignature(context, context.getPackageName());


        // A package name stored under sdk_config/pkg_name wins, and the real package name is only
        // the default.
        packageName = PreferenceHelper.readString(context, "sdk_config", "pkg_name", context.getPackageName());
    }

    /**
     * Makes a centered LinearLayout with the given orientation and adds each provider's item in
     * order; a null array or null provider is skipped, and an item without params gets the
     * layout's default params.
     */
    public static LinearLayout buildLinearLayout(Context context, int orientation, LinearItemProvider... linearItemProviders) {
        LinearLayout ll = new LinearLayout(context);
        // The hash code serves as the view id, so the layout has an id without a resource.
        ll.setId(ll.hashCode());
        ll.setOrientation(orientation);
        ll.setGravity(Gravity.CENTER);
        if (linearItemProviders != null) {
            for (LinearItemProvider itemProvider : linearItemProviders) {
                if (itemProvider != null) {
                    LinearItem linearItem = itemProvider.createItem();
                    if (linearItem.getParams() != null) {
                        ll.addView(linearItem.getView(), linearItem.getParams());
                    } else {
                        ll.addView(linearItem.getView());
                    }
                }
            }
        }
        return ll;
    }

    public static LinearLayout buildHorizontal(Context context, LinearItemProvider... linearItemProviders) {
        return buildLinearLayout(context, LinearLayout.HORIZONTAL, linearItemProviders);
    }

    public static DeviceInfoCollector getInstance() {
        // Built on first use with the SDK context; the agreement check below runs on each call
        // until the device data is read.
        if (instance == null) {
            instance = new DeviceInfoCollector(GameSDK.defaultSDK().getContext());
        }
        // device data is read only once, and only after the user agreed
        if (instance.deviceInfo != null && !instance.deviceInfo.enabled && SdkConfig.isAgreeAgreement()) {
            UserAgentInfo info = instance.deviceInfo;
            Context context = GameSDK.defaultSDK().getContext();
            // Set before reading, so later calls skip this block even when the reads below fail.
            info.enabled = true;
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                // A missing TelephonyManager or a thrown exception, such as a SecurityException
                // without permission, leaves an empty device id.
                info.deviceId = tm == null ? "" : tm.getDeviceId();
            } catch (Exception e) {
                Logger.logError(e);
                info.deviceId = "";
            }
            try {
                // Stored as number, then "||android", then the OS release, e.g. "||android13" when
                // there is no TelephonyManager.
                info.phoneInfo = (tm == null ? "" : tm.getLine1Number()) + "||android" + Build.VERSION.RELEASE;
            } catch (Exception e) {
                Logger.logError(e);
                info.phoneInfo = "||android" + Build.VERSION.RELEASE;
            }
        }
        return instance;
    }

    /**
     * Same adding rules as buildLinearLayout, for a layout that already exists; its orientation
     * and gravity stay as they are.
     */
    public static void addItems(LinearLayout ll, LinearItemProvider... linearItemProviders) {
        if (linearItemProviders != null) {
            for (LinearItemProvider itemProvider : linearItemProviders) {
                if (itemProvider != null) {
                    LinearItem linearItem = itemProvider.createItem();
                    if (linearItem.getParams() != null) {
                        ll.addView(linearItem.getView(), linearItem.getParams());
                    } else {
                        ll.addView(linearItem.getView());
                    }
                }
            }
        }
    }

    public static LinearLayout buildVertical(Context context, LinearItemProvider... linearItemProviders) {
        return buildLinearLayout(context, LinearLayout.VERTICAL, linearItemProviders);
    }

    /**
     * Joins appId, agentid, clientId, clientKey and sign as key=value pairs with &, values
     * unencoded, so a null field shows up as "null".
     */
    public String toQueryString() {
        return new StringBuilder()
                .append("appId").append("=").append(appId).append("&")
                .append("agentid").append("=").append(agentId).append("&")
                .append("clientId").append("=").append(clientId).append("&")
                .append("clientKey").append("=").append(clientKey).append("&")
                .append("sign").append("=").append(sign).toString();
    }

    @Override
    public String toString() {
        // Lists the declared instance fields by reflection as name:value lines. An exception stops the
        // listing and keeps the lines built so far.
        StringBuilder sb = new StringBuilder();
        // Only fields declared in the runtime class are listed, none from superclasses.
        Field[] fields = this.getClass().getDeclaredFields();
        if (fields != null && fields.length > 0) {
            try {
                for (Field field : fields) {
                    // the static singleton field would print this object again, endlessly
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    String name = field.getName();
                    sb.append(name).append(":").append(field.get(this)).append("\n");
                }
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
        return sb.toString();
    }
}
