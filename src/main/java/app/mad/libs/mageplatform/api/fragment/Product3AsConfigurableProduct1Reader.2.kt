/*
 * Exposes WishlistFragment.AsConfigurableProduct1.invoke as a Function1 object, taking a
 * ResponseReader and returning the parsed AsConfigurableProduct1 value for callers.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object Product3AsConfigurableProduct1Reader :
    Function1<ResponseReader, WishlistFragment.AsConfigurableProduct1> {
  override fun invoke(reader: ResponseReader): WishlistFragment.AsConfigurableProduct1 =
      WishlistFragment.AsConfigurableProduct1.invoke(reader)
}
