/*
 * Routes WebView file-chooser requests to SelectImageActivity. A FileChooserSelectListener
 * wrapping the WebView's callback is registered statically first, then the activity is launched
 * through LaunchRouter with the SDK's activity context, so the listener is in place before the
 * activity starts.
 */
package com.sdk.core.ui.floatview.view;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.c3733.sdk.GameSDK;
import com.game.sdk.core.SelectImageActivity;
import com.c3733.sdk.core.reward.LaunchRouter;

/**
 * 选择图片的WebChromeClient
 */
public class ChooseImageWebChromeClient extends WebChromeClient{

    @Override
    public boolean onShowFileChooser(WebView webView,
            ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        SelectImageActivity.setOnImageSelectListener(new FileChooserSelectListener(null, filePathCallback, fileChooserParams));
        LaunchRouter.startProxyActivity(GameSDK.defaultSDK().getActivityContext(), SelectImageActivity.class);
        // Returning true tells the WebView that its callback will be invoked later, here by the
        // registered listener.
        return true;
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // Single-Uri form of the same flow; the listener gets this callback in place of the array
        // one, and no chooser params.
        SelectImageActivity.setOnImageSelectListener(new FileChooserSelectListener(uploadMsg, null));
        LaunchRouter.startProxyActivity(GameSDK.defaultSDK().getActivityContext(), SelectImageActivity.class);
    }

}
