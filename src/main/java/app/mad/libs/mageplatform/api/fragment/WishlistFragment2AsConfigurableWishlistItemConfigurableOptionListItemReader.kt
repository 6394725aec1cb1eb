/*
 * Reads one element of the configurable options list of a configurable wishlist item by opening it
 * as a nested object and handing it to the single-option reader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one [WishlistFragment2.Configurable_option] item of the configurable options list.
 */
@Suppress("NAME_SHADOWING", "RemoveRedundantQualifierName",
    "NestedLambdaShadowedImplicitParameter") internal
    object WishlistFragment2AsConfigurableWishlistItemConfigurableOptionListItemReader : Function1<ResponseReader.ListItemReader,
    WishlistFragment2.Configurable_option> {
  /**
   * readObject gives the lambda a ResponseReader scoped to this element, which is the input the
   * single-option reader expects, so each list element becomes one Configurable_option.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): WishlistFragment2.Configurable_option =
      reader.readObject<WishlistFragment2.Configurable_option> {
    WishlistFragment2AsConfigurableWishlistItemConfigurableOptionReader.invoke(it)
  }
}
