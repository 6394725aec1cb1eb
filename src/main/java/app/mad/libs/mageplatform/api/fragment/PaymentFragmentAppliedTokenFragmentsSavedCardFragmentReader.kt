/*
 * Exposes SavedCardFragment's invoke operator as a singleton Function1, so the fragment can be
 * built anywhere a reader-to-value function is accepted.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object PaymentFragmentAppliedTokenFragmentsSavedCardFragmentReader :
        Function1<ResponseReader, SavedCardFragment> {
    override operator fun invoke(reader: ResponseReader): SavedCardFragment {
        return SavedCardFragment.invoke(reader)
    }
}
