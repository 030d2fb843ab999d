package com.quicksdk.apiadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Stand-in for the QuickSDK host's activity-lifecycle contract: the host forwards the game
 * activity's lifecycle to the channel adapter.
 */
public interface IActivityAdapter {
    void onApplicationInit(Context context);

    void onCreate(Activity context);

    void onStart(Activity context);

    void onResume(Activity context);

    void onPause(Activity context);

    void onStop(Activity context);

    void onRestart(Activity context);

    void onDestroy(Activity context);

    void onNewIntent(Intent intent);

    void onActivityResult(Activity context, int requestCode, int resultCode, Intent data);

    void startActivity(Intent intent);

    void startActivityForResult(Intent intent, int requestCode);

    void onConfigurationChanged(Configuration newConfig);

    void onWindowFocusChanged(boolean hasFocus);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    ClassLoader getClassLoader();

    Resources getResources();
}
