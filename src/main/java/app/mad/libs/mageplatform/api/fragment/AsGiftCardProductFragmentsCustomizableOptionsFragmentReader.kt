/*
 * Builds a CustomizableOptionsFragment from a ResponseReader and leaves all field reading to that
 * class's own constructor.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

object AsGiftCardProductFragmentsCustomizableOptionsFragmentReader : (ResponseReader) -> CustomizableOptionsFragment {
  override
  operator
      fun invoke(reader: ResponseReader): CustomizableOptionsFragment =
          CustomizableOptionsFragment(reader)
}
