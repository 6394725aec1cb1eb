/*
 * Reads one list item as a nested object, handing that object's reader to
 * CartProductFragmentBadgeReader to build a Badge.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CartProductFragmentBadgesItemReader : Function1<ResponseReader.ListItemReader, CartProductFragment.Badge> {
  override fun invoke(reader: ResponseReader.ListItemReader): CartProductFragment.Badge  = reader.readObject(CartProductFragmentBadgeReader)

}
