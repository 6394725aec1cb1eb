/*
 * Maps a response object to a Variant1 through its companion invoke and returns it as Any to match
 * ResponseFieldMapper<Any>.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Variant1Mapper : ResponseFieldMapper<Any> {
  public override fun map(responseReader: ResponseReader): Any? =
      WishlistFragment.Variant1.invoke(responseReader)
}
