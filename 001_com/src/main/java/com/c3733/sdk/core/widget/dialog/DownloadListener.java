/*
 * Download callback that writes each event into the DownloadDialog's state, progress and sizeText
 * fields and then asks the dialog to refresh. On success it unzips the saved archive and sets the
 * final state to 3 or 4 from the unzip result.
 */
package com.c3733.sdk.core.widget.dialog;

import android.text.TextUtils;

import com.c3733.sdk.core.net.callback.DownloadCallback;
import com.c3733.sdk.core.support.GameScriptLoader;
import com.c3733.sdk.core.reward.FileUtils;

import java.io.File;

final class DownloadListener extends DownloadCallback {

    private DownloadDialog owner;
    private String savePath;

    DownloadListener(DownloadDialog owner, String savePath) {
        this.owner = owner;
        this.savePath = savePath;
    }

    @Override
    public final void onStart() {
        owner.state = 1;
        owner.refreshProgress();
    }

    @Override
    public final void onError(int code, String message) {
        owner.state = 4;
        owner.refreshProgress();
    }

    @Override
    public final void onProgress(long total, long curr) {
        // sizeText is filled only once, on the first progress event.
        if (owner.state != 2 && TextUtils.isEmpty(
                owner.sizeText)) {
            owner.sizeText = FileUtils.formatSize(total,
                    "#.0");
        }
        owner.state = 2;
        // Multiplying before dividing keeps whole percents in long arithmetic: 500000 of 2000000
        // bytes gives 50000000 / 2000000 = 25.
        owner.progress = (int) ((curr * 100) / total);
        owner.refreshProgress();
    }

    @Override
    public final void onSuccess() {
        File saveFile = new File(savePath);
        // A failed unzip counts as a failed download (state 4), so the button can retry.
        if (FileUtils.unzip(saveFile, GameScriptLoader.zipName)) {
            owner.state = 3;
        } else {
            owner.state = 4;
        }
        owner.refreshProgress();
    }
}
