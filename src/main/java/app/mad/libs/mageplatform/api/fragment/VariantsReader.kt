/*
 * Reads each list element as a Variant: readObject opens the element, then the private
 * VariantReader builds the Variant from its fields through Variant.invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Variant
import com.apollographql.apollo.api.internal.ResponseReader

object VariantsReader : Function1<ResponseReader.ListItemReader, Variant> {
  override fun invoke(reader: ResponseReader.ListItemReader): Variant = reader.readObject(VariantReader)

  private object VariantReader : Function1<ResponseReader, Variant> {
    override fun invoke(reader: ResponseReader): Variant = Variant.invoke(reader)
  }
}
