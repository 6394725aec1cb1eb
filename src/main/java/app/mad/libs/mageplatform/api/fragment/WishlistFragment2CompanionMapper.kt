/*
 * Wraps parsing of the whole WishlistFragment2 fragment in an Apollo ResponseFieldMapper for
 * callers that take a mapper instance.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a response to a [WishlistFragment2].
 */
@Suppress("NAME_SHADOWING", "RemoveRedundantQualifierName", "NestedLambdaShadowedImplicitParameter")
class WishlistFragment2CompanionMapper : ResponseFieldMapper<WishlistFragment2> {
  /**
   * Stateless, with all field reading done in the companion invoke.
   */
  override fun map(responseReader: ResponseReader): WishlistFragment2 =
      WishlistFragment2.invoke(responseReader)
}
