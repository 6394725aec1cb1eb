/*
 * Parses an Attribute from a response reader by delegating to Attribute's invoke, as a function
 * object.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object VariantAttributeReader : Function1<ResponseReader, ProductFragment.Attribute> {
  override fun invoke(reader: ResponseReader): ProductFragment.Attribute = ProductFragment.Attribute.invoke(reader)
}
