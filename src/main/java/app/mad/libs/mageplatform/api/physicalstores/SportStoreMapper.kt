/*
 * Lets Apollo's ResponseFieldMapper machinery build a StoresForPrimaryDivisionsQuery.SportStore by
 * handing the reader to that type's factory.
 */
package app.mad.libs.mageplatform.api.physicalstores

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveEmptyParenthesesFromLambdaCall", "RemoveExplicitTypeArguments")
class SportStoreMapper : ResponseFieldMapper<StoresForPrimaryDivisionsQuery.SportStore> {
  /**
   * Its non-null return mirrors SportStoreFragmentsMapper, and the reading is left to
   * SportStore.invoke.
   */
  override fun map(responseReader: ResponseReader): StoresForPrimaryDivisionsQuery.SportStore = StoresForPrimaryDivisionsQuery.SportStore.invoke(responseReader)
}
