/*
 * Serializes a Value list by writing each element's marshaller in order. A null or empty list
 * writes nothing, and a null element passes a null marshaller.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.GiftRegistryCartProductFragment.Value
import com.apollographql.apollo.api.internal.ResponseWriter

internal object ValuesListWriter : (List<Value?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<Value?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
