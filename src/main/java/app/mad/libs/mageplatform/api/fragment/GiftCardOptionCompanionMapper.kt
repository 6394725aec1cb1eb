/*
 * Exposes the reader-based construction of ProductFragment.Gift_card_option through Apollo's
 * ResponseFieldMapper interface.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GiftCardOptionCompanionMapper : ResponseFieldMapper<ProductFragment.Gift_card_option> {
  /**
   * Adds no parsing of its own; invoke does it all.
   */
  override fun map(responseReader: ResponseReader): ProductFragment.Gift_card_option =
      ProductFragment.Gift_card_option.invoke(responseReader)
}
