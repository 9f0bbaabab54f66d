// Stand-in for Firebase Cloud Messaging's RemoteMessage: a push message as the run supplies it
// (a notification body, none when it is null; data pairs).
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.Map;

public class RemoteMessage {
    private final Notification notification;
    private final Map<String, String> data;

    public RemoteMessage(String body, Map<String, String> data) {
        this.notification = body == null ? null : new Notification(body);
        this.data = data == null ? Collections.emptyMap() : data;
    }

    public Notification getNotification() {
        return notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }
}
