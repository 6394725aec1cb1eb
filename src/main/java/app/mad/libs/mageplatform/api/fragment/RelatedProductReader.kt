/*
 * Builds one Related_product1 by passing the reader to its invoke; RelatedProductsReader applies
 * it to each list element.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Related_product1
import com.apollographql.apollo.api.internal.ResponseReader

object RelatedProductReader : Function1<ResponseReader, Related_product1> {
  override fun invoke(reader: ResponseReader): Related_product1 = Related_product1.invoke(reader)
}
