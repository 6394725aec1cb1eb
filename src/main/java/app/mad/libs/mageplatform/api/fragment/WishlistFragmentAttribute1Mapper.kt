/*
 * Adapts Attribute1's companion invoke to Apollo's ResponseFieldMapper interface, so code that
 * expects a mapper object can parse an Attribute1 from a response.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class WishlistFragmentAttribute1Mapper : ResponseFieldMapper<WishlistFragment.Attribute1> {
  public override fun map(responseReader: ResponseReader): WishlistFragment.Attribute1 =
      WishlistFragment.Attribute1.invoke(responseReader)
}
