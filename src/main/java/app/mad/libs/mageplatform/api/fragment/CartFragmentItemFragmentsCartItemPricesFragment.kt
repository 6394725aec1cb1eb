/*
 * Wraps the CartItemPricesFragment constructor as a function value that builds the fragment from a
 * given Apollo ResponseReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CartFragmentItemFragmentsCartItemPricesFragment :
        (ResponseReader) -> CartItemPricesFragment {
    override fun invoke(reader: ResponseReader): CartItemPricesFragment =
            CartItemPricesFragment(reader)
}
