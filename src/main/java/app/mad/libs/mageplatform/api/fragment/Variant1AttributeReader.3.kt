/*
 * Builds a WishlistFragment2.Attribute1 from a response reader by handing the reader straight to
 * that type's invoke factory.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object Variant1AttributeReader : Function1<ResponseReader, WishlistFragment2.Attribute1> {
  public override operator fun invoke(reader: ResponseReader): WishlistFragment2.Attribute1 =
      WishlistFragment2.Attribute1.invoke(reader)
}
