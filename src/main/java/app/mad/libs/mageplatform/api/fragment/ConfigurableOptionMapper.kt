/*
 * Adapts ResponseFieldMapper to Configurable_option; it parses the same way as
 * AsConfigurableWishlistItemOptionReader, since both call the same invoke function.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ConfigurableOptionMapper : ResponseFieldMapper<SharedWishlistFragment.Configurable_option> {
  override fun map(responseReader: ResponseReader) = SharedWishlistFragment.Configurable_option.invoke(responseReader)
}
