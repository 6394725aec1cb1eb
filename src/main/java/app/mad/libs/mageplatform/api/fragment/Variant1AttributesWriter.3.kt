/*
 * Writes Attribute1 values as list items, each one serialized through its own marshaller.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

object Variant1AttributesWriter : (List<WishlistFragment.Attribute1>?, ResponseWriter.ListItemWriter)
    -> Unit {
  public override fun invoke(it: List<WishlistFragment.Attribute1>?, itemWriter:
      ResponseWriter.ListItemWriter) {
    // A null list writes no items; otherwise items are written in list order.
    it?.forEach { value ->
      itemWriter.writeObject(value?.marshaller())
    }
  }
}
