/*
 * Reads one element of a Value1 list: readObject supplies a nested ResponseReader for the element,
 * and ValueItemReader builds it.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ValuesListItemReader : Function1<ResponseReader.ListItemReader, ProductFragment.Value1> {
  override fun invoke(reader: ResponseReader.ListItemReader): ProductFragment.Value1 =
      reader.readObject<ProductFragment.Value1> {
    ValueItemReader.invoke(it)
  }
}
