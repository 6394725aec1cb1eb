/*
 * Function that constructs a PriceRangeFragment from the response reader it receives.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PriceRangeFragmentReader : Function1<ResponseReader, PriceRangeFragment> {
  override fun invoke(reader: ResponseReader): PriceRangeFragment = PriceRangeFragment(reader)
}
