/*
 * Turns movie voucher routes into coordinator calls. goTo takes the VasParam out of a pay-account
 * route and forwards it. goBack hands straight to the coordinator's own goBack.
 */
package app.mad.libs.mageclient.screens.account.vas.movies

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class MovieVoucherRouter @Inject constructor() : StackRouter<MovieVoucherRoute> {

    @Inject
    protected lateinit var coordinator: MovieVoucherCoordinator

    override fun goTo(route: MovieVoucherRoute) {
        when (route) {
            is MovieVoucherRoute.PayAccountRoute -> coordinator.goToPayAccount(route.vasParam)
        }
    }

    override fun goBack() {
        coordinator.goBack()
    }
}
