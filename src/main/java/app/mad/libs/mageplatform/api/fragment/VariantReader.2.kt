package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.ProductFragment.Variant
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds Variant from an object reader; VariantsReader calls it once per element.
 */
object VariantReader : Function1<ResponseReader, Variant> {
  override fun invoke(reader: ResponseReader): Variant = Variant.invoke(reader)
}
