/*
 * Reads one element of the variants list of WishlistFragment2.AsConfigurableProduct by opening it
 * as a nested object and handing it to the single-variant reader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one [WishlistFragment2.Variant] item of the variants list.
 */
@Suppress("NAME_SHADOWING", "RemoveRedundantQualifierName",
    "NestedLambdaShadowedImplicitParameter") internal
    object WishlistFragment2AsConfigurableProductVariantListItemReader : Function1<ResponseReader.ListItemReader,
    WishlistFragment2.Variant> {
  /**
   * readObject gives the lambda a ResponseReader scoped to this element, which is the input the
   * single-object reader expects.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): WishlistFragment2.Variant =
      reader.readObject<WishlistFragment2.Variant> {
    WishlistFragment2AsConfigurableProductVariantReader.invoke(it)
  }
}
