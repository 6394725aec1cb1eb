/*
 * Function-object reader that builds OrderFragment.Selected_option through its invoke;
 * SelectedOptionListItemReader calls it for each nested list object.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SelectedOptionReader : Function1<ResponseReader, OrderFragment.Selected_option> {
  public override fun invoke(reader: ResponseReader): OrderFragment.Selected_option =
      OrderFragment.Selected_option.invoke(reader)
}
