/*
 * Turns a ResponseReader into a Badge1 as a plain function object, which BadgesListItemReader uses
 * for each list element.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.GiftRegistryCartProductFragment.Badge1
import com.apollographql.apollo.api.internal.ResponseReader

internal object BadgeReader : (ResponseReader) -> Badge1 {
  override fun invoke(reader: ResponseReader) = Badge1.invoke(reader)
}
