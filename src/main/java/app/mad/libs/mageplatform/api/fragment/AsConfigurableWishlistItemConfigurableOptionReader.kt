/*
 * Builds a Configurable_option from a response reader by calling its companion invoke, so the list
 * reader above can pass it as a function value.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object AsConfigurableWishlistItemConfigurableOptionReader :
    Function1<ResponseReader, WishlistFragment.Configurable_option> {
  public override fun invoke(reader: ResponseReader): WishlistFragment.Configurable_option =
      WishlistFragment.Configurable_option.invoke(reader)
}
