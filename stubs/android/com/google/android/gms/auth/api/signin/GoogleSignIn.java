// Stand-in for Play services' GoogleSignIn: the sign-in client, and the account read back from the
// sign-in's result intent: an intent carrying the extra AccountManager.KEY_ACCOUNT_NAME ("authAccount",
// the account's e-mail) is a signed-in account; any other result is a failed sign-in (ApiException).
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    private GoogleSignIn() {}

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (email == null) return Task.forException(new ApiException("The sign-in result names no account"));
        return Task.forResult(new GoogleSignInAccount(email));
    }
}
