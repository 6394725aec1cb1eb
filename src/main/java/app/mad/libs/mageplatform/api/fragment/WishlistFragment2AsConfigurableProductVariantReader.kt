/*
 * Exposes Variant parsing as a plain Function1 over a ResponseReader, so the list-item reader can
 * reuse it.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a single [WishlistFragment2.Variant] object.
 */
@Suppress("NAME_SHADOWING", "RemoveRedundantQualifierName",
    "NestedLambdaShadowedImplicitParameter") internal
    object WishlistFragment2AsConfigurableProductVariantReader : Function1<ResponseReader,
    WishlistFragment2.Variant> {
  /**
   * Stateless, with all field reading done in the Variant companion invoke.
   */
  override fun invoke(reader: ResponseReader): WishlistFragment2.Variant =
      WishlistFragment2.Variant.invoke(reader)
}
