/*
 * Exposes the Fragments factory of StoresForPrimaryDivisionsQuery.SportStore as an Apollo
 * ResponseFieldMapper. A response reader is mapped straight into a sport store's fragment holder.
 */
package app.mad.libs.mageplatform.api.physicalstores

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveEmptyParenthesesFromLambdaCall", "RemoveExplicitTypeArguments")
class SportStoreFragmentsMapper : ResponseFieldMapper<StoresForPrimaryDivisionsQuery.SportStore.Fragments> {
  /**
   * The return type is declared non-null, unlike DataMapper's, so callers receive the factory's
   * Fragments result without a null check.
   */
  override fun map(responseReader: ResponseReader): StoresForPrimaryDivisionsQuery.SportStore.Fragments =
      StoresForPrimaryDivisionsQuery.SportStore.Fragments.invoke(responseReader)
}
