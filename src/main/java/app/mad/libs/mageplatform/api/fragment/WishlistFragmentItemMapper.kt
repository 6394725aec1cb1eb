/*
 * Adapts Item's companion invoke to Apollo's ResponseFieldMapper interface, so code that expects a
 * mapper object can parse an Item.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class WishlistFragmentItemMapper : ResponseFieldMapper<WishlistFragment.Item> {
  public override fun map(responseReader: ResponseReader): WishlistFragment.Item =
      WishlistFragment.Item.invoke(responseReader)
}
