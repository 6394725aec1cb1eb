/*
 * Builds one ProductFragment.Description3 from a ResponseReader by passing the reader straight to
 * that class's constructor.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object AsGiftCardProductDescriptionReader : (ResponseReader) -> ProductFragment.Description3 {
  override
  operator
      fun invoke(reader: ResponseReader): ProductFragment.Description3 = ProductFragment.Description3(reader)
}
