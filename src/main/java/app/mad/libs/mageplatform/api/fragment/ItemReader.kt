/*
 * Function object that reads one CustomerOrdersFragment.Item through Item's invoke; ItemListReader
 * calls it for each list element.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ItemReader : (ResponseReader) -> CustomerOrdersFragment.Item {
  override operator fun invoke(reader: ResponseReader): CustomerOrdersFragment.Item =
      CustomerOrdersFragment.Item.invoke(reader)
}
