/*
 * Lets Apollo map a response reader to a SharedWishlistFragment.Variant1 by passing the reader
 * unchanged to the invoke factory of Variant1.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object Variant1Mapper : ResponseFieldMapper<SharedWishlistFragment.Variant1> {
    override fun map(responseReader: ResponseReader): SharedWishlistFragment.Variant1 {
        return SharedWishlistFragment.Variant1.invoke(responseReader)
    }
}
