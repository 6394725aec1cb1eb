/*
 * Reads one element of a tax list by handing TotalTaxReader to readObject; the result is nullable
 * so null entries are allowed.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.OrderFragment.Tax
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object TotalTaxesItemReader : Function1<ListItemReader, Tax?> {
  override fun invoke(reader: ListItemReader): Tax? = reader.readObject(TotalTaxReader)
}
