/*
 * Implements ResponseFieldMapper for CartProductFragment.Option by passing the reader straight to
 * Option.invoke and returning its result unchanged.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CartProductFragmentOptionMapper : ResponseFieldMapper<CartProductFragment.Option> {
  override fun map(responseReader: ResponseReader): CartProductFragment.Option = CartProductFragment.Option.invoke(responseReader)}
