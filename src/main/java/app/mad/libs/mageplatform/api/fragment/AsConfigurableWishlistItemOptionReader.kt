/*
 * Builds a Configurable_option from an object reader by calling that type's invoke function; the
 * option list reader applies it to each element.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsConfigurableWishlistItemOptionReader : Function1<ResponseReader, SharedWishlistFragment.Configurable_option> {
  override fun invoke(reader: ResponseReader): SharedWishlistFragment.Configurable_option = SharedWishlistFragment.Configurable_option.invoke(reader)
}
