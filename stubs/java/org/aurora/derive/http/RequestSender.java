package org.aurora.derive.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.aurora.derive.request.RequestHeader;
import org.aurora.library.net.ResponseResult;
import org.aurora.library.util.GenericUtil;
import org.aurora.library.util.JsonParser;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in of the outside framework's request sender: POSTs the request as JSON to the server
 * and answers {"code","msg","data","extra"} through the callback on the main thread.
 */
public class RequestSender {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String serverUrl = "http://127.0.0.1:8080/";

    public static void setServerUrl(String url) {
        serverUrl = url;
    }

    public static <T> void send(final Context context, final RequestHeader request,
                                final RequestCallback<T> callback) {
        final Type type = GenericUtil.getTypeArgument(GenericUtil.getGenericSuperclass(callback.getClass()));
        final ResponseListener<T> listener = callback.listener;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                ResponseResult result = null;
                T data = null;
                int code = -1;
                String msg = "网络连接失败";
                try {
                    JsonParser parser = new JsonParser();
                    JSONObject answer = new JSONObject(post(parser.toJson(request).toString()));
                    ResponseResult received = new ResponseResult(answer.getInt("code"),
                            answer.optString("msg"), answer.isNull("extra") ? null : answer.optString("extra"));
                    data = (T) parser.fromJson(answer.opt("data"), type);
                    if (received.code == 0 && listener != null) {
                        listener.onReceive(context, data, received);
                    }
                    result = received;
                    code = received.code;
                    msg = received.msg;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                deliver(request, callback, listener, result, data, code, msg);
            }
        });
    }

    private static <T> void deliver(final RequestHeader request, final RequestCallback<T> callback,
                                    final ResponseListener<T> listener, final ResponseResult result,
                                    final T data, final int code, final String msg) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (result == null) {
                    if (listener != null) {
                        listener.onError(data, request, null, code, msg);
                    }
                    callback.onError(data, code, msg);
                } else if (code == 0) {
                    if (listener != null) {
                        listener.onSuccess(data, result);
                    }
                    callback.onSuccess(data, result);
                } else {
                    if (listener != null) {
                        listener.onFailure(data, result, code, msg);
                    }
                    callback.onError(data, code, msg);
                }
                callback.onFinish(data, code, msg);
            }
        });
    }

    private static String post(String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl).openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            return bytes.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
