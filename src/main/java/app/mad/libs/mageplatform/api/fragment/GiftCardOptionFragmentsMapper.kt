/*
 * Exposes the reader-based construction of ProductFragment.Gift_card_option.Fragments through
 * Apollo's ResponseFieldMapper interface.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GiftCardOptionFragmentsMapper : ResponseFieldMapper<ProductFragment.Gift_card_option.Fragments> {
  /**
   * Hands the reader straight to invoke, which holds the field reading.
   */
  override fun map(responseReader: ResponseReader): ProductFragment.Gift_card_option.Fragments =
      ProductFragment.Gift_card_option.Fragments.invoke(responseReader)
}
