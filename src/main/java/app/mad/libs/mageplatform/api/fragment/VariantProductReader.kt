/*
 * Reads a cart product from an Apollo response reader by passing the reader to the Product
 * constructor.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object VariantProductReader : Function1<ResponseReader, CartProductFragment.Product> {
  override fun invoke(reader: ResponseReader): CartProductFragment.Product = CartProductFragment.Product(reader)
}
