/*
 * Wraps a Conductor RouterTransaction whose controller must be a ViewBindingController.
 * Construction throws for any other controller, so the cast in controller() cannot fail.
 */
package app.mad.libs.mageclient.framework.ui

import com.bluelinelabs.conductor.RouterTransaction

private const val ERROR_MESSAGE =
    "You cannot create a standard router transaction within the framework of this app"

fun RouterTransaction.toViewBindingTransaction(): ViewBindingTransaction {
    return ViewBindingTransaction(this)
}

class ViewBindingTransaction(
    val routerTransaction: RouterTransaction
) {

    init {
        if (routerTransaction.controller !is ViewBindingController) {
            throw Exception(ERROR_MESSAGE)
        }
    }

    fun controller() = routerTransaction.controller as ViewBindingController
}
