/*
 * Field mapper that builds the Fragments holder of Product3 from a ResponseReader by calling that
 * holder's invoke, for ResponseFieldMapper callers.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Product3FragmentsFieldMapper : ResponseFieldMapper<SharedWishlistFragment.Product3.Fragments> {
  override fun map(responseReader: ResponseReader): SharedWishlistFragment.Product3.Fragments = SharedWishlistFragment.Product3.Fragments.invoke(responseReader)}
