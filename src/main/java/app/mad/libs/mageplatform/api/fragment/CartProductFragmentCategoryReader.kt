/*
 * Function object that passes a ResponseReader to CartProductFragment.Category.invoke and returns
 * the Category it builds.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CartProductFragmentCategoryReader : Function1<ResponseReader, CartProductFragment.Category> {
  override fun invoke(reader: ResponseReader): CartProductFragment.Category  = CartProductFragment.Category.invoke(reader)
}
