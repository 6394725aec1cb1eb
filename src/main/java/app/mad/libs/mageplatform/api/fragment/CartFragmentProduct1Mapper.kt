/*
 * Implements Apollo's ResponseFieldMapper by building CartFragment.Product1 from the reader,
 * returned as Any for casting.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CartFragmentProduct1Mapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any = CartFragment.Product1(responseReader)
}
