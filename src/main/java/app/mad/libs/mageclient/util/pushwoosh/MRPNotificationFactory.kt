/*
 * Builds push notifications through the Pushwoosh factory, then tints each one with a process-wide
 * accent colour when one has been set.
 */
package app.mad.libs.mageclient.util.pushwoosh

import android.app.Notification
import com.pushwoosh.notification.PushMessage
import com.pushwoosh.notification.PushwooshNotificationFactory

class MRPNotificationFactory : PushwooshNotificationFactory() {

    override fun onGenerateNotification(pushMessage: PushMessage): Notification? {
        val notification: Notification? = super.onGenerateNotification(pushMessage)
        val themeColor = accentColor
        themeColor?.let { notification?.color = it }
        return notification
    }

    companion object {
        /**
         * While this is null, notifications keep whatever colour the parent factory gave them.
         */
        var accentColor: Int? = null
    }
}
