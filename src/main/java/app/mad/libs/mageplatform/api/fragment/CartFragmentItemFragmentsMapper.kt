/*
 * Implements Apollo's ResponseFieldMapper by building CartFragment.Item.Fragments from the reader;
 * the result is typed as Any, so callers must cast it.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CartFragmentItemFragmentsMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any = CartFragment.Item.Fragments(responseReader)
}
