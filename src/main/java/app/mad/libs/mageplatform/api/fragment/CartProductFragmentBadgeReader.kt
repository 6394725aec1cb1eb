/*
 * Function object that passes a ResponseReader to CartProductFragment.Badge.invoke and returns the
 * resulting Badge.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CartProductFragmentBadgeReader : Function1<ResponseReader, CartProductFragment.Badge> {
  override fun invoke(reader: ResponseReader): CartProductFragment.Badge  = CartProductFragment.Badge.invoke(reader)
}
