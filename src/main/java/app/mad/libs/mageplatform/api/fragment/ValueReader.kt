/*
 * Turns a ResponseReader into a Value as a plain function object, which ValuesListItemReader uses
 * for each list element.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.GiftRegistryCartProductFragment.Value
import com.apollographql.apollo.api.internal.ResponseReader

internal object ValueReader : (ResponseReader) -> Value {
  override fun invoke(reader: ResponseReader) = Value.invoke(reader)
}
