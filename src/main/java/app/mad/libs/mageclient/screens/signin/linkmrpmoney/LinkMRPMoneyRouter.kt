/*
 * Translates linking-screen routes into coordinator calls, passing the OTP route's fields to
 * goToMrpMoneyOTP in declaration order.
 */
package app.mad.libs.mageclient.screens.signin.linkmrpmoney

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class LinkMRPMoneyRouter @Inject constructor(): StackRouter<LinkMRPMoneyRoute> {

    @Inject
    protected lateinit var coordinator: LinkMRPMoneyCoordinator

    override fun goTo(route: LinkMRPMoneyRoute) {
        when(route) {
            is LinkMRPMoneyRoute.MrpMoneyOTP -> coordinator.goToMrpMoneyOTP(
                    route.idNumber, route.accountNumber, route.otpRef, route.maskedDestination)
            is LinkMRPMoneyRoute.SkipLinking -> coordinator.goToSuccess()
        }
    }

    /**
     * Back goes through the coordinator, which shows the success screen.
     */
    override fun goBack() {
        coordinator.goBack()
    }

    /**
     * Passes the address and title straight through to the coordinator's goToWebView.
     */
    fun goToWebView(url: String, title: String) {
        coordinator.goToWebView(url, title)
    }

}
