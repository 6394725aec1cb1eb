/*
 * Wraps the AsCustomizableCheckboxOption parser in Apollo's ResponseFieldMapper interface, so
 * mapper-based callers can read that part of the fragment.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.GiftRegistryCartProductFragment.AsCustomizableCheckboxOption
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AsCustomizableCheckboxOptionMapper : ResponseFieldMapper<AsCustomizableCheckboxOption> {
  /**
   * Holds no state, and each map call passes the reader on unchanged.
   */
  override fun map(responseReader: ResponseReader): AsCustomizableCheckboxOption  = AsCustomizableCheckboxOption.invoke(responseReader)
}
