/*
 * Wraps the CartProductFragment constructor as a reader function for the fragments of
 * CartFragment.Product2.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CartFragmentProduct2FragmentsCartProductFragment :
        (ResponseReader) -> CartProductFragment {
    override fun invoke(reader: ResponseReader): CartProductFragment =
            CartProductFragment(reader)
}
