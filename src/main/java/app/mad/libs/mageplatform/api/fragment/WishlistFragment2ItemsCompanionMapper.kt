/*
 * Wraps the parsing of WishlistFragment2.Items in an Apollo ResponseFieldMapper, so it can be
 * passed wherever a mapper instance is required.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a response to a [WishlistFragment2.Items].
 */
@Suppress("NAME_SHADOWING", "RemoveRedundantQualifierName", "NestedLambdaShadowedImplicitParameter")
class WishlistFragment2ItemsCompanionMapper : ResponseFieldMapper<WishlistFragment2.Items> {
  /**
   * Holds no state, and the companion invoke reads every field from the given reader.
   */
  override fun map(responseReader: ResponseReader): WishlistFragment2.Items =
      WishlistFragment2.Items.invoke(responseReader)
}
