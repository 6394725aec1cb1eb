/*
 * Builds a SharedWishlistFragment.Product2 from an Apollo response reader by calling its invoke
 * factory directly.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object Variant1ProductReader {
    operator fun invoke(reader: ResponseReader): SharedWishlistFragment.Product2 =
            SharedWishlistFragment.Product2.invoke(reader)
}
