/*
 * Builds a cart product variant from a response reader by passing the reader to the Variant
 * constructor.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class VariantFieldMapper : ResponseFieldMapper<CartProductFragment.Variant?> {
  /**
   * The result type is nullable, but this mapper always returns a new Variant.
   */
  override fun map(reader: ResponseReader): CartProductFragment.Variant? = CartProductFragment.Variant(reader)
}
