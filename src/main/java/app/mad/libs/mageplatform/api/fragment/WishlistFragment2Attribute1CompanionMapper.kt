/*
 * Wraps the parsing of WishlistFragment2.Attribute1 in an Apollo ResponseFieldMapper, so it can be
 * passed wherever a mapper instance is required.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a response to a [WishlistFragment2.Attribute1].
 */
@Suppress("NAME_SHADOWING", "RemoveRedundantQualifierName", "NestedLambdaShadowedImplicitParameter")
class WishlistFragment2Attribute1CompanionMapper : ResponseFieldMapper<WishlistFragment2.Attribute1> {
  /**
   * Holds no state, and the companion invoke does the reading.
   */
  override fun map(responseReader: ResponseReader): WishlistFragment2.Attribute1 =
      WishlistFragment2.Attribute1.invoke(responseReader)
}
