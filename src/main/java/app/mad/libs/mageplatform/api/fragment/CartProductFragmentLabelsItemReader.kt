/*
 * Reads one list item as a nested object, handing that object's reader to
 * CartProductFragmentLabelReader to build a Label.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CartProductFragmentLabelsItemReader : Function1<ResponseReader.ListItemReader, CartProductFragment.Label> {
  override fun invoke(reader: ResponseReader.ListItemReader): CartProductFragment.Label  = reader.readObject(CartProductFragmentLabelReader)

}
