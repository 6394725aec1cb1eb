/*
 * Adapts the invoke factory of ProductFragment.AsCustomizableCheckboxOption to Apollo's
 * ResponseFieldMapper interface, so response parsing can build that object from a reader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object AsCustomizableCheckboxOptionMapper :
    ResponseFieldMapper<ProductFragment.AsCustomizableCheckboxOption> {
  override fun map(responseReader: ResponseReader): ProductFragment.AsCustomizableCheckboxOption =
      ProductFragment.AsCustomizableCheckboxOption.invoke(responseReader)
}
