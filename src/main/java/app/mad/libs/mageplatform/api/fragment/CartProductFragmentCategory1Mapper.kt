/*
 * Implements ResponseFieldMapper for CartProductFragment.Category1 by passing the reader straight
 * to Category1.invoke and returning its result unchanged.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CartProductFragmentCategory1Mapper : ResponseFieldMapper<CartProductFragment.Category1> {
  override fun map(responseReader: ResponseReader): CartProductFragment.Category1 = CartProductFragment.Category1.invoke(responseReader)}
