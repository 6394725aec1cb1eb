/*
 * Implements ResponseFieldMapper for CartProductFragment.Label1 by passing the reader straight to
 * Label1.invoke and returning its result unchanged.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CartProductFragmentLabel1Mapper : ResponseFieldMapper<CartProductFragment.Label1> {
  override fun map(responseReader: ResponseReader): CartProductFragment.Label1 = CartProductFragment.Label1.invoke(responseReader)}
