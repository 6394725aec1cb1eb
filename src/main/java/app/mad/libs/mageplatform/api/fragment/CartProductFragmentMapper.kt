/*
 * Implements ResponseFieldMapper for the whole CartProductFragment by passing the reader to
 * CartProductFragment.invoke and returning the result.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CartProductFragmentMapper : ResponseFieldMapper<CartProductFragment> {
  override fun map(responseReader: ResponseReader): CartProductFragment = CartProductFragment.invoke(responseReader)}
