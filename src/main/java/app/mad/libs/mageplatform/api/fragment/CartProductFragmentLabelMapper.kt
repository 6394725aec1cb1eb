/*
 * Implements ResponseFieldMapper for CartProductFragment.Label by passing the reader straight to
 * Label.invoke and returning its result unchanged.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CartProductFragmentLabelMapper : ResponseFieldMapper<CartProductFragment.Label> {
  override fun map(responseReader: ResponseReader): CartProductFragment.Label = CartProductFragment.Label.invoke(responseReader)}
