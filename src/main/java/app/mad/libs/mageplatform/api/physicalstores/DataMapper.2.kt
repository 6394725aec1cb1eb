/*
 * Adapts the query's Data factory to Apollo's ResponseFieldMapper interface, so a response reader
 * handed to map yields a StoresForPrimaryDivisionsQuery.Data.
 */
package app.mad.libs.mageplatform.api.physicalstores

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveEmptyParenthesesFromLambdaCall", "RemoveExplicitTypeArguments")
class DataMapper : ResponseFieldMapper<StoresForPrimaryDivisionsQuery.Data> {
  /**
   * The result of Data.invoke is returned as it is, and the declared return type allows null.
   */
  override fun map(responseReader: ResponseReader): StoresForPrimaryDivisionsQuery.Data? = StoresForPrimaryDivisionsQuery.Data.invoke(responseReader)
}
