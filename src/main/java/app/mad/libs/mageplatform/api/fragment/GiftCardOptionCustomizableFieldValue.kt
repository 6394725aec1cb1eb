/*
 * A singleton function value that builds a CustomizableFieldValue from a reader by delegating to
 * its invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GiftCardOptionCustomizableFieldValue : (ResponseReader) -> CustomizableFieldValue {
  override fun invoke(reader: ResponseReader): CustomizableFieldValue =
      CustomizableFieldValue.invoke(reader)
}
