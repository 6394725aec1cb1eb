/*
 * Serialises the configurable options list of a configurable wishlist item by passing each
 * option's marshaller to the list writer, in the order the list holds them.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes a list of [WishlistFragment2.Configurable_option] objects; null items are written as null.
 */
@Suppress("NAME_SHADOWING", "RemoveRedundantQualifierName",
    "NestedLambdaShadowedImplicitParameter") internal
    object WishlistFragment2AsConfigurableWishlistItemConfigurableOptionsWriter : Function2<List<WishlistFragment2.Configurable_option>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(obj: List<WishlistFragment2.Configurable_option>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no entries, and an empty list skips the loop with the same result.
    if (obj != null) {
              for (item in obj) {
          // Makes one writeObject call per element, so three options produce three written entries
          // in the same order.
          listItemWriter.writeObject(item?.marshaller())
        }
      }
  }
}
