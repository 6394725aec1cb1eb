/*
 * Builds an Items value from a response reader by calling Items' companion invoke, for use as an
 * object-reading function value.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object WishlistFragmentItemsReader : Function1<ResponseReader, WishlistFragment.Items> {
  public override fun invoke(reader: ResponseReader): WishlistFragment.Items = WishlistFragment.Items.invoke(reader)
}
