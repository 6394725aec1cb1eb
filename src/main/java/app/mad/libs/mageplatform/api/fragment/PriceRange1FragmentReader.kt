/*
 * Function value that reads a PriceRangeFragment from a ResponseReader by calling
 * PriceRangeFragment.invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PriceRange1FragmentReader : Function1<ResponseReader, PriceRangeFragment> {
  override fun invoke(reader: ResponseReader): PriceRangeFragment = PriceRangeFragment.invoke(reader)
}
