// Stand-in for the Facebook SDK's CallbackManager: the handle that ties a login to the callback
// registered for it (LoginManager delivers the login's result to that callback).
package com.facebook;

public interface CallbackManager {
    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {};
        }
    }
}
