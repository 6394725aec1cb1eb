package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.domain.entities.customer.Address

object IsNotPlaceHolderAddress : (NewOptionSelected) -> Boolean {
    /**
     * Passes only selections whose address is not the placeholder.
     */
    override operator fun invoke(it: NewOptionSelected) = Address.isPlaceHolder(it.address).not()
}
