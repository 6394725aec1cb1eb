/*
 * Reads one element of the variants list of WishlistFragment2.AsConfigurableProduct1 by opening it
 * as a nested object and handing it to the single-variant reader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one [WishlistFragment2.Variant1] item of the variants list.
 */
@Suppress("NAME_SHADOWING", "RemoveRedundantQualifierName",
    "NestedLambdaShadowedImplicitParameter") internal
    object WishlistFragment2AsConfigurableProduct1VariantListItemReader : Function1<ResponseReader.ListItemReader,
    WishlistFragment2.Variant1> {
  /**
   * readObject gives the lambda a ResponseReader scoped to this element, which is the input the
   * single-object reader expects.
   */
  override fun invoke(reader: ResponseReader.ListItemReader): WishlistFragment2.Variant1 =
      reader.readObject<WishlistFragment2.Variant1> {
    WishlistFragment2AsConfigurableProduct1VariantReader.invoke(it)
  }
}
