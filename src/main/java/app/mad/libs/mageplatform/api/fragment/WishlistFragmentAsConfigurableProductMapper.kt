/*
 * Adapts AsConfigurableProduct's companion invoke to Apollo's ResponseFieldMapper interface, so
 * code that expects a mapper object can parse this type from a response.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class WishlistFragmentAsConfigurableProductMapper : ResponseFieldMapper<WishlistFragment.AsConfigurableProduct> {
  public override fun map(responseReader: ResponseReader): WishlistFragment.AsConfigurableProduct =
      WishlistFragment.AsConfigurableProduct.invoke(responseReader)
}
