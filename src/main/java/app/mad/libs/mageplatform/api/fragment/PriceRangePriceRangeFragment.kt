/*
 * A singleton function value that builds a PriceRangeFragment from a reader by delegating to its
 * invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PriceRangePriceRangeFragment : (ResponseReader) -> PriceRangeFragment {
  override fun invoke(reader: ResponseReader): PriceRangeFragment =
      PriceRangeFragment.invoke(reader)
}
