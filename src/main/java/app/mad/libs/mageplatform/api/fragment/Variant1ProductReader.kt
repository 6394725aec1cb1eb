/*
 * Parses a Product1 from a response reader by delegating to Product1's invoke, as a function
 * object.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object Variant1ProductReader : Function1<ResponseReader, ProductFragment.Product1> {
  override fun invoke(reader: ResponseReader): ProductFragment.Product1 = ProductFragment.Product1.invoke(reader)
}
