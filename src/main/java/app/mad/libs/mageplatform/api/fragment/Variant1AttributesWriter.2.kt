/*
 * Writes SharedWishlistFragment.Attribute1 values into an Apollo response list as one object per
 * element, in list order.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object Variant1AttributesWriter {
    operator fun invoke(`value`: List<SharedWishlistFragment.Attribute1?>?,
            listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items, and a null element is passed on as a null marshaller.
        if (`value` != null) {
            for (attribute in `value`) {
                listItemWriter.writeObject(attribute?.marshaller())
            }
        }
    }
}
