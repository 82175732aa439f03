// Stand-in for Fast Android Networking (the library is not served by Maven Central): a form POST
// on a background thread whose JSON answer is delivered on the main thread.
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class AndroidNetworking {

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static class PostRequest {
        private final String url;
        private final StringBuilder body = new StringBuilder();

        PostRequest(String url) {
            this.url = url;
        }

        public PostRequest addBodyParameter(String key, String value) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(key, StandardCharsets.UTF_8)).append('=').append(URLEncoder.encode(value, StandardCharsets.UTF_8));
            return this;
        }

        /** Requests run one thread each, so the priority orders nothing here. */
        public PostRequest setPriority(Priority priority) {
            return this;
        }

        public PostRequest build() {
            return this;
        }

        public void getAsJSONObject(JSONObjectRequestListener listener) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                    }
                    ByteArrayOutputStream answer = new ByteArrayOutputStream();
                    try (InputStream in = connection.getInputStream()) {
                        in.transferTo(answer);
                    }
                    JSONObject json = new JSONObject(answer.toString(StandardCharsets.UTF_8.name()));
                    mainThread.post(() -> listener.onResponse(json));
                } catch (Exception e) {
                    // Any failure, including an HTTP error status (getInputStream throws then) or
                    // a body that is not JSON, arrives as an ANError that only wraps the
                    // exception, whereas the library's ANError also carries the error code and
                    // body.
                    mainThread.post(() -> listener.onError(new ANError(e)));
                }
            }, "post " + url).start();
        }
    }
}
