/*
 * Exposes Configurable_option parsing as a plain Function1 over a ResponseReader, so the list-item
 * reader and other callers share one parsing path.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a single [WishlistFragment2.Configurable_option] object.
 */
@Suppress("NAME_SHADOWING", "RemoveRedundantQualifierName",
    "NestedLambdaShadowedImplicitParameter") internal
    object WishlistFragment2AsConfigurableWishlistItemConfigurableOptionReader : Function1<ResponseReader,
    WishlistFragment2.Configurable_option> {
  /**
   * Stateless, with all field reading done in the Configurable_option companion invoke.
   */
  override fun invoke(reader: ResponseReader): WishlistFragment2.Configurable_option =
      WishlistFragment2.Configurable_option.invoke(reader)
}
