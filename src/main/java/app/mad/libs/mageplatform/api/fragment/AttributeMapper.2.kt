/*
 * Maps a response onto ProductFragment.Attribute for ResponseFieldMapper. Each map call builds a
 * new instance, and its constructor reads the fields.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AttributeMapper : ResponseFieldMapper<ProductFragment.Attribute> {
  override
  fun map(responseReader: ResponseReader): ProductFragment.Attribute =
      ProductFragment.Attribute(responseReader)
}
