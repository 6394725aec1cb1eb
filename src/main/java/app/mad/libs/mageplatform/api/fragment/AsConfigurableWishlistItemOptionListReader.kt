/*
 * Reads one list element as a Configurable_option by opening it as an object and passing the
 * nested reader to AsConfigurableWishlistItemOptionReader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsConfigurableWishlistItemOptionListReader : Function1<ResponseReader.ListItemReader, SharedWishlistFragment.Configurable_option> {
  override fun invoke(reader: ResponseReader.ListItemReader): SharedWishlistFragment.Configurable_option = reader.readObject(AsConfigurableWishlistItemOptionReader)
}
