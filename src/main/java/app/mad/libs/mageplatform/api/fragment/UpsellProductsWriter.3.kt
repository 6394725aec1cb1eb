/*
 * Writes each upsell product into a list writer through its marshaller; a null list writes
 * nothing, and null items pass a null marshaller.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object UpsellProductsWriter : Function2<List<ProductFragment.Upsell_product?>?, ResponseWriter.ListItemWriter, kotlin.Unit> {
    override fun invoke(p1: List<ProductFragment.Upsell_product?>?, p2: ResponseWriter.ListItemWriter) {
        p1?.forEach { p2.writeObject(it?.marshaller()) }
    }
}
