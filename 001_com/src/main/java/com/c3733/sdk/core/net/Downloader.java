package com.c3733.sdk.core.net;

import android.os.Handler;
import android.os.Looper;

import com.c3733.sdk.core.net.callback.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads one URL to a file on its own thread. */
public class Downloader {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void download(final String savePath, final String url, final DownloadCallback callback) {
        new Thread() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    handler.post(new Runnable() {
                        public void run() {
                            callback.onStart();
                        }
                    });
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(5000);
                    final int code = conn.getResponseCode();
                    if (code != HttpURLConnection.HTTP_OK) {
                        final String msg = conn.getResponseMessage();
                        handler.post(new Runnable() {
                            public void run() {
                                callback.onError(code, msg);
                            }
                        });
                        return;
                    }
                    final long total = conn.getContentLength();
                    File file = new File(savePath);
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buf = new byte[8192];
                        long done = 0;
                        int len;
                        while ((len = in.read(buf)) != -1) {
                            out.write(buf, 0, len);
                            done += len;
                            if (total > 0) {
                                final long curr = done;
                                handler.post(new Runnable() {
                                    public void run() {
                                        callback.onProgress(total, curr);
                                    }
                                });
                            }
                        }
                    } finally {
                        out.close();
                        in.close();
                    }
                    handler.post(new Runnable() {
                        public void run() {
                            callback.onSuccess();
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        public void run() {
                            callback.onError(-1, e.getMessage());
                        }
                    });
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }.start();
    }
}
