package org.aurora.derive.http;

import android.content.Context;

import org.aurora.derive.request.RequestHeader;
import org.aurora.library.net.ResponseResult;

/**
 * Stand-in of the outside framework's answer listener, attached to a RequestCallback and called
 * before it.
 */
public abstract class ResponseListener<T> {

    /** On the background thread, for a code 0 answer. */
    public void onReceive(Context context, T data, ResponseResult result) throws Exception {
    }

    public void onSuccess(T data, ResponseResult result) {
    }

    /** The server answered an error code. */
    public void onFailure(T data, ResponseResult result, int code, String msg) {
    }

    /** No usable answer came; result is null when none came at all. */
    public void onError(T data, RequestHeader request, ResponseResult result, int code, String msg) {
    }
}
