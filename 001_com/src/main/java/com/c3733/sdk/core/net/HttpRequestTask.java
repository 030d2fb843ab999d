/*
 * Runs one HTTP exchange on its own thread and reports the outcome to subclasses through onSuccess
 * or onError. The timeout, content type and method setters must be called before start(), because
 * openConnection reads them when run() begins. run() opens the connection and writes getBody() if
 * it is non-null. On status 200 it reads the reply with readStream and passes the text to
 * onSuccess; any other status or exception goes to onError. Subclasses override openConnection to
 * add headers and readStream to hook the read.
 */
package com.c3733.sdk.core.net;

import android.util.Log;

import com.c3733.sdk.core.res.LocaleStrings;
import com.c3733.sdk.core.reward.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

public abstract class HttpRequestTask extends Thread {
	/** the url that will be request. */
    protected String url;
    /** the content type of the request data. */
    private String contentType = "application/octet-stream";
    /**
     * In milliseconds, used as the connect timeout.
     */
    private int timeout = 5000;
    private HttpURLConnection connection;
    private String method = "POST";

    public final void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public final void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public final void setMethod(String method) {
        this.method = method;
    }

    /**
     * parse the input stream to string
     * @param is the input stream from connected InputStream
     * @return parsed string
     * @throws IOException if error occurred
     */
    protected String readStream(InputStream is) throws IOException {
        // Reads 1024-byte chunks until end of stream, then closes it; toString decodes with the
        // platform's default charset.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        int len;
        while ((len = is.read(b)) != -1)
            buffer.write(b, 0, len);
        is.close();
        return buffer.toString();
    }

    /**
     * will be write to outputStream
     * @return raw data
     */
    public byte[] getBody() {
        return null;
    }

    protected abstract void onSuccess(String response);
    protected abstract void onError(int code, String errorMsg);

    protected HttpURLConnection openConnection(String url) throws IOException {
        // Clears any process-wide default cookie handler, so HttpURLConnection neither stores nor
        // sends cookies through it.
        if (CookieHandler.getDefault() != null) {
            CookieHandler.setDefault(null);
        }

        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(timeout);
        conn.addRequestProperty("Charset", "UTF-8");
        conn.addRequestProperty("content-type", contentType);
        conn.setRequestMethod(method);
        return conn;
    }

    @Override
    public void run() {
    	// Stays -1 unless the status line was read, so an exception before that reports code -1;
    	// for example, a connect timeout gives (-1, connectTimeout).
    	int code = -1;
    	String msg = LocaleStrings.requestFailed;

        try {
            Logger.debug("url", url);
            connection = openConnection(url);
        	connection.connect();
            
            byte[] body = getBody();
            if (body != null) {
            	Logger.debug("write param data");
            	OutputStream os = connection.getOutputStream();
                os.write(body);
                os.flush();
            }
            
            code = connection.getResponseCode();
            Logger.debug("getResponseCode , code:" + code);
            if(code == HttpURLConnection.HTTP_OK) {
                String content =  readStream(connection.getInputStream());
                if (content == null)
                    Logger.error("result is null");
                else
                	Logger.debug("result", content);
                onSuccess(content);
            } else {
                // Non-200 statuses, including other 2xx codes, go to onError with the server's
                // reason phrase.
                msg = connection.getResponseMessage();
                onError(code, msg);
                Logger.error("request error", "code:" + code + ";msg:" + msg);
            }
        } catch (SocketTimeoutException e) {
        	Logger.error("SocketTimeoutException", Log.getStackTraceString(e));
            onError(code, LocaleStrings.connectTimeout);
        } catch (MalformedURLException e) {
        	Logger.error("MalformedURLException", Log.getStackTraceString(e));
            onError(code, e.getMessage());
        } catch (IOException e) {
        	Logger.error("IOException", Log.getStackTraceString(e));
            onError(code, e.getMessage());
        } catch (Exception e) {
            Logger.error("Exception", Log.getStackTraceString(e));
            onError(code, e.getMessage());
        } finally {
            // The connection is released and cleared after success and failure alike.
            if (connection != null)
            	connection.disconnect();
            connection = null;
        }
    }
}
