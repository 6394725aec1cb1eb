/*
 * Implements ResponseFieldMapper for CartProductFragment.Category by passing the reader straight
 * to Category.invoke and returning its result unchanged.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CartProductFragmentCategoryMapper : ResponseFieldMapper<CartProductFragment.Category> {
  override fun map(responseReader: ResponseReader): CartProductFragment.Category = CartProductFragment.Category.invoke(responseReader)}
