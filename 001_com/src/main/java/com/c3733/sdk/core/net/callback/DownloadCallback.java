package com.c3733.sdk.core.net.callback;

/** Progress of a Downloader run, reported on the main thread. */
public abstract class DownloadCallback {
    public abstract void onStart();

    public abstract void onProgress(long total, long curr);

    public abstract void onSuccess();

    public abstract void onError(int code, String message);
}
