/*
 * Field mapper that builds a Product from a ResponseReader by calling Product.invoke, for callers
 * that need a ResponseFieldMapper.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProductFieldMapper : ResponseFieldMapper<SharedWishlistFragment.Product> {
  override fun map(responseReader: ResponseReader): SharedWishlistFragment.Product = SharedWishlistFragment.Product.invoke(responseReader)}
