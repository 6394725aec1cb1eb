/*
 * Builds an Attribute1 from a reader on one object by passing the reader to Attribute1's companion
 * invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object Variant1AttributeObjectReader : (ResponseReader) -> WishlistFragment.Attribute1 {
  public override fun invoke(reader: ResponseReader): WishlistFragment.Attribute1 =
      WishlistFragment.Attribute1.invoke(reader)
}
