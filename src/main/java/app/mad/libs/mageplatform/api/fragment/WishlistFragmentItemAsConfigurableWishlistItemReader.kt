/*
 * Builds an AsConfigurableWishlistItem from a response reader by calling its companion invoke,
 * giving a function value that object readers can be handed.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object WishlistFragmentItemAsConfigurableWishlistItemReader :
    Function1<ResponseReader, WishlistFragment.AsConfigurableWishlistItem> {
  public override fun invoke(reader: ResponseReader): WishlistFragment.AsConfigurableWishlistItem =
      WishlistFragment.AsConfigurableWishlistItem.invoke(reader)
}
