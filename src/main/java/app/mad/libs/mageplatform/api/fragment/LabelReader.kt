/*
 * Turns a ResponseReader into a Label1 as a plain function object, which LabelsListItemReader uses
 * for each list element.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.GiftRegistryCartProductFragment.Label1
import com.apollographql.apollo.api.internal.ResponseReader

internal object LabelReader : (ResponseReader) -> Label1 {
  override fun invoke(reader: ResponseReader) = Label1.invoke(reader)
}
