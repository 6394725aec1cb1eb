/*
 * Builds a SharedWishlistFragment.Product from an Apollo response reader through the invoke
 * factory of that type.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object VariantProductReader {
    operator fun invoke(reader: ResponseReader): SharedWishlistFragment.Product =
            SharedWishlistFragment.Product.invoke(reader)
}
