/*
 * Runs one selection for an ImageSelectListener kept in a static field: the caller sets it and
 * starts this activity, which calls onStart with itself, then forwards the result code and data
 * and finishes; if onStart throws, onSelectFailed is called instead.
 */
package com.game.sdk.core;

import android.content.Intent;
import android.os.Bundle;

public class SelectImageActivity extends BaseActivity {
    public static final int REQ_IMAGE = 1;
    public static final int REQ_FILE = 2;
    public static final int REQ_VIDEO = 3;
    private static ImageSelectListener listener;

    public static void setOnImageSelectListener(ImageSelectListener listener) {
        SelectImageActivity.listener = listener;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (listener != null) {
            listener.onResult(resultCode, data);
        }
        getActivity().finish();
        // Cleared after one result, so each listener serves a single selection.
        listener = null;
    }

    protected void onCreate(Bundle savedInstanceState) {
        try {
            if (listener != null) {
                listener.onStart(getActivity());
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onSelectFailed();
            }
            e.printStackTrace();
            getActivity().finish();
        }
    }
}
