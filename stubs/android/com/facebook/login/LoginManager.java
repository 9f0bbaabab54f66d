// Stand-in for the Facebook SDK's LoginManager: a Facebook login whose outcome the run supplies
// beforehand (setNextSignIn: that user signs in; setNextSignInError: the login fails with that
// message; nothing supplied: the user cancels), delivered on the main thread to the callback
// registered for the login's CallbackManager. A sign-in makes the current AccessToken (a token made
// on the device) and Profile; logOut clears them.
package com.facebook.login;

import android.os.Handler;
import android.os.Looper;
import androidx.activity.result.ActivityResultRegistryOwner;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import org.json.JSONObject;

public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private static Map<String, String> nextUser;
    private static String nextError;
    private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new HashMap<>();

    /** Run input: the next login signs in this Facebook user (email null: the user does not share it). */
    public static void setNextSignIn(String userId, String name, String email) {
        nextUser = new HashMap<>();
        nextUser.put("id", userId);
        nextUser.put("name", name);
        if (email != null) nextUser.put("email", email);
        nextError = null;
    }

    /** Run input: the next login fails with this message. */
    public static void setNextSignInError(String message) {
        nextUser = null;
        nextError = message;
    }

    public static LoginManager getInstance() {
        return instance;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
    }

    public void logInWithReadPermissions(ActivityResultRegistryOwner owner,
            CallbackManager callbackManager, Collection<String> permissions) {
        Map<String, String> user = nextUser;
        String error = nextError;
        nextUser = null;
        nextError = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            FacebookCallback<LoginResult> callback = callbacks.remove(callbackManager);
            if (callback == null) return;
            if (error != null) {
                callback.onError(new FacebookException(error));
            } else if (user == null) {
                callback.onCancel();
            } else {
                // The e-mail address is granted only when the login asks for it.
                if (!permissions.contains("email")) user.remove("email");
                AccessToken token = new AccessToken(UUID.randomUUID().toString(), new JSONObject(user));
                AccessToken.setCurrentAccessToken(token);
                Profile.setCurrentProfile(new Profile(user.get("id"), user.get("name")));
                callback.onSuccess(new LoginResult(token));
            }
        });
    }

    public void registerCallback(CallbackManager callbackManager,
            FacebookCallback<LoginResult> callback) {
        callbacks.put(callbackManager, callback);
    }
}
