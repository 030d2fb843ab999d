/*
 * Shows an announcement dialog that pages through up to three notices taken from
 * ActivityDataCenter's coupon list, with a row of dots marking the current one. initData builds
 * the layout, initViews wires clicks and attaches a NoticePageListener to pager, and initListeners
 * fills the pages and dots. NoticePageListener writes the package-private fields selectedUrl,
 * notices and dotViews as the position changes, and linkView opens selectedUrl through
 * LaunchRouter. The ok button reports true to the NoticeCallback. The cancel button and the back
 * key dismiss without calling it. show() creates an AlertDialog once and reuses it.
 */
package com.c3733.sdk.core.widget.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c3733.sdk.core.adapter.ViewPagerAdapter;
import com.c3733.sdk.core.ui.base.ScaledRelativeLayout;
import com.c3733.sdk.core.ui.base.ViewFactory;
import com.c3733.sdk.core.net.bean.NoticeItem;
import com.c3733.sdk.core.model.ActivityDataCenter;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.reward.LaunchRouter;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.support.v4.d.S;
import com.sdk.core.ui.floatview.view.NoticeItemView;
import com.c3733.sdk.core.widget.CheckBoxView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint({"ResourceAsColor", "JavascriptInterface", "NewApi"})
public final class NoticeDialog extends ScaledRelativeLayout implements DialogInterface.OnKeyListener {

    private Dialog dialog;
    private NoticeCallback listener;

    private TextView titleView;
    private ImageView closeButton;

    private RelativeLayout contentLayout;

    private RelativeLayout footerLayout;

    private CheckBoxView agreeCheckBox;
    private Button okButton;
    private Button cancelButton;
    private TextView linkView;

    // Receives a ViewPagerAdapter of NoticeItemView pages in initListeners and the
    // NoticePageListener in initViews.
    private S pager;
    private LinearLayout dotsLayout;

    // URL of the notice currently shown. It starts at the first notice and is updated by
    // NoticePageListener; linkView opens it.
    String           selectedUrl;
    List<NoticeItem> notices;
    List<ImageView>  dotViews;
    // Kept separately so LaunchRouter is given the context this dialog was constructed with.
    private Context hostContext;

    public NoticeDialog(Context context) {
        super(context);
        this.hostContext = context;
    }

    // The dots are 18 by 18 units, so a 9-unit radius makes them circles. A selected dot is filled
    // green with a green stroke; any other dot is white with a grey 1-unit stroke.
    final void updateDot(boolean selected, ImageView view) {
        view.setBackgroundDrawable(DrawableFactory.roundedWithOptionalStroke(selected ? 0xff3cd279 : 0xffffffff, getPixelWith750(9), getPixelWith750(1),
                !selected ? 0xff666666 : 0xff3cd279));
    }

    // Tolerates a dialog that was never shown.
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final NoticeDialog setListener(NoticeCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected final void initViews() {
        closeButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        linkView.setOnClickListener(this);

        // Both the views and pager come from initData, which has to run first.
        pager.a(new NoticePageListener(this));
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected final void initData(Context context) {
        RelativeLayout container = new RelativeLayout(context);
        container.setPadding(getPixelWith750(10), getPixelWith750(10), getPixelWith750(10), getPixelWith750(10));
        // Rounded card with a 10-unit stroke and 10 units of padding, holding every part except
        // the header image.
        container.setBackgroundDrawable(DrawableFactory.roundedWithOptionalStroke(0xffffffff, getPixelWith750(30), getPixelWith750(10), 0xffffc281));

        LayoutParams topParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The 128-unit top margin leaves room for the 142-unit header, so the header overlaps the
        // card's top by 14 units. The header is added after the card, so it is drawn over it.
        topParams.topMargin = getPixelWith750(128);
        this.addView(container, topParams);

        ImageView header = ViewFactory.createImageView(context, "ic_notice_bg_top");
        // RelativeLayout rules refer to siblings by id, so each view that is used as an anchor
        // gets an id before any rule reads it.
        header.setId(header.hashCode());
        LayoutParams headerParams = new LayoutParams(getPixelWith750(616), getPixelWith750(142));
        headerParams.addRule(CENTER_HORIZONTAL);
        this.addView(header, headerParams);

        contentLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(contentLayout, contentParams);

        RelativeLayout titleLayout = new RelativeLayout(context);
        titleLayout.setId(titleLayout.hashCode());
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getPixelWith750(100));
        contentLayout.addView(titleLayout, titleLayoutParams);

        titleView = ViewFactory.createTextView(context, LocaleStrings.announcement, 0xff000000, Gravity.CENTER, true, getPixelWith750(36));
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        // The 80-unit padding on both sides keeps the centred title clear of the 80-unit close
        // button area on the right.
        titleView.setPadding(getPixelWith750(80), 0, getPixelWith750(80), 0);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        titleLayout.addView(titleView, titleParams);


        closeButton = ViewFactory.createImageView(context, "close");
        closeButton.setPadding(getPixelWith750(25), getPixelWith750(27), getPixelWith750(25), getPixelWith750(27));
        RelativeLayout.LayoutParams closeParams = new LayoutParams(getPixelWith750(80), getPixelWith750(80));
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeParams.addRule(CENTER_VERTICAL);
        closeParams.rightMargin = getPixelWith750(4);
        titleLayout.addView(closeButton, closeParams);
        // Hidden as built, so the branch in onClick that reports the checkbox is reachable only if
        // this becomes visible.
        closeButton.setVisibility(View.GONE);

        View topDevider = new View(context);
        topDevider.setBackgroundColor(0xffe5e5e5);
        LayoutParams tp = new LayoutParams(LayoutParams.MATCH_PARENT, getPixelWith750(1));
        tp.addRule(ALIGN_PARENT_BOTTOM);
        titleLayout.addView(topDevider, tp);

        footerLayout = new RelativeLayout(context);
        footerLayout.setId(footerLayout.hashCode());
        LayoutParams footerParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        footerParams.addRule(ALIGN_PARENT_BOTTOM);
        contentLayout.addView(footerLayout, footerParams);

        linkView = ViewFactory.createLabel(context, LocaleStrings.noticeLink, 0xffffffff, getPixelWith750(28));
        linkView.setId(linkView.hashCode());
        linkView.setBackgroundDrawable(DrawableFactory.solidRounded(0xff3cd279, getPixelWith750(10)));
        final RelativeLayout.LayoutParams linkParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // footerLayout's id was set earlier; without it the ABOVE rule would get View.NO_ID.
        linkParams.addRule(RelativeLayout.ABOVE, footerLayout.getId());
        linkParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        linkParams.topMargin = getPixelWith750(20);
        linkParams.bottomMargin = getPixelWith750(20);
        linkView.setPadding(getPixelWith750(30), getPixelWith750(15), getPixelWith750(30), getPixelWith750(15));
        contentLayout.addView(linkView, linkParams);

        pager = new S(context);
        pager.setId(pager.hashCode());
        pager.setBackgroundColor(0xffffffff);
        RelativeLayout.LayoutParams imgBgParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        final int margin = getPixelWith750(30);
        imgBgParams.leftMargin = margin;
        imgBgParams.rightMargin = margin;
        imgBgParams.topMargin = margin;
        imgBgParams.addRule(RelativeLayout.BELOW, titleLayout.getId());
        // Anchored below the title bar and above the link, so the pages fill the space between
        // them. linkView must already have its id here.
        imgBgParams.addRule(RelativeLayout.ABOVE, linkView.getId());
        contentLayout.addView(pager, imgBgParams);

        View split = new View(context);
        split.setBackgroundColor(0xffe5e5e5);
        footerLayout.addView(split, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, getPixelWith750(1)));

        agreeCheckBox = new CheckBoxView(context);
        agreeCheckBox.setPadding(getPixelWith750(20), getPixelWith750(20), getPixelWith750(20), getPixelWith750(20));
        agreeCheckBox.setSelected(false);
        agreeCheckBox.setText(LocaleStrings.noPromptToday);
        RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        checkParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        footerLayout.addView(agreeCheckBox, checkParams);
        // Hidden as built and starts unselected, so the close path would report false unless it is
        // shown and ticked.
        agreeCheckBox.setVisibility(View.GONE);

        okButton = new Button(context);
        okButton.setId(okButton.hashCode());
        okButton.setPadding(getPixelWith750(15), getPixelWith750(5), getPixelWith750(15), getPixelWith750(5));
        okButton.setTextColor(0xff333333);
        okButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPixelWith750(24));
        // Uses the same "no prompt today" text as the checkbox. Pressing it reports true to the
        // listener.
        okButton.setText(LocaleStrings.noPromptToday);
        okButton.setGravity(Gravity.CENTER);
        okButton.setBackgroundDrawable(DrawableFactory.grayPressedSelector(0xffe5e5e5, 0xffe5e5e5));
        RelativeLayout.LayoutParams okParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        okParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        okParams.addRule(CENTER_VERTICAL);
        okParams.rightMargin = getPixelWith750(20);
        footerLayout.addView(okButton, okParams);

        cancelButton = new Button(context);
        cancelButton.setPadding(getPixelWith750(15), getPixelWith750(5), getPixelWith750(15), getPixelWith750(5));
        cancelButton.setTextColor(0xff333333);
        cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getPixelWith750(24));
        cancelButton.setText(LocaleStrings.close);
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setBackgroundDrawable(DrawableFactory.grayPressedSelector(0xffe5e5e5, 0xffe5e5e5));
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Placed to the left of okButton, whose id was set above.
        cancelParams.addRule(RelativeLayout.LEFT_OF, okButton.getId());
        cancelParams.addRule(CENTER_VERTICAL);
        final int cancelMargin = getPixelWith750(15);
        cancelParams.topMargin = cancelMargin;
        cancelParams.bottomMargin = cancelMargin;
        cancelParams.rightMargin = getPixelWith750(20);
        footerLayout.addView(cancelButton, cancelParams);

        dotsLayout = new LinearLayout(context);
        dotsLayout.setId(dotsLayout.getId());
        RelativeLayout.LayoutParams pp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pp.leftMargin = getPixelWith750(50);
        dotsLayout.setOrientation(LinearLayout.HORIZONTAL);
        pp.addRule(RelativeLayout.CENTER_VERTICAL);
        // Holds one dot per notice, added by initListeners and vertically centred on the left of
        // the footer.
        footerLayout.addView(dotsLayout, pp);
    }

    public final void show() {
        if (null == dialog) {
            // Built once. Later calls reuse the same window and only reapply the keyboard
            // settings.
            dialog = new AlertDialog.Builder(getContext()).create();
            dialog.setCancelable(false);
            // Because the dialog is not cancelable, this listener is what lets the back key close
            // it.
            dialog.setOnKeyListener(this);
            dialog.show();
            // landscape comes from the base class and picks the 720-scaled size: 860 by 640 in
            // landscape, 622 by 880 otherwise.
            dialog.setContentView(this, new RelativeLayout.LayoutParams(landscape ? getPixelWith720(860) : getPixelWith720(622), landscape ? getPixelWith720(640) : getPixelWith720(880)));
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the window work with the soft keyboard, and
            // ADJUST_PAN pans the window instead of resizing it when the keyboard opens.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.getWindow().setGravity(Gravity.CENTER);

        } else {
            dialog.show();
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Override
    protected final void initListeners(Context context) {
        dotViews = new ArrayList<>();

        notices = ActivityDataCenter.getInstance().getCouponList();
        // Keeps at most the first three notices; for example, five notices give three pages and
        // three dots. subList returns a view backed by the list from ActivityDataCenter.
        if (notices != null && notices.size() > 3) {
            notices = notices.subList(0, 3);
        }

        // Requires at least one notice. The first page starts selected, matching the first dot
        // drawn as selected below.
        selectedUrl = notices.get(0).url;
        ViewPagerAdapter adapter = new ViewPagerAdapter();
        for (int i = 0; i < notices.size(); i++) {
            boolean first = i == 0;
            // dot
            final ImageView dotView = new ImageView(context);
            dotView.setId(dotView.hashCode());
            dotView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Only index 0 starts selected; NoticePageListener redraws all dots when the position
            // changes.
            updateDot(first, dotView);
            dotViews.add(dotView);

            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(getPixelWith750(18), getPixelWith750(18));
            dotParams.leftMargin = getPixelWith750(5);
            dotParams.rightMargin = getPixelWith750(5);
            dotsLayout.addView(dotView, dotParams);

            // add image
            String link = notices.get(i).url;
            // Each page is built from its notice's URL, and pages are added in the same order as
            // the dots so that indices line up.
            NoticeItemView itemView = new NoticeItemView(context, link, false);
            adapter.addView(itemView);
        }

        // A single notice needs no page indicator, so the dots row is hidden.
        dotsLayout.setVisibility(notices.size() > 1 ? View.VISIBLE : View.GONE);
        pager.a(adapter);
    }

    @Override
    public final void onClick(View view) {
        // Reports the checkbox state, then dismisses.
        if (view == closeButton) { // 关闭公告
            if (listener != null) {
                listener.onResult(agreeCheckBox.isSelected());
            }
            dismissDialog();

        } else if (view == linkView) {
            // Opens the URL of the page currently shown without closing the dialog.
            LaunchRouter.openActionUrl(hostContext, selectedUrl, "");

        } else if (view == cancelButton) {
            // Closes without notifying the listener.
            dismissDialog();

        } else if (view == okButton) {
            // Always reports true, then dismisses.
            if (listener != null) {
                listener.onResult(true);
            }

            dismissDialog();
        }
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean result = false;
        // Acts only on ACTION_DOWN of the back key and returns true to consume it. The matching
        // key-up and all other keys are left to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            dismissDialog();
            result = true;
        }

        return result;
    }
}
