/*
 * Bridges QuickSDK's init and exit requests to GameSDK and reports each outcome back through
 * QuickSDK's init and exit notifiers. init routes GameSDK logout notices to UserAdapter and
 * reports success right away. exit hands the decision to GameSDK's exit listener, where leaving
 * maps to success and returning to the game maps to failure. Any exception thrown while starting
 * either call is reported to ExCollector and then turned into a failure callback.
 */
package com.quicksdk.apiadapter.game3373;

import android.app.Activity;
import android.util.Log;

import com.c3733.sdk.GameSDK;
import com.c3733.sdk.listener.OnExitListener;
import com.c3733.sdk.listener.OnLogoutNotifyListener;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {

    /**
     * Copied once when this class is initialized, so it stays empty if that happens before
     * ActivityAdapter.onApplicationInit sets TAG.
     */
    private static String tag = ActivityAdapter.TAG;
    private boolean channelHasExitDialog = true;
    
    @Override
    public void init(Activity context) {
        Log.d(tag, "init1");
        try {
			GameSDK.defaultSDK().registerOnLogoutNotifyListener(new OnLogoutNotifyListener() {
				@Override
				public void onLogout() {
					UserAdapter.getInstance().logoutSuccessed();
				}
			});
            // Success is signalled as soon as the listener is registered; init does not wait on
            // any GameSDK callback.
            this.initSuccessed();
        } catch (Exception ex) {
            ExCollector.reportError(ex, ExNode.INIT);
            this.initFailed(ex);
        }
    }

    @Override
    public void exit(final Activity context) {
        Log.d(tag, "exit");
        try {
        	GameSDK.defaultSDK().exit(context, new OnExitListener() {
				@Override
				public void onExit() {
					SdkAdapter.this.exitSuccessed();
				}

				@Override
				public void onBackGame() {
					// Cancelling the exit is reported to QuickSDK as an exit failure with the
					// message onBackGame.
					SdkAdapter.this.exitFailed("onBackGame");
				}
			});
        } catch (Exception ex) {
            ExCollector.reportError(ex, ExNode.EXIT);
            this.exitFailed(ex);
        }
    }
    
    @Override
    public void checkUpdate(Activity context) {}

    @Override
    public boolean isShowExitDialog() {
        // Always true, since this field is never reassigned here.
        return channelHasExitDialog;
    }

    @Override
    public String getSdkSubVersion() {
        return "9";
    }

    @Override
    public String getChannelSdkVersion() {
        return "424";
    }


    public void initSuccessed() {
        Log.d(tag, "init successed");
        // Every notify method checks for a registered notifier first, so without one the outcome
        // is only logged.
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            QuickSDK.getInstance().getInitNotifier().onSuccess();
        }
    }

    public void initFailed(Throwable ex) {
        Log.e(tag, "init failed");
        printThrowableInfo(ex);
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            // The message comes from getMessage and may be null, unlike in the String overload,
            // which replaces null with an empty string.
            QuickSDK.getInstance().getInitNotifier().onFailed(ex.getMessage(), "");
        }
    }

    public void initFailed(String content) {
        Log.e(tag, "init failed:" + content);
        if (QuickSDK.getInstance().getInitNotifier() != null) {
            if (content == null) {
                content = "";
            }
            QuickSDK.getInstance().getInitNotifier().onFailed(content, "");
        }
    }


    public void exitSuccessed() {
        Log.d(tag, "exit successed");
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onSuccess();
        }
    }

    public void exitFailed(Throwable ex) {
        Log.e(tag, "exit failed");
        printThrowableInfo(ex);
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            QuickSDK.getInstance().getExitNotifier().onFailed(ex.getMessage(), "");
        }
    }

    public void exitFailed(String content) {
        Log.e(tag, "exit failed :" + content);
        if (QuickSDK.getInstance().getExitNotifier() != null) {
            if (content == null) {
                content = "";
            }
            QuickSDK.getInstance().getExitNotifier().onFailed(content, "");
        }
    }


    public static void printThrowableInfo(Throwable ex) {
        Log.e(tag, "====printThrowableInfo begin====");
        // The stack trace is rendered into a string so it can be logged in one call between the
        // begin and end markers.
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        ex.printStackTrace(printWriter);
        String info = stringWriter.toString();
        Log.e(tag, info);
        Log.e(tag, "====printThrowableInfo end====");
    }


    private static class AdapterHolder {
        private static SdkAdapter adapter = new SdkAdapter();
    }

    public static SdkAdapter getInstance() {
        return AdapterHolder.adapter;
    }
}
