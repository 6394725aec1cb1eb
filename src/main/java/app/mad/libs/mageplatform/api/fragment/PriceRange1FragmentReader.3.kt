/*
 * Function that builds a PriceRangeFragment from a response reader by direct construction.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PriceRange1FragmentReader : Function1<ResponseReader, PriceRangeFragment> {
  override fun invoke(reader: ResponseReader): PriceRangeFragment = PriceRangeFragment(reader)
}
