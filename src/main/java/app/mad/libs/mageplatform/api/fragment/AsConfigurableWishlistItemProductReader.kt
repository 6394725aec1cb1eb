/*
 * Builds a SharedWishlistFragment.Product1 from an object reader by forwarding the reader to that
 * type's invoke function.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsConfigurableWishlistItemProductReader : Function1<ResponseReader, SharedWishlistFragment.Product1> {
  override fun invoke(reader: ResponseReader): SharedWishlistFragment.Product1 = SharedWishlistFragment.Product1.invoke(reader)
}
