/*
 * Wraps Related_product4.invoke as the single-object reader that AsBundleRelatedProductsReader
 * applies to each list element.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Related_product4

internal object AsBundleRelatedProductReader : Function1<ResponseReader, Related_product4> {
  override fun invoke(reader: ResponseReader): Related_product4 = Related_product4.invoke(reader)
}
