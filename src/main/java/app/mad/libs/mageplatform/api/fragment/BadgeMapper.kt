/*
 * Lets Badge be read through Apollo's ResponseFieldMapper interface by passing each map call to
 * Badge's companion invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.GiftRegistryCartProductFragment.Badge
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BadgeMapper : ResponseFieldMapper<Badge> {
  override fun map(responseReader: ResponseReader): Badge  = Badge.invoke(responseReader)
}
