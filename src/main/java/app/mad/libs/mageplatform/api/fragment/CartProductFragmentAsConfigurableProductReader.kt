/*
 * Passes the given ResponseReader to CartProductFragment.AsConfigurableProduct.invoke and returns
 * the AsConfigurableProduct it builds, so callers can pass it as a plain function.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CartProductFragmentAsConfigurableProductReader : Function1<ResponseReader, CartProductFragment.AsConfigurableProduct> {
  override fun invoke(reader: ResponseReader): CartProductFragment.AsConfigurableProduct  = CartProductFragment.AsConfigurableProduct.invoke(reader)
}
