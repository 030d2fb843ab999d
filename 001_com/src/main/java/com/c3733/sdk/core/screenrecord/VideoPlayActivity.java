package com.c3733.sdk.core.screenrecord;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.game.sdk.core.BaseActivity;

/**
 * Plays the video at the "video_path" extra full screen (opened through SDKActivity), with the
 * standard play/pause controls.
 */
public class VideoPlayActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Activity activity = getActivity();
        String path = activity.getIntent().getStringExtra("video_path");
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        VideoView video = new VideoView(activity);
        root.addView(video, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
        activity.setContentView(root);
        video.setMediaController(new MediaController(activity));
        if (path != null) {
            video.setVideoURI(Uri.parse(path));
            video.start();
        }
    }
}
