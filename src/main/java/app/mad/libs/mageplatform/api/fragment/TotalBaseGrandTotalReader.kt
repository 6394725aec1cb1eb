/*
 * Wraps Base_grand_total.invoke as a plain function from ResponseReader to Base_grand_total, so it
 * can be passed where a reader function is expected.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.OrderFragment.Base_grand_total
import com.apollographql.apollo.api.internal.ResponseReader

internal object TotalBaseGrandTotalReader : Function1<ResponseReader, Base_grand_total> {
  override fun invoke(reader: ResponseReader): Base_grand_total = Base_grand_total.invoke(reader)
}
