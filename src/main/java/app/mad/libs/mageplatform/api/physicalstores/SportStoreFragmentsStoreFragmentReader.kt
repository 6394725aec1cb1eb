/*
 * A singleton function object that reads a StoreFragment by delegating to StoreFragment.invoke.
 * Its body is the same as HomeStoreFragmentsStoreFragmentReader's, and it is kept as a separate
 * object under the SportStore name.
 */
package app.mad.libs.mageplatform.api.physicalstores

import app.mad.libs.mageplatform.api.fragment.StoreFragment
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveEmptyParenthesesFromLambdaCall", "RemoveExplicitTypeArguments")
internal object SportStoreFragmentsStoreFragmentReader : (ResponseReader) -> StoreFragment {
    override fun invoke(reader: ResponseReader): StoreFragment = StoreFragment.invoke(reader)
}
