/*
 * Field mapper that builds the Fragments holder of Product1 from a ResponseReader by calling that
 * holder's invoke, for ResponseFieldMapper callers.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Product1FragmentsFieldMapper : ResponseFieldMapper<SharedWishlistFragment.Product1.Fragments> {
  override fun map(responseReader: ResponseReader): SharedWishlistFragment.Product1.Fragments = SharedWishlistFragment.Product1.Fragments.invoke(responseReader)}
