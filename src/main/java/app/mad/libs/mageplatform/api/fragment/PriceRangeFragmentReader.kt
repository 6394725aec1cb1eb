/*
 * Function value that reads a PriceRangeFragment via PriceRangeFragment.invoke, behaving the same
 * as PriceRange1FragmentReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PriceRangeFragmentReader : Function1<ResponseReader, PriceRangeFragment> {
  override fun invoke(reader: ResponseReader): PriceRangeFragment = PriceRangeFragment.invoke(reader)
}
