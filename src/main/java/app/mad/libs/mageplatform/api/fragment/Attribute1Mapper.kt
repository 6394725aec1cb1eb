/*
 * Maps a response onto ProductFragment.Attribute1 for ResponseFieldMapper. Each map call builds a
 * new instance, and its constructor reads the fields.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Attribute1Mapper : ResponseFieldMapper<ProductFragment.Attribute1> {
  override
  fun map(responseReader: ResponseReader): ProductFragment.Attribute1 =
      ProductFragment.Attribute1(responseReader)
}
