/*
 * Wraps the CartProductFragment constructor as a reader function for the fragments of
 * CartFragment.Product1.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CartFragmentProduct1FragmentsCartProductFragment :
        (ResponseReader) -> CartProductFragment {
    override fun invoke(reader: ResponseReader): CartProductFragment =
            CartProductFragment(reader)
}
