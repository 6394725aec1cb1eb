/*
 * Field mapper that builds a Product1 from a ResponseReader by calling Product1.invoke, for
 * callers that need a ResponseFieldMapper.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Product1FieldMapper : ResponseFieldMapper<SharedWishlistFragment.Product1> {
  override fun map(responseReader: ResponseReader): SharedWishlistFragment.Product1 = SharedWishlistFragment.Product1.invoke(responseReader)}
