package com.c3733.sdk.core.widget.dialog;

import android.text.TextUtils;
import android.view.View;

import com.c3733.sdk.core.res.LocaleStrings;

/**
 * Redraws the download dialog for its current state (0 ready, 1 started, 2 downloading, 3 done,
 * 4 failed), reading the dialog's fields when it runs.
 */
final class ProgressUpdater implements Runnable {

    private DownloadDialog owner;

    ProgressUpdater(DownloadDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (owner.state) {
            case 0:
                owner.messageView.setText(owner.messageText);
                break;
            case 1:
                owner.progress = 0;
                owner.progressBar.setProgress(0);
                owner.percentView.setText("0%");
                owner.messageView.setText(LocaleStrings.downloading);
                owner.cancelButton.setVisibility(View.GONE);
                owner.downloadButton.setVisibility(View.GONE);
                owner.progressContainer.setVisibility(View.VISIBLE);
                break;
            case 2:
                owner.progressBar.setProgress(owner.progress);
                owner.percentView.setText(owner.progress + "%"
                        + (TextUtils.isEmpty(owner.sizeText) ? "" : "(" + owner.sizeText + ")"));
                break;
            case 3:
                owner.messageView.setText(LocaleStrings.downloadComplete);
                owner.progressContainer.setVisibility(View.GONE);
                owner.downloadButton.setText(LocaleStrings.iKnow);
                owner.downloadButton.setVisibility(View.VISIBLE);
                break;
            case 4:
                owner.messageView.setText(LocaleStrings.downloadFailed);
                owner.progressContainer.setVisibility(View.GONE);
                owner.downloadButton.setText(LocaleStrings.redownload);
                owner.downloadButton.setVisibility(View.VISIBLE);
                owner.cancelButton.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
