/*
 * Exposes PriceRangeFragment.invoke as a Function1 object; its body matches
 * PriceRangeFragmentReader under a different name.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PriceRange1FragmentReader : Function1<ResponseReader, PriceRangeFragment> {
  override fun invoke(reader: ResponseReader): PriceRangeFragment =
      PriceRangeFragment.invoke(reader)
}
