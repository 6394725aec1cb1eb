/*
 * Function object that passes a ResponseReader to CartProductFragment.Price_range.invoke and
 * returns the Price_range it builds.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CartProductFragmentPriceRangeReader : Function1<ResponseReader, CartProductFragment.Price_range> {
  override fun invoke(reader: ResponseReader): CartProductFragment.Price_range  = CartProductFragment.Price_range.invoke(reader)
}
