/*
 * Adapts AsConfigurableProduct1's companion invoke to Apollo's ResponseFieldMapper interface, so
 * code that expects a mapper object can parse this type from a response.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class WishlistFragmentAsConfigurableProduct1Mapper : ResponseFieldMapper<WishlistFragment.AsConfigurableProduct1> {
  public override fun map(responseReader: ResponseReader): WishlistFragment.AsConfigurableProduct1 =
      WishlistFragment.AsConfigurableProduct1.invoke(responseReader)
}
