/*
 * A singleton function value that builds ProductFragment.AsCustomizableCheckboxOption from a
 * reader, leaving all parsing to that type's invoke.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object OptionAsCustomizableCheckboxOption :
    (ResponseReader) -> ProductFragment.AsCustomizableCheckboxOption {
  override fun invoke(reader: ResponseReader): ProductFragment.AsCustomizableCheckboxOption =
      ProductFragment.AsCustomizableCheckboxOption.invoke(reader)
}
