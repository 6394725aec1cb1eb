/*
 * Holds a checkout failure's cause, user message, and flags marking restart-needed or
 * quantity-unavailable errors.
 */
package app.mad.libs.mageclient.screens.bag.components.error

data class CheckoutError(
        val throwable: Throwable? = null,
        val message: String = "An error occurred, please try again.",
        val shouldRestart: Boolean = false,
        val qtyError: Boolean = false
)
