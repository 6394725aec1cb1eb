/*
 * Maps this screen's routes onto coordinator calls. Both the Confirmed route and back navigation
 * end in the coordinator's goBack, which pops the stack to its root.
 */
package app.mad.libs.mageclient.screens.signin.forgotpasswordsent

import app.mad.libs.mageclient.framework.navigation.StackRouter

import javax.inject.Inject

class ForgotPasswordSentRouter @Inject constructor(): StackRouter<ForgotPasswordSentRoute> {

    @Inject
    protected lateinit var coordinatorForgot: ForgotPasswordSentCoordinator

    override fun goTo(routeForgot: ForgotPasswordSentRoute) {
        when(routeForgot) {
            ForgotPasswordSentRoute.Confirmed -> coordinatorForgot.goBack()
        }
    }

    override fun goBack() {
        coordinatorForgot.goBack()
    }

}
