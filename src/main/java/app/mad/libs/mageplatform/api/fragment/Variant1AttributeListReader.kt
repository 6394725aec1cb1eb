/*
 * Turns one item of an Apollo response list into a SharedWishlistFragment.Attribute1 by reading
 * that item as an object.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object Variant1AttributeListReader {
    operator fun invoke(listItemReader: ResponseReader.ListItemReader): SharedWishlistFragment.Attribute1 =
            listItemReader.readObject { reader ->
        Variant1AttributeReader.invoke(reader)
    }

  /**
   * Hands the object's reader straight to the invoke factory of Attribute1.
   */
  private object Variant1AttributeReader {
      operator fun invoke(reader: ResponseReader): SharedWishlistFragment.Attribute1 =
              SharedWishlistFragment.Attribute1.invoke(reader)
  }
}
