/*
 * Serialises the variants list of WishlistFragment2.AsConfigurableProduct1 by passing each
 * variant's marshaller to the list writer, in list order.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes a list of [WishlistFragment2.Variant1] objects; null items are written as null.
 */
@Suppress("NAME_SHADOWING", "RemoveRedundantQualifierName",
    "NestedLambdaShadowedImplicitParameter") internal
    object WishlistFragment2AsConfigurableProduct1VariantsWriter : Function2<List<WishlistFragment2.Variant1>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(obj: List<WishlistFragment2.Variant1>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no entries, and an empty list skips the loop with the same result.
    if (obj != null) {
              for (item in obj) {
          // Makes one writeObject call per element, so the output keeps the input's count and
          // order.
          listItemWriter.writeObject(item?.marshaller())
        }
      }
  }
}
