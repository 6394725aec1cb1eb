/*
 * Implements ResponseFieldMapper for CartProductFragment.Product by passing the reader straight to
 * Product.invoke and returning its result unchanged.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CartProductFragmentProductMapper : ResponseFieldMapper<CartProductFragment.Product> {
  override fun map(responseReader: ResponseReader): CartProductFragment.Product = CartProductFragment.Product.invoke(responseReader)}
