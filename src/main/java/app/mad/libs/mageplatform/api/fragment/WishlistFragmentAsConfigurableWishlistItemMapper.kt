/*
 * Adapts AsConfigurableWishlistItem's companion invoke to Apollo's ResponseFieldMapper interface,
 * so code that expects a mapper object can parse this wishlist item type from a response.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class WishlistFragmentAsConfigurableWishlistItemMapper : ResponseFieldMapper<WishlistFragment.AsConfigurableWishlistItem> {
  public override fun map(responseReader: ResponseReader): WishlistFragment.AsConfigurableWishlistItem =
      WishlistFragment.AsConfigurableWishlistItem.invoke(responseReader)
}
