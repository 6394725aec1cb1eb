/*
 * Builds a SharedWishlistFragment.Product3 from an object reader by forwarding the reader to that
 * type's invoke function.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemProductReader : Function1<ResponseReader, SharedWishlistFragment.Product3> {
  override fun invoke(reader: ResponseReader): SharedWishlistFragment.Product3 = SharedWishlistFragment.Product3.invoke(reader)
}
