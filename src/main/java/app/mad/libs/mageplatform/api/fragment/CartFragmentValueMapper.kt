/*
 * Implements Apollo's ResponseFieldMapper by building CartFragment.Value from the reader, returned
 * as Any for casting.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CartFragmentValueMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any = CartFragment.Value(responseReader)
}
