/*
 * Exposes Tax.invoke as a function object; TotalTaxesItemReader passes it to readObject for each
 * tax entry.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.OrderFragment.Tax
import com.apollographql.apollo.api.internal.ResponseReader

internal object TotalTaxReader : Function1<ResponseReader, Tax> {
  override fun invoke(reader: ResponseReader): Tax = Tax.invoke(reader)
}
