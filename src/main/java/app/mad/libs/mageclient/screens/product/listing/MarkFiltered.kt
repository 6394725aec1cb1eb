/*
 * Sets the shared flag to true whenever a request passes through, ignoring the request itself;
 * nothing here ever resets the flag.
 */
package app.mad.libs.mageclient.screens.product.listing

import app.mad.libs.mageclient.screens.product.listing.ProductListingViewModel.CurrentRequestData

import kotlin.jvm.internal.Ref

internal class MarkFiltered(
    private val hasFiltered: Ref.BooleanRef
) : Function1<CurrentRequestData, Unit> {
    override fun invoke(currentRequest: CurrentRequestData) {
        hasFiltered.element = true
    }
}
