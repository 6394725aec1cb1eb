/*
 * Wraps the CartProductFragment constructor as a reader function for the fragments of
 * CartFragment.Product.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CartFragmentProductFragmentsCartProductFragment :
        (ResponseReader) -> CartProductFragment {
    override fun invoke(reader: ResponseReader): CartProductFragment =
            CartProductFragment(reader)
}
