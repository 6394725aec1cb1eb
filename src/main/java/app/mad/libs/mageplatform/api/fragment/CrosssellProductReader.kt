/*
 * Reads one Crosssell_product1 object by passing the reader to that type's invoke;
 * CrosssellProductsReader uses it for each list element.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Crosssell_product1
import com.apollographql.apollo.api.internal.ResponseReader

object CrosssellProductReader : Function1<ResponseReader, Crosssell_product1> {
  override fun invoke(reader: ResponseReader): Crosssell_product1 = Crosssell_product1.invoke(reader)
}
