/*
 * Wraps PriceRangeFragment.invoke in a Function1 object so this reader-to-fragment parse can be
 * passed as a value.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PriceRange1FragmentsPriceRangeFragment :
    Function1<ResponseReader, PriceRangeFragment> {
  override fun invoke(reader: ResponseReader): PriceRangeFragment =
     PriceRangeFragment.invoke(reader)
}
