/*
 * Reads one list element as a Configurable_option object by passing
 * AsConfigurableWishlistItemConfigurableOptionReader to readObject, and returns null when the
 * element itself is null.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsConfigurableWishlistItemConfigurableOptionListReader :
    Function1<ResponseReader.ListItemReader, WishlistFragment.Configurable_option?> {
  public override fun invoke(reader: ResponseReader.ListItemReader): WishlistFragment.Configurable_option? =
      reader.readObject(AsConfigurableWishlistItemConfigurableOptionReader)
}
