// Stand-in for Play services' GoogleAuthUtil: an OAuth token for a signed-in Google account and
// scope, made on the device the first time it is asked for and kept in the app's preferences.
// Without a network it fails with an IOException, as the real call does.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import java.io.IOException;
import java.util.UUID;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {}

    public static String getToken(Context context, Account account, String scope, Bundle extras) throws IOException {
        ConnectivityManager network = context.getSystemService(ConnectivityManager.class);
        if (network.getActiveNetworkInfo() == null) throw new IOException("NetworkError");
        SharedPreferences tokens = context.getSharedPreferences("GoogleAuthUtil", Context.MODE_PRIVATE);
        String key = account.name + " " + scope;
        String token = tokens.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            tokens.edit().putString(key, token).commit();
        }
        return token;
    }
}
