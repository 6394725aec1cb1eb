/*
 * Function object that builds a PriceRangeFragment from a ResponseReader by calling
 * PriceRangeFragment.invoke, with no logic of its own.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CartProductFragmentPriceRangePriceRangeFragmentReader : Function1<ResponseReader, PriceRangeFragment>
    {
  override fun invoke(reader: ResponseReader): PriceRangeFragment  =
      PriceRangeFragment.invoke(reader)
}
