// Stand-in for Pushwoosh's notification factory (not served by any registry here; a push service, not
// rebuilt), written from its subclass (MRPNotificationFactory): no push host delivers messages here,
// so it builds no notification.
package com.pushwoosh.notification;

import android.app.Notification;

public class PushwooshNotificationFactory {

    public Notification onGenerateNotification(PushMessage pushMessage) {
        return null;
    }
}
