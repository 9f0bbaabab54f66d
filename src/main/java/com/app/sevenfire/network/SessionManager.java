package com.app.sevenfire.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.sevenfire.model.AuthenticationModel;
import com.app.sevenfire.utils.Constants;
import com.google.gson.Gson;

/**
 * The signed-in user's session, kept in shared preferences so that it outlives the process.
 * A Java class, so that Kotlin callers may use both the property and the getter form.
 */
public class SessionManager {
    private static final String PREF_NAME = "sevenfire_session";
    private static final String KEY_USER = "authorized_user";
    private static final String KEY_LOGIN = "is_login";
    private static final String KEY_SOCIAL_LOGIN = "is_social_login";

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    public SessionManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public AuthenticationModel getAuthorizedUser() {
        String json = prefs.getString(KEY_USER, null);
        return json == null ? null : gson.fromJson(json, AuthenticationModel.class);
    }

    public void saveAuthorizedUser(AuthenticationModel user) {
        prefs.edit().putString(KEY_USER, user == null ? null : gson.toJson(user)).apply();
    }

    public Boolean isLogin() {
        return prefs.getBoolean(KEY_LOGIN, false);
    }

    public void setLogin(boolean login) {
        prefs.edit().putBoolean(KEY_LOGIN, login).apply();
    }

    public Boolean isSocialLogin() {
        return prefs.getBoolean(KEY_SOCIAL_LOGIN, false);
    }

    public void setSocialLogin(boolean socialLogin) {
        prefs.edit().putBoolean(KEY_SOCIAL_LOGIN, socialLogin).apply();
    }

    public String getDeviceToken() {
        return prefs.getString(Constants.Companion.getPREF_DEVICE_TOKEN(), null);
    }

    public void setDeviceToken(String token) {
        prefs.edit().putString(Constants.Companion.getPREF_DEVICE_TOKEN(), token).apply();
    }

    /** Ends the session; the device token stays, as it belongs to the device. */
    public void setLogout() {
        prefs.edit().remove(KEY_USER).remove(KEY_LOGIN).remove(KEY_SOCIAL_LOGIN).apply();
    }
}
