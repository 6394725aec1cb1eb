/*
 * Exposes Total_tax.invoke as a function from ResponseReader; TotalTaxFieldMapper makes the same
 * call via ResponseFieldMapper.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.OrderFragment.Total_tax
import com.apollographql.apollo.api.internal.ResponseReader

internal object TotalTotalTaxReader : Function1<ResponseReader, Total_tax> {
  override fun invoke(reader: ResponseReader): Total_tax = Total_tax.invoke(reader)
}
