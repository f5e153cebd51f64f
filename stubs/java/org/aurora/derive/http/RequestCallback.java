package org.aurora.derive.http;

import org.aurora.library.net.ResponseResult;

/**
 * Stand-in of the outside framework's request callback, called on the main thread. T, the
 * subclass's type argument, is the type the answer's data is read into.
 */
public abstract class RequestCallback<T> {
    ResponseListener<T> listener;

    /** The server answered code 0. */
    public void onSuccess(T data, ResponseResult result) {
    }

    /** The server answered another code, or no usable answer came. */
    public void onError(T data, int code, String msg) {
    }

    /** Called last, whatever the outcome. */
    public void onFinish(T data, int code, String msg) {
    }

    public void setListener(ResponseListener<T> listener) {
        this.listener = listener;
    }
}
