/*
 * Lets AsBundleProduct be read through Apollo's ResponseFieldMapper interface; map only delegates
 * to AsBundleProduct.invoke, so parsing rules stay in ProductFragment.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.ProductFragment.AsBundleProduct
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsBundleProductMapper : ResponseFieldMapper<AsBundleProduct> {
  override fun map(responseReader: ResponseReader): AsBundleProduct =
      AsBundleProduct.invoke(responseReader)
}
