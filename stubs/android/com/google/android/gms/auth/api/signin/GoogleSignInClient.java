// Stand-in for Play services' GoogleSignInClient: its sign-in intent (action ACTION_SIGN_IN, with
// the options as extras) is answered by whatever the run returns as that activity's result.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN)
                .putExtra("serverClientId", options.serverClientId)
                .putExtra("requestEmail", options.requestEmail);
    }

    /** No account is kept on the device between sign-ins, so there is nothing to clear. */
    public void signOut() {
    }
}
