/*
 * Adapts Products.invoke to ResponseFieldMapper, so a reader placed on the products object can be
 * mapped into CategoryQuery.Products.
 */
package app.mad.libs.mageplatform.api.catalog

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class ProductsCompanionMapper : ResponseFieldMapper<CategoryQuery.Products> {
  override fun map(responseReader: ResponseReader): CategoryQuery.Products =
      CategoryQuery.Products.invoke(responseReader)
}
