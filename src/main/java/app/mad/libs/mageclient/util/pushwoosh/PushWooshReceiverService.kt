/*
 * Watches incoming Pushwoosh messages. While the app is in the foreground, each non-null message
 * goes to an injected utility to be checked. Every message then goes to the default handling,
 * whose result is returned.
 */
package app.mad.libs.mageclient.util.pushwoosh

import app.mad.libs.mageclient.di.DaggerProvider
import com.pushwoosh.notification.NotificationServiceExtension
import com.pushwoosh.notification.PushMessage
import javax.inject.Inject
import za.com.renlenia.activity.startup.pushwoosh.PushWooshUtility

class PushWooshReceiverService : NotificationServiceExtension() {

    @Inject
    lateinit var pushWooshUtility: PushWooshUtility

    /**
     * Dependencies are injected during construction, and only when an application context is
     * available.
     */
    init {
        applicationContext?.let { context -> DaggerProvider.getFromContext(context).inject(this) }
    }

    override fun onMessageReceived(message: PushMessage?): Boolean {
        if(message != null) {
            if (isAppOnForeground) {
                pushWooshUtility.checkMessage(message)
            }
        }
        return super.onMessageReceived(message)
    }
}
