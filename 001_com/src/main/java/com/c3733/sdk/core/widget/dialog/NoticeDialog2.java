package com.c3733.sdk.core.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.c3733.sdk.core.model.ActivityDataCenter;
import com.c3733.sdk.core.model.NewsItem;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Activities notice: the first three available activities, each opening its page; "don't show
 * today" reports true to the listener, "ok" false.
 */
public final class NoticeDialog2 extends ScaledRelativeLayout {
    private AlertDialog dialog;
    private OnNoticeActionListener listener;
    // Filled by initData, which the super constructor runs before field initializers would.
    List<TextView> itemViews;
    List<NewsItem> items;
    Button okButton;
    Button todayButton;

    public NoticeDialog2(Context context) {
        super(context);
    }

    public final NoticeDialog2 setListener(OnNoticeActionListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected final void initData(Context context) {
        LinearLayout card = ViewFactory.addDialogCard(this, LocaleStrings.hotActivity, 622, 36, 100);

        itemViews = new ArrayList<>();
        items = new ArrayList<>();
        List<NewsItem> news = ActivityDataCenter.getInstance().getAvailableNews();
        for (int i = 0; news != null && i < news.size() && i < 3; i++) {
            NewsItem item = news.get(i);
            TextView row = ViewFactory.createTextView(context, item.title, 0xff333333, Gravity.LEFT, false, getPixelWith750(28));
            row.setPadding(getPixelWith750(40), getPixelWith750(20), getPixelWith750(40), getPixelWith750(20));
            card.addView(row, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            items.add(item);
            itemViews.add(row);
        }

        Button[] buttons = ViewFactory.addDialogButtons(this, card, 20, LocaleStrings.noPromptToday, LocaleStrings.iKnow);
        todayButton = buttons[0];
        okButton = buttons[1];
    }

    @Override
    protected final void initListeners(Context context) {
    }

    @Override
    protected final void initViews() {
        okButton.setOnClickListener(this);
        todayButton.setOnClickListener(this);
        for (TextView row : itemViews) {
            row.setOnClickListener(this);
        }
    }

    public final void show() {
        dialog = new AlertDialog.Builder(getContext()).create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.setContentView(this);
    }

    @Override
    public final void onClick(View v) {
        int index = itemViews.indexOf(v);
        if (index >= 0) {
            String url = items.get(index).titleUrl;
            if (!TextUtils.isEmpty(url)) {
                LaunchRouter.openActionUrl(getContext(), url, "");
            }
            return;
        }
        dialog.dismiss();
        if (listener != null) {
            listener.onResult(v == todayButton);
        }
    }
}
