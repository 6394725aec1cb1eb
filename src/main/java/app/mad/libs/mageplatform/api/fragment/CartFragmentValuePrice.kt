/*
 * Wraps the CartFragment.Price constructor as a function value that reads a price object from the
 * reader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CartFragmentValuePrice : (ResponseReader) -> CartFragment.Price {
    override fun invoke(reader: ResponseReader): CartFragment.Price = CartFragment.Price(reader)
}
