/*
 * Wraps WishlistFragment.Attribute.invoke as a Function1 object, usable wherever a
 * ResponseReader-to-Attribute function is expected.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AttributeReader : Function1<ResponseReader, WishlistFragment.Attribute> {
  override fun invoke(reader: ResponseReader): WishlistFragment.Attribute =
      WishlistFragment.Attribute.invoke(reader)
}
