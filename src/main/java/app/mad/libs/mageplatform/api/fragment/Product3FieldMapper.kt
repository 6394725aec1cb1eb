/*
 * Field mapper that builds a Product3 from a ResponseReader by calling Product3.invoke, for
 * callers that need a ResponseFieldMapper.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Product3FieldMapper : ResponseFieldMapper<SharedWishlistFragment.Product3> {
  override fun map(responseReader: ResponseReader): SharedWishlistFragment.Product3 = SharedWishlistFragment.Product3.invoke(responseReader)}
