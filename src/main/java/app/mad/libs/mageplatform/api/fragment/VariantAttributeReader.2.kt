/*
 * Function value that reads a SharedWishlistFragment.Attribute from a ResponseReader by calling
 * Attribute.invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object VariantAttributeReader : Function1<ResponseReader, SharedWishlistFragment.Attribute> {
  override fun invoke(reader: ResponseReader): SharedWishlistFragment.Attribute = SharedWishlistFragment.Attribute.invoke(reader)
}
