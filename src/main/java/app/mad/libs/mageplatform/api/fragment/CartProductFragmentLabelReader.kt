/*
 * Function object that passes a ResponseReader to CartProductFragment.Label.invoke and returns the
 * resulting Label.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CartProductFragmentLabelReader : Function1<ResponseReader, CartProductFragment.Label> {
  override fun invoke(reader: ResponseReader): CartProductFragment.Label  = CartProductFragment.Label.invoke(reader)
}
