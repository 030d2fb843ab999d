/*
 * Lifecycle adapter for the QuickSDK channel bridge: apart from onApplicationInit and onDestroy,
 * the callbacks only log, do nothing or return null. onApplicationInit stores the application
 * context in a static field and builds TAG from the quicksdk_channel_name config value. onDestroy
 * clears that context, so getResId works only between those two calls. Instances come from
 * getInstance, a lazily created holder singleton.
 */
package com.quicksdk.apiadapter.game3373;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;

public class ActivityAdapter implements IActivityAdapter {

	/**
	 * Empty until onApplicationInit runs; SdkAdapter copies it into its own tag when that class is
	 * initialized.
	 */
	public static String TAG = "";
	private static Context mContext;

	/**
	 * Looks up a resource id by name and type in the app's own package. It returns 0 when no such
	 * resource exists and throws NullPointerException when mContext is null, which is before init
	 * or after onDestroy.
	 */
	public static int getResId(String name, String defType) {
		return mContext.getResources().getIdentifier(name, defType,
				mContext.getPackageName());
	}

	@Override
	public void onApplicationInit(Context context) {
		mContext = context;
		TAG = "channel." + AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
		Log.i(TAG, "onApplicationInit");
	}

	@Override
	public void onCreate(Activity context) {
		Log.i(TAG, "onCreate");

	}

	@Override
	public void onStart(Activity context) {
		Log.i(TAG, "onStart");

	}

	@Override
	public void onResume(Activity context) {
		Log.i(TAG, "onResume");
	}

	@Override
	public void onPause(Activity context) {
		Log.i(TAG, "onPause");

	}

	@Override
	public void onStop(Activity context) {
		Log.i(TAG, "onStop");

	}

	@Override
	public void onRestart(Activity context) {
		Log.i(TAG, "onRestart");

	}

	@Override
	public void onDestroy(Activity context) {
		Log.i(TAG, "onDestroy");
		mContext = null;

	}

	@Override
	public void onNewIntent(Intent intent) {
		Log.i(TAG, "onNewIntent");

	}

	@Override
	public void onActivityResult(Activity context, int requestCode,
			int resultCode, Intent data) {
		Log.i(TAG, "onActivityResult");

	}

	/**
	 * The holder class is loaded only on the first getInstance call, which creates the single
	 * instance.
	 */
	private static class AdapterHolder {
		private static ActivityAdapter adapter = new ActivityAdapter();
	}

	public static ActivityAdapter getInstance() {
		return AdapterHolder.adapter;
	}

	@Override
	public void startActivity(Intent intent) {
		
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		
	}

	public void onRestoreInstanceState(Bundle savedInstanceState) {
		
	}

	public void onSaveInstanceState(Bundle outState) {
		
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

	}

	@Override
	public ClassLoader getClassLoader() {
		return null;
	}

	public void attachBaseContext(Context base) {
		
	}

	@Override
	public Resources getResources() {
		return null;
	}

}
