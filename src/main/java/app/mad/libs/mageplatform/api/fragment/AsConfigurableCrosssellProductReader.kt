/*
 * Wraps Crosssell_product2.invoke as the single-object reader that
 * AsConfigurableCrosssellProductsReader applies to each list element.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Crosssell_product2

internal object AsConfigurableCrosssellProductReader :
    Function1<ResponseReader, Crosssell_product2> {
  override fun invoke(reader: ResponseReader): Crosssell_product2 = Crosssell_product2.invoke(reader)
}
