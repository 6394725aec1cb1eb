/*
 * Pulls the message from an error, which may be null.
 */
package app.mad.libs.mageclient.screens.account.b2bdashboard.b2borderlistdetails

internal object ThrowableToMessage : (Throwable) -> String? {
    override fun invoke(error: Throwable): String? {
        return error.message
    }

}
