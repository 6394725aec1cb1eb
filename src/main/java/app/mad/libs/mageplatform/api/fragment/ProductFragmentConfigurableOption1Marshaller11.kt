/*
 * Writes a list of Value2 entries in list order. A null list writes nothing. For each element, its
 * marshaller is passed to writeObject, or null is passed when the element is null.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ProductFragmentConfigurableOption1Marshaller11 :
    Function2<List<ProductFragment.Value2?>?, ResponseWriter.ListItemWriter,
    Unit> {
  public override fun invoke(
    value_: List<ProductFragment.Value2?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    value_?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) }
  }
}
