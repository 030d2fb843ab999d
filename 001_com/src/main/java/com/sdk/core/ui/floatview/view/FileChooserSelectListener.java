package com.sdk.core.ui.floatview.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.game.sdk.core.ImageSelectListener;

/**
 * Runs a web page's file chooser through SelectImageActivity: picks an image and answers the
 * page's callback (the single-Uri one of old WebViews, or the Uri[] one), with null on cancel.
 */
final class FileChooserSelectListener implements ImageSelectListener {
    static final int REQUEST_CODE = 1;

    private final ValueCallback<Uri> singleCallback;
    private final ValueCallback<Uri[]> multiCallback;
    private final WebChromeClient.FileChooserParams params;

    FileChooserSelectListener(ValueCallback<Uri> singleCallback, ValueCallback<Uri[]> multiCallback) {
        this(singleCallback, multiCallback, null);
    }

    FileChooserSelectListener(ValueCallback<Uri> singleCallback, ValueCallback<Uri[]> multiCallback,
                              WebChromeClient.FileChooserParams params) {
        this.singleCallback = singleCallback;
        this.multiCallback = multiCallback;
        this.params = params;
    }

    @Override
    public final void onStart(Activity activity) {
        Intent intent = params != null ? params.createIntent() : null;
        if (intent == null) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
        }
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public final void onResult(int resultCode, Intent data) {
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        deliver(uri);
    }

    @Override
    public final void onSelectFailed() {
        deliver(null);
    }

    private void deliver(Uri uri) {
        if (singleCallback != null) {
            singleCallback.onReceiveValue(uri);
        }
        if (multiCallback != null) {
            multiCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        }
    }
}
