/*
 * Field mapper that builds a Variant from a ResponseReader by calling Variant.invoke, for callers
 * that need a ResponseFieldMapper.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class VariantFieldMapper : ResponseFieldMapper<SharedWishlistFragment.Variant> {
  override fun map(responseReader: ResponseReader): SharedWishlistFragment.Variant = SharedWishlistFragment.Variant.invoke(responseReader)}
