/*
 * Lets a selected delivery option pass only when its address is not a placeholder address.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.customer.Address

internal object IsNotPlaceHolderAddress : (NewOptionSelected) -> Boolean {
    override operator fun invoke(it: NewOptionSelected) = with(Address) { it.address.isPlaceHolder() }.not()
}
