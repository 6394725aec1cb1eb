/*
 * Exposes PriceRangeFragment.invoke as a Function1 object; its body matches
 * PriceRange1FragmentReader under a different name.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PriceRangeFragmentReader : Function1<ResponseReader, PriceRangeFragment> {
  override fun invoke(reader: ResponseReader): PriceRangeFragment =
      PriceRangeFragment.invoke(reader)
}
