/*
 * Wraps Crosssell_product4.invoke as a reusable function object that
 * AsBundleCrosssellProductsReader passes to readObject for each list element.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Crosssell_product4

internal object AsBundleCrosssellProductReader :
    Function1<ResponseReader, Crosssell_product4> {
  override fun invoke(reader: ResponseReader): Crosssell_product4 = Crosssell_product4.invoke(reader)
}
