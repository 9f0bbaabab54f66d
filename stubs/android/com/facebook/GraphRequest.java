// Stand-in for the Facebook SDK's GraphRequest: the "me" request, answered on the main thread from
// the user its access token was granted for: the id, plus the fields the "fields" parameter lists.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        Map<String, Object> answer = new HashMap<>();
        answer.put("id", accessToken.user.opt("id"));
        String fields = parameters.getString("fields");
        if (fields != null) {
            for (String field : fields.split(",")) {
                Object value = accessToken.user.opt(field.trim());
                if (value != null) answer.put(field.trim(), value);
            }
        }
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onCompleted(new JSONObject(answer), new GraphResponse()));
    }
}
