/*
 * Adapts WishlistFragment's companion invoke to Apollo's ResponseFieldMapper interface, so the
 * whole fragment can be parsed through a mapper object.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class WishlistFragmentMapper : ResponseFieldMapper<WishlistFragment> {
  public override fun map(responseReader: ResponseReader): WishlistFragment =
      WishlistFragment.invoke(responseReader)
}
