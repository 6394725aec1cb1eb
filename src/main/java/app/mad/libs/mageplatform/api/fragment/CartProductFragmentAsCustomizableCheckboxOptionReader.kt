/*
 * Function object that passes a ResponseReader to
 * CartProductFragment.AsCustomizableCheckboxOption.invoke and returns the
 * AsCustomizableCheckboxOption it builds, adding no logic of its own.
 */
package app.mad.libs.mageplatform.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object CartProductFragmentAsCustomizableCheckboxOptionReader : Function1<ResponseReader,
    CartProductFragment.AsCustomizableCheckboxOption> {
  override fun invoke(reader: ResponseReader): CartProductFragment.AsCustomizableCheckboxOption  =
      CartProductFragment.AsCustomizableCheckboxOption.invoke(reader)
}
