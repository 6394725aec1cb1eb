/*
 * Maps a response onto ProductFragment.AsGiftCardProduct.Fragments for ResponseFieldMapper. Each
 * map call builds a new instance from the reader, and that constructor does all of the field
 * reading.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsGiftCardProductFragmentsMapper : ResponseFieldMapper<
    ProductFragment.AsGiftCardProduct.Fragments> {
  override
  fun map(responseReader: ResponseReader): ProductFragment.AsGiftCardProduct.Fragments =
      ProductFragment.AsGiftCardProduct.Fragments(responseReader)
}
