/*
 * Renders UpdateDialog's numeric state onto its views: 0 shows the update prompt, 1 resets
 * progress for a new download, 2 refreshes the percentage, 3 shows completion and 4 shows failure.
 * It reads state, message, progress and speedText from the owner and writes only the owner's
 * views, plus progress in state 1. Because it changes views, it must run on the thread that owns
 * them. Any state outside 0 to 4 leaves the views unchanged.
 */
package com.c3733.sdk.core.widget.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.c3733.sdk.core.res.LocaleStrings;

final class StateUpdater implements Runnable {

    private UpdateDialog owner;

    StateUpdater(UpdateDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Returns early when the owner's views have not been built yet.
        if (owner.titleView == null) {
            return;
        }

        switch (owner.state) {
            case 0: // 显示升级界面
                owner.titleView.setText(owner.message);
                owner.hintView.setVisibility(View.VISIBLE);
                owner.confirmButton.setVisibility(View.VISIBLE);
                owner.progressLayout.setVisibility(View.GONE);
                break;

            case 1: // 开始更新
                // Writes 0 back into the owner so later state-2 updates start from a clean value.
                owner.progress = 0;
                owner.percentText.setText("0%");
                owner.progressBar.setProgress(owner.progress);
                owner.titleView.setText(LocaleStrings.downloading);

                owner.hintView.setVisibility(View.GONE);
                owner.confirmButton.setVisibility(View.GONE);
                owner.progressLayout.setVisibility(View.VISIBLE);
                break;

            case 2: // 更新中
                // For example, progress 45 with speedText "1.2MB/s" shows "45%(1.2MB/s)", and an
                // empty speedText shows "45%".
                String speedTemp = TextUtils.isEmpty(owner.speedText) ? "" : "(" + owner.speedText + ")";
                owner.percentText.setText(owner.progress + "%" + speedTemp);
                owner.progressBar.setProgress(owner.progress);
                break;

            case 3: // 下载成功
                owner.titleView.setText(LocaleStrings.downloadComplete);

                owner.hintView.setVisibility(View.GONE);
                owner.confirmButton.setVisibility(View.VISIBLE);
                owner.confirmButton.setText(LocaleStrings.iKnow);
                owner.progressLayout.setVisibility(View.GONE);

                // Narrows the side margins to 15 units (720-scaled) while the button is relabeled
                // as an acknowledgement. The cast assumes the button sits in a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) owner.confirmButton.getLayoutParams();
                params.leftMargin = owner.getPixelWith720(15.0F);
                params.rightMargin = owner.getPixelWith720(15.0F);
                owner.confirmButton.setLayoutParams(params);
                break;

            case 4: // 下载失败
                owner.titleView.setText(LocaleStrings.downloadFailed);

                owner.hintView.setVisibility(View.VISIBLE);
                owner.confirmButton.setVisibility(View.VISIBLE);
                // The prompt stays visible and the button is relabeled so the user can start the
                // download again.
                owner.confirmButton.setText(LocaleStrings.redownload);
                owner.progressLayout.setVisibility(View.GONE);
                break;
        }
    }
}
