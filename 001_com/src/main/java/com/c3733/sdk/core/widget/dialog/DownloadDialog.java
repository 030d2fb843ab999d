/*
 * Builds a white rounded card that offers to download a plugin archive, then drives that download
 * from its download button. The click handler resolves the URL and save path, deletes any stale
 * file and starts a Downloader. That Downloader's DownloadListener writes the shared state,
 * progress and sizeText fields back into this view. refreshProgress posts a ProgressUpdater onto
 * the message view so those fields are applied on the view's UI thread. The state field goes from
 * 0 (idle) to 1 (started) to 2 (receiving data) and ends at 3 (unpacked) or 4 (failed); a tap in
 * state 3 closes the dialog and a tap in state 0 or 4 starts the download again.
 */
package com.c3733.sdk.core.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.sdk.core.SdkConfig;
import com.c3733.sdk.core.net.Downloader;
import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.support.GameScriptLoader;
import com.c3733.sdk.core.support2.DrawableUtils;
import com.c3733.sdk.core.reward.DrawableFactory;
import com.c3733.sdk.core.view.BaseDialogView;
import com.c3733.sdk.core.ui.WidgetFactory;

import java.io.File;

public final class DownloadDialog extends BaseDialogView {

    private Dialog dialog;
    TextView messageView, downloadButton, cancelButton, percentView;
    /**
     * Download phase: 0 idle, 1 started, 2 receiving data, 3 unpacked, 4 failed; DownloadListener
     * writes it and onClick reads it.
     */
    int state = 0;
    ProgressBar progressBar;
    RelativeLayout progressContainer;
    /**
     * Formatted total size, filled once by the first progress callback.
     */
    String sizeText;
    /**
     * Percent done, 0 to 100, computed by DownloadListener.onProgress.
     */
    int progress;
    String messageText;

    /**
     * DownloadListener calls this after each event; posting through messageView queues the update
     * on the view's UI thread whatever thread calls it, and requests made before initViews has
     * built messageView are dropped.
     */
    final void refreshProgress() {
        if (messageView != null) {
            messageView.post(new ProgressUpdater(this));
        }
    }

    static int access$000(DownloadDialog dialog, float value) {
        return dialog.dpToPx(15f);
    }

    static int access$500(DownloadDialog dialog, float value) {
        return dialog.dpToPx(15f);
    }

    public DownloadDialog(Context context) {
        super(context);
    }

    @Override
    protected final void initListeners() {
        cancelButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
    }

    @Override
    protected final void initViews(Context context) {
        // Vertical column: title, message, then one row that holds the two buttons and a hidden
        // progress area.
        setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        this.setBackgroundDrawable(DrawableFactory.roundedSolid(Color.WHITE,
            dpToPx(12f)));
        TextView titleView = WidgetFactory.createTextViewFullSized(context,
            LocaleStrings.warmTip, 0xFF333333, Gravity.CENTER, true, dpToPx(16f));
        LayoutParams layoutParam4 =
            new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParam4.topMargin = dpToPx(30f);
        addView(titleView, layoutParam4);
        // A non-empty tip from SdkConfig replaces the default first-launch text.
        messageText = TextUtils.isEmpty(SdkConfig.getInstance().gameScriptSoZipTip) ?
            LocaleStrings.firstLaunchDownloadPlugin : SdkConfig.getInstance().gameScriptSoZipTip;
        messageView = WidgetFactory.createColoredTextView(context,
            messageText, Color.parseColor("#992F3338"), dpToPx(15f));
        LayoutParams layoutParam6 =
            new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Overrides the CENTER_HORIZONTAL set above, so the final gravity centers children both
        // ways.
        this.setGravity(Gravity.CENTER);
        layoutParam6.topMargin = dpToPx(25f);
        layoutParam6.leftMargin = dpToPx(20f);
        layoutParam6.rightMargin = dpToPx(20f);
        addView(messageView, layoutParam6);
        LinearLayout buttonLine = new LinearLayout(context);
        buttonLine.setOrientation(LinearLayout.HORIZONTAL);
        // The row has a fixed 40dp height, and the buttons and the progress area fill it; 48dp
        // above it separates it from the message.
        LayoutParams layoutParam14 = new LayoutParams(
            LayoutParams.MATCH_PARENT, dpToPx(40f));
        layoutParam14.setMargins(dpToPx(15f), dpToPx(48f), dpToPx(15f),
            dpToPx(20f));
        addView(buttonLine, layoutParam14);
        cancelButton = WidgetFactory.createTextView(context,
            LocaleStrings.downloadLater, 0xFF7D7D7D, dpToPx(20f));
        cancelButton.setBackgroundDrawable(DrawableFactory.roundedSolid(Color.parseColor("#F2F2F2"),
            dpToPx(20f)));
        cancelButton.setTextSize(15);
        LayoutParams layoutParam17 = new LayoutParams(0,
            LayoutParams.MATCH_PARENT);
        // Zero width plus weight 1 on both buttons splits the row evenly between cancel and
        // download, with a 17dp gap after cancel.
        layoutParam17.weight = 1;
        layoutParam17.rightMargin = dpToPx(17f);
        buttonLine.addView(cancelButton, layoutParam17);
        downloadButton = WidgetFactory.createButtonWithSize(context,
            dpToPx(20f), LocaleStrings.downloadNow,
            dpToPx(15f));
        LayoutParams layoutParam18 = new LayoutParams(0,
            LayoutParams.MATCH_PARENT);
        layoutParam18.weight = 1;
        buttonLine.addView(downloadButton, layoutParam18);
        // The progress container sits in the same row and starts GONE, so at first only the two
        // buttons take up the row.
        progressContainer = new RelativeLayout(context);
        LayoutParams layoutParam19 = new LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT);
        layoutParam19.leftMargin = dpToPx(15f);
        layoutParam19.rightMargin = dpToPx(15f);
        buttonLine.addView(progressContainer, layoutParam19);
        progressContainer.setVisibility(View.GONE);
        progressBar = WidgetFactory.createProgressBar(context, 0,
            Color.parseColor(
                "#1A000000"), dpToPx(20f));
        progressBar.setBackgroundDrawable(DrawableUtils.progressDrawable(
            dpToPx(20f)));
        LayoutParams layoutParam20 = new LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT);
        progressContainer.addView(progressBar,
            layoutParam20);
        // White percent label centered over the bar, starting at 0%.
        percentView = WidgetFactory.createTextViewFullSized(context,
            "0%", 0xFFFFFFFF, Gravity.CENTER, true, dpToPx(14f));
        RelativeLayout.LayoutParams param6 =
            new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        param6.addRule(RelativeLayout.CENTER_IN_PARENT);
        progressContainer.addView(percentView, param6);
        // Applies the current state once all views exist.
        refreshProgress();
    }

    @Override
    protected final void initData(Context context) {
    }

    /**
     * Builds the window on the first call and only re-shows it afterwards; with cancelable and
     * outside-touch cancel both off, only the dismiss calls in onClick close it.
     */
    public final void show() {
        if (dialog == null) {
            dialog = new SimpleDialog(getContext());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            int width = scalePixel(600);
            // The window is shown first, then this view becomes its content at scalePixel(600)
            // wide with wrapped height, then the fullscreen flag is added.
            dialog.setContentView(this, new LayoutParams(width,
                LayoutParams.WRAP_CONTENT));
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            dialog.show();
        }
    }

    @Override
    public final void onClick(View v) {
        // Cancel dismisses at any state; nothing here stops a download that has already started.
        if (v == cancelButton) {
            dialog.dismiss();
            return;
        }
        if (v == downloadButton) {
            // States 1 and 2 have no case, so taps during a download do nothing.
            switch (state) {
                case 0:
                case 4: {
                    Context context = getContext();
                    if (state == 1 || state == 2) {
                        break;
                    }
                    // State is set to 1 before the request starts, so a second tap cannot start a
                    // parallel download.
                    state = 1;
                    String url = SdkConfig.getInstance().gameScriptSoZipUrl;
                    // An empty configured URL falls back to GameScriptLoader's default.
                    if (TextUtils.isEmpty(url)) {
                        url = GameScriptLoader.downloadUrl;
                    }
                    GameScriptLoader.getInstance();
                    String dir = GameScriptLoader.getScriptDir(
                            context);
                    // The script directory and the temp zip name are joined directly, with no
                    // separator added here.
                    String savePath = dir + GameScriptLoader.tempZipName;
                    // Deletes any archive left by an earlier attempt so the download writes a
                    // fresh file; the result of delete is not checked.
                    new File(savePath).delete();
                    // The listener gets the same path so it can unzip what was saved.
                    new Downloader().download(savePath, url,
                        new com.c3733.sdk.core.widget.dialog.DownloadListener(this, savePath));
                    break;
                }
                // After a successful unpack the download button only closes the dialog.
                case 3:
                    dialog.dismiss();
                    break;
            }

        }
    }
}
