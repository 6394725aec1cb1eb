/*
 * Turns checkout processing results into navigation on whichever router is active at the moment of
 * the call. Success opens the completion screen, failure opens it with an error-specific message,
 * and backToCart trims the backstack. With no active router, each method does nothing.
 */
package app.mad.libs.mageclient.screens.bag.processing.base

import app.mad.libs.domain.entities.checkout.error.CheckoutProcessingError
import app.mad.libs.mageclient.framework.navigation.StackCoordinator
import app.mad.libs.mageclient.screens.bag.completion.BagCompletionParam
import app.mad.libs.mageclient.screens.bag.completion.BagCompletionViewController
import app.mad.libs.mageclient.screens.bag.summary.BagRootViewController

abstract class BaseCheckoutProcessingCoordinator : StackCoordinator() {

    open fun goToCompletion(orderId: String, isVasProduct: Boolean, additionalText: String) {
        val completionParam = BagCompletionParam.success(
            orderId = orderId,
            isVasProduct = isVasProduct,
            additionalText = additionalText
        )
        routerService.activeRouter()?.routeTo(BagCompletionViewController(completionParam))
    }

    // Trims the backstack back to the bag screen if present, otherwise pops to root.
    open fun backToCart() {
        // The elvis branch runs when there is no active router or when its backstack holds no
        // BagRootViewController, because the also chain then yields null.
        routerService.activeRouter()?.let { router ->
            router.getBackstack().firstOrNull { it.controller()::class.java == BagRootViewController::class.java }
                ?.also {
                    // For a backstack [A, Bag, C, D], pos is 1 and subList(0, 2) keeps [A, Bag],
                    // so the bag screen stays on top.
                    val pos = router.getBackstack().indexOfFirst {
                        it.routerTransaction.controller::class.java == BagRootViewController::class.java
                    }
                    router.setBackstack(router.getBackstack().subList(0, pos + 1), null)
                }
        } ?: run {
            routerService.activeRouter()?.popToRoot()
        }
    }

    open fun goToFailure(error: Throwable) {
        // Payment and place-order failures append the payment type's display name, and orEmpty
        // turns a null type into an empty suffix. Any other error gets the generic message.
        val failureParam = when (error) {
            is CheckoutProcessingError.PaymentFailed -> {
                BagCompletionParam.failure("Your payment failed for ${error.paymentType?.displayName().orEmpty()}")
            }
            is CheckoutProcessingError.PlaceOrderFailed -> {
                BagCompletionParam.failure("Your order could not be placed ${error.paymentType?.displayName().orEmpty()}")
            }
            else -> {
                BagCompletionParam.failure("There was an issue placing your order.")
            }
        }
        routerService.activeRouter()?.routeTo(BagCompletionViewController(failureParam))
    }
}
