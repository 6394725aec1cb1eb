/*
 * Writes a list of Variant1 values in list order, one object per element, each through its own
 * marshaller.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AsConfigurableProduct1VariantListWriter : Function2<@JvmSuppressWildcards List<SharedWishlistFragment.Variant1?>?, ResponseWriter.ListItemWriter, kotlin.Unit> {
  override fun invoke(response: @JvmSuppressWildcards List<SharedWishlistFragment.Variant1?>?, listItemWriter: ResponseWriter.ListItemWriter): kotlin.Unit {
    // A null list writes no items, and a null element hands writeObject a null marshaller.
    response?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    return Unit
  }
}
