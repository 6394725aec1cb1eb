// Stand-in for Pushwoosh's notification service hook (not served by any registry here; a push service,
// not rebuilt), written from its subclass (PushWooshReceiverService): no push host runs here, so it has
// no context, the app counts as not in front, and a message is left to the default handling.
package com.pushwoosh.notification;

import android.content.Context;

public class NotificationServiceExtension {

    protected Context getApplicationContext() {
        return null;
    }

    protected boolean isAppOnForeground() {
        return false;
    }

    protected boolean onMessageReceived(PushMessage message) {
        return false;
    }
}
