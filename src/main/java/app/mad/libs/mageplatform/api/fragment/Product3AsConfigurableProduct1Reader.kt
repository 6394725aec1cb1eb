/*
 * Function value that reads an AsConfigurableProduct1 from a ResponseReader by calling
 * SharedWishlistFragment.AsConfigurableProduct1.invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object Product3AsConfigurableProduct1Reader : Function1<ResponseReader, SharedWishlistFragment.AsConfigurableProduct1> {
  override fun invoke(reader: ResponseReader): SharedWishlistFragment.AsConfigurableProduct1 = SharedWishlistFragment.AsConfigurableProduct1.invoke(reader)
}
