/*
 * Exposes Attribute's companion invoke as a ResponseFieldMapper; map adds no logic and passes the
 * reader straight through.
 */
package app.mad.libs.mageplatform.api.fragment

import app.mad.libs.mageplatform.api.fragment.GiftRegistryCartProductFragment.Attribute
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AttributeMapper : ResponseFieldMapper<Attribute> {
  override fun map(responseReader: ResponseReader): Attribute  = Attribute.invoke(responseReader)
}
