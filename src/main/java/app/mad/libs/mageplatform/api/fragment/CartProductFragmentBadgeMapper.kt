/*
 * Implements ResponseFieldMapper for CartProductFragment.Badge by passing the reader straight to
 * Badge.invoke and returning its result unchanged.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CartProductFragmentBadgeMapper : ResponseFieldMapper<CartProductFragment.Badge> {
  override fun map(responseReader: ResponseReader): CartProductFragment.Badge = CartProductFragment.Badge.invoke(responseReader)}
