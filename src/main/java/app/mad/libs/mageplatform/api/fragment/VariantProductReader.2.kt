/*
 * Parses a Product from a response reader by delegating to Product's invoke, as a function object.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object VariantProductReader : Function1<ResponseReader, ProductFragment.Product> {
  override fun invoke(reader: ResponseReader): ProductFragment.Product = ProductFragment.Product.invoke(reader)
}
