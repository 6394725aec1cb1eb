/*
 * Writes SharedWishlistFragment.Attribute values into an Apollo response list as one object per
 * element, in order.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object VariantAttributesWriter {
    operator fun invoke(`value`: List<SharedWishlistFragment.Attribute?>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items.
        if (`value` != null) {
            for (attribute in `value`) {
                listItemWriter.writeObject(attribute?.marshaller())
            }
        }
    }
}
