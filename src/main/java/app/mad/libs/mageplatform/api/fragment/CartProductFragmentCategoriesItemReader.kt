/*
 * Reads one list item as a nested object, handing that object's reader to
 * CartProductFragmentCategoryReader to build a Category.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CartProductFragmentCategoriesItemReader : Function1<ResponseReader.ListItemReader, CartProductFragment.Category> {
  override fun invoke(reader: ResponseReader.ListItemReader): CartProductFragment.Category  = reader.readObject(CartProductFragmentCategoryReader)

}
