/*
 * Reads one element of a selected-options list: readObject opens the nested object and
 * SelectedOptionReader builds an OrderFragment.Selected_option from that object's reader.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SelectedOptionListItemReader :
    Function1<ResponseReader.ListItemReader, OrderFragment.Selected_option> {
  public override fun invoke(reader: ResponseReader.ListItemReader): OrderFragment.Selected_option =
      reader.readObject<OrderFragment.Selected_option> {
    SelectedOptionReader.invoke(it)
  }
}
