/*
 * Wraps the parsing of WishlistFragment2.AsConfigurableWishlistItem in an Apollo
 * ResponseFieldMapper, so it can be handed to any API that takes a mapper instance.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a response to a [WishlistFragment2.AsConfigurableWishlistItem].
 */
@Suppress("NAME_SHADOWING", "RemoveRedundantQualifierName", "NestedLambdaShadowedImplicitParameter")
class WishlistFragment2AsConfigurableWishlistItemCompanionMapper : ResponseFieldMapper<WishlistFragment2.AsConfigurableWishlistItem> {
  /**
   * Holds no state, and the companion invoke reads every field from the given reader.
   */
  override fun map(responseReader: ResponseReader): WishlistFragment2.AsConfigurableWishlistItem =
      WishlistFragment2.AsConfigurableWishlistItem.invoke(responseReader)
}
