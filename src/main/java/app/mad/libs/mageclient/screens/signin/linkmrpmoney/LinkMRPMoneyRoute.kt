/*
 * Routes out of the account-linking screen: to OTP entry, carrying the details that screen needs,
 * or straight past linking.
 */
package app.mad.libs.mageclient.screens.signin.linkmrpmoney

import app.mad.libs.mageclient.framework.navigation.Route

sealed class LinkMRPMoneyRoute : Route {

    data class MrpMoneyOTP(
            val idNumber: String,
            val accountNumber: String,
            val otpRef: Int,
            val maskedDestination: String
    ): LinkMRPMoneyRoute()

    object SkipLinking: LinkMRPMoneyRoute()

}
