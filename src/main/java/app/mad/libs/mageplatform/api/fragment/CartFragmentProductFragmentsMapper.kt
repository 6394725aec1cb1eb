/*
 * Implements Apollo's ResponseFieldMapper by building CartFragment.Product.Fragments from the
 * reader; the Any result needs a cast.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CartFragmentProductFragmentsMapper : ResponseFieldMapper<Any> {
    override fun map(responseReader: ResponseReader): Any =
            CartFragment.Product.Fragments(responseReader)
}
