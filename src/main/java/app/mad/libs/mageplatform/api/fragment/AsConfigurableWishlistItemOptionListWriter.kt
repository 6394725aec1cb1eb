/*
 * Writes a list of Configurable_option values in list order, one object per element, each through
 * its own marshaller.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object AsConfigurableWishlistItemOptionListWriter : Function2<@JvmSuppressWildcards List<SharedWishlistFragment.Configurable_option?>?, ResponseWriter.ListItemWriter, kotlin.Unit> {
  override fun invoke(response: @JvmSuppressWildcards List<SharedWishlistFragment.Configurable_option?>?, listItemWriter: ResponseWriter.ListItemWriter): kotlin.Unit {
    // When the list is null nothing is written, and a null element passes a null marshaller to
    // writeObject.
    response?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    return Unit
  }
}
