/*
 * Builds a Product3 from a response reader by calling Product3's companion invoke, so it can be
 * passed where an object reader is expected.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object WishlistFragmentItemProductReader : Function1<ResponseReader, WishlistFragment.Product3> {
  public override fun invoke(reader: ResponseReader): WishlistFragment.Product3 =
      WishlistFragment.Product3.invoke(reader)
}
