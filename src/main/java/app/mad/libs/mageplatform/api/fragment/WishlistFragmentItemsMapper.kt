/*
 * Adapts Items' companion invoke to Apollo's ResponseFieldMapper interface, so code that expects a
 * mapper object can parse an Items value.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class WishlistFragmentItemsMapper : ResponseFieldMapper<WishlistFragment.Items> {
  public override fun map(responseReader: ResponseReader): WishlistFragment.Items =
      WishlistFragment.Items.invoke(responseReader)
}
