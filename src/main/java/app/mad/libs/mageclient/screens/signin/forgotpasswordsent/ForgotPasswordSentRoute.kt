/*
 * Lists the one route this screen can take: acknowledging the sent confirmation.
 */
package app.mad.libs.mageclient.screens.signin.forgotpasswordsent

import app.mad.libs.mageclient.framework.navigation.Route

sealed class ForgotPasswordSentRoute : Route {

    object Confirmed: ForgotPasswordSentRoute()

}
