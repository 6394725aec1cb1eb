/*
 * Parses an Attribute1 from a response reader by delegating to Attribute1's invoke, as a function
 * object.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object Variant1AttributeReader : Function1<ResponseReader, ProductFragment.Attribute1> {
  override fun invoke(reader: ResponseReader): ProductFragment.Attribute1 = ProductFragment.Attribute1.invoke(reader)
}
