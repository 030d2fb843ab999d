package com.game.sdk.core;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.c3733.sdk.core.support.DebugSettings;
import com.c3733.sdk.core.support2.SdkLog;

/**
 * Debug page for official accounts (opened from the user card through SDKActivity): shows the
 * core version and game id, switches SDK logging and sets the tracking debug value.
 */
public final class DebugActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final Activity activity = getActivity();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = StringUtils.dpToPx(activity, 16);
        root.setPadding(pad, pad, pad, pad);

        TextView info = new TextView(activity);
        info.setText("core " + SdkVersion.getInstance().versionName + " (" + SdkVersion.getInstance().versionCode
                + ")\ngameId " + SdkConfig.getInstance().gameId);
        root.addView(info);

        CheckBox log = new CheckBox(activity);
        log.setText("log");
        log.setChecked(SdkConfig.isDebugShowLog());
        log.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SdkConfig.setDebugShowLog(isChecked);
                SdkLog.enabled = isChecked;
            }
        });
        root.addView(log);

        final EditText value = new EditText(activity);
        value.setHint("debug value");
        value.setText(DebugSettings.getInstance().getDebugValue());
        root.addView(value);

        Button save = new Button(activity);
        save.setText("OK");
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugSettings.getInstance().setDebugValue(value.getText().toString().trim());
                activity.finish();
            }
        });
        root.addView(save);

        ScrollView scroll = new ScrollView(activity);
        scroll.addView(root);
        activity.setContentView(scroll);
    }
}
