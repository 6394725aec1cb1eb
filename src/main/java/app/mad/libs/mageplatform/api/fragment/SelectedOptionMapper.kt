/*
 * ResponseFieldMapper for OrderFragment.Selected_option; map calls Selected_option.invoke
 * directly, the same delegation SelectedOptionReader performs for each list item.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class SelectedOptionMapper : ResponseFieldMapper<OrderFragment.Selected_option> {
  public override fun map(responseReader: ResponseReader): OrderFragment.Selected_option =
      OrderFragment.Selected_option.invoke(responseReader)
}
