/*
 * Adapts Attribute's companion invoke to Apollo's ResponseFieldMapper interface, so code that
 * expects a mapper object can parse an Attribute from a response.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class WishlistFragmentAttributeMapper : ResponseFieldMapper<WishlistFragment.Attribute> {
  public override fun map(responseReader: ResponseReader): WishlistFragment.Attribute =
      WishlistFragment.Attribute.invoke(responseReader)
}
