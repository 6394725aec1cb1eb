/*
 * Field mapper that builds a Product2 from a ResponseReader by calling Product2.invoke, for
 * callers that need a ResponseFieldMapper.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Product2FieldMapper : ResponseFieldMapper<SharedWishlistFragment.Product2> {
  override fun map(responseReader: ResponseReader): SharedWishlistFragment.Product2 = SharedWishlistFragment.Product2.invoke(responseReader)}
