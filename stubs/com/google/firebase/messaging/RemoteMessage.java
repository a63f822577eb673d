// Stand-in for Firebase Cloud Messaging: one received message.
package com.google.firebase.messaging;

public class RemoteMessage {

    /** The shown part of a message. */
    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }

    private final String messageId;
    private final Notification notification;

    /** A null body makes a data-only message, whose getNotification() is null. */
    public RemoteMessage(String messageId, String body) {
        this.messageId = messageId;
        this.notification = body == null ? null : new Notification(body);
    }

    public String getMessageId() {
        return messageId;
    }

    public Notification getNotification() {
        return notification;
    }
}
