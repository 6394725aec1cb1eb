/*
 * Reads one list element as a Discount by handing TotalDiscountReader to readObject; the return
 * type allows null entries.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.OrderFragment.Discount
import com.apollographql.apollo.api.internal.ResponseReader.ListItemReader

internal object TotalDiscountsItemReader : Function1<ListItemReader, Discount?> {
  override fun invoke(reader: ListItemReader): Discount? = reader.readObject(TotalDiscountReader)
}
