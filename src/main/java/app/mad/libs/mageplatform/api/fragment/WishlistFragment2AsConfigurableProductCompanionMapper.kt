/*
 * Wraps the parsing of WishlistFragment2.AsConfigurableProduct in an Apollo ResponseFieldMapper,
 * so it can be passed wherever a mapper instance is required.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a response to a [WishlistFragment2.AsConfigurableProduct].
 */
@Suppress("NAME_SHADOWING", "RemoveRedundantQualifierName", "NestedLambdaShadowedImplicitParameter")
class WishlistFragment2AsConfigurableProductCompanionMapper : ResponseFieldMapper<WishlistFragment2.AsConfigurableProduct> {
  /**
   * Holds no state, and the companion invoke reads every field from the given reader.
   */
  override fun map(responseReader: ResponseReader): WishlistFragment2.AsConfigurableProduct =
      WishlistFragment2.AsConfigurableProduct.invoke(responseReader)
}
