/*
 * Adapts Configurable_option's companion invoke to Apollo's ResponseFieldMapper interface, so code
 * that expects a mapper object can parse a Configurable_option from a response.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class WishlistFragmentConfigurableOptionMapper : ResponseFieldMapper<WishlistFragment.Configurable_option> {
  public override fun map(responseReader: ResponseReader): WishlistFragment.Configurable_option =
      WishlistFragment.Configurable_option.invoke(responseReader)
}
