// Stand-in for the Facebook SDK's FacebookCallback: receives the outcome of a Facebook login.
package com.facebook;

public interface FacebookCallback<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(FacebookException error);
}
