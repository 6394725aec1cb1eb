/*
 * Builds SharedWishlistFragment.Items from an object reader; it is the function-style counterpart
 * of ItemsMapper and calls the same invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SharedWishlistFragmentItemsReader : Function1<ResponseReader, SharedWishlistFragment.Items> {
  override fun invoke(reader: ResponseReader): SharedWishlistFragment.Items = SharedWishlistFragment.Items.invoke(reader)
}
