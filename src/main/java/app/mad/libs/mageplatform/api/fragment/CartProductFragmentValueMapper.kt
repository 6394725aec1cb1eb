/*
 * Implements ResponseFieldMapper for CartProductFragment.Value by passing the reader straight to
 * Value.invoke and returning its result unchanged.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CartProductFragmentValueMapper : ResponseFieldMapper<CartProductFragment.Value> {
  override fun map(responseReader: ResponseReader): CartProductFragment.Value = CartProductFragment.Value.invoke(responseReader)}
