/*
 * Reads one element of a Badge1 list: readObject opens the nested object, and BadgeReader parses
 * it into a Badge1.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.GiftRegistryCartProductFragment.Badge1
import com.apollographql.apollo.api.internal.ResponseReader

internal object BadgesListItemReader : (ResponseReader.ListItemReader) -> Badge1 {
  override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject<Badge1> {
    BadgeReader(it)
  }
}
