/*
 * Reads one Upsell_product4 per list element, reading each ListItemReader item as a nested object
 * built by AsBundleUpsellProductReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Upsell_product4

internal object AsBundleUpsellProductsReader :
    Function1<ResponseReader.ListItemReader, Upsell_product4> {
  override fun invoke(reader: ResponseReader.ListItemReader): Upsell_product4 =
      reader.readObject<Upsell_product4>(AsBundleUpsellProductReader)
}
