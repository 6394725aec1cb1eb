/*
 * Lets the response parser build a WishlistFragment2.Variant1 by passing each reader it gets to
 * that type's invoke factory.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Variant1Mapper : ResponseFieldMapper<WishlistFragment2.Variant1> {
  public override fun map(responseReader: ResponseReader): WishlistFragment2.Variant1 = WishlistFragment2.Variant1.invoke(responseReader)
}
