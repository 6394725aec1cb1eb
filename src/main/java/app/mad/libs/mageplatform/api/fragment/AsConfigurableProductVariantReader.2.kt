/*
 * Builds a Variant from a response reader by calling Variant's companion invoke, so list readers
 * can pass it as a function value.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsConfigurableProductVariantReader : Function1<ResponseReader, WishlistFragment.Variant> {
  public override fun invoke(reader: ResponseReader): WishlistFragment.Variant =
      WishlistFragment.Variant.invoke(reader)
}
