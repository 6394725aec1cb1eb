/*
 * Builds a Variant1 from a response reader by calling Variant1's companion invoke, so list readers
 * can pass it as a function value.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsConfigurableProduct1VariantReader : Function1<ResponseReader, WishlistFragment.Variant1> {
  public override fun invoke(reader: ResponseReader): WishlistFragment.Variant1 =
      WishlistFragment.Variant1.invoke(reader)
}
