/*
 * Discards a shipping value so that a map over shipping emits only Unit.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.checkout.shipping.Shipping

import kotlin.Unit

object IgnoreShipping: (Shipping) -> Unit {
    override operator fun invoke(it: Shipping) {}
}
