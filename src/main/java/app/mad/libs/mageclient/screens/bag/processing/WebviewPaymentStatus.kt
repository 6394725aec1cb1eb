/*
 * Closed set of singleton web-view payment outcomes. Because the class is sealed, a when over it
 * can be exhaustive without an else branch.
 */
package app.mad.libs.mageclient.screens.bag.processing

sealed class WebviewPaymentStatus {
    object Success : WebviewPaymentStatus()
    object Failure : WebviewPaymentStatus()
    object Cancelled : WebviewPaymentStatus()
    object MagentoBaseWebsiteVisible : WebviewPaymentStatus()
    object Error : WebviewPaymentStatus()
    object UnknownButAssumeFailure: WebviewPaymentStatus()
}
