/*
 * Reads a WishlistFragment2.Product2 by forwarding the response reader unchanged to that type's
 * invoke factory.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object Variant1ProductReader : Function1<ResponseReader, WishlistFragment2.Product2> {
  public override operator fun invoke(reader: ResponseReader): WishlistFragment2.Product2 =
      WishlistFragment2.Product2.invoke(reader)
}
