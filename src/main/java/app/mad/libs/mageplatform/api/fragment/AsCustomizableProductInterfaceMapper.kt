/*
 * Adapts the invoke factory of ProductFragment.AsCustomizableProductInterface to Apollo's
 * ResponseFieldMapper interface, so response parsing can build that object from a reader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object AsCustomizableProductInterfaceMapper :
    ResponseFieldMapper<ProductFragment.AsCustomizableProductInterface> {
  override fun map(responseReader: ResponseReader): ProductFragment.AsCustomizableProductInterface =
      ProductFragment.AsCustomizableProductInterface.invoke(responseReader)
}
