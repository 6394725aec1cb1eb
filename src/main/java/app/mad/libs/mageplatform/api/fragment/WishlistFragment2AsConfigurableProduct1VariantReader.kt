/*
 * Exposes Variant1 parsing as a plain Function1 over a ResponseReader, so the list-item reader can
 * reuse it.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a single [WishlistFragment2.Variant1] object.
 */
@Suppress("NAME_SHADOWING", "RemoveRedundantQualifierName",
    "NestedLambdaShadowedImplicitParameter") internal
    object WishlistFragment2AsConfigurableProduct1VariantReader : Function1<ResponseReader,
    WishlistFragment2.Variant1> {
  /**
   * Stateless, with all field reading done in the Variant1 companion invoke.
   */
  override fun invoke(reader: ResponseReader): WishlistFragment2.Variant1 =
      WishlistFragment2.Variant1.invoke(reader)
}
