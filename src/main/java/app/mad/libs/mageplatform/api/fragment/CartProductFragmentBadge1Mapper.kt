/*
 * Implements ResponseFieldMapper for CartProductFragment.Badge1 by passing the reader straight to
 * Badge1.invoke and returning its result unchanged.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CartProductFragmentBadge1Mapper : ResponseFieldMapper<CartProductFragment.Badge1> {
  override fun map(responseReader: ResponseReader): CartProductFragment.Badge1 = CartProductFragment.Badge1.invoke(responseReader)}
