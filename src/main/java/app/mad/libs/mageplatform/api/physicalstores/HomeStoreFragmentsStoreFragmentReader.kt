/*
 * Wraps StoreFragment's reader factory in a singleton function object. Code that expects a
 * (ResponseReader) -> StoreFragment function can pass this object and get a StoreFragment read
 * from the given reader.
 */
package app.mad.libs.mageplatform.api.physicalstores

import app.mad.libs.mageplatform.api.fragment.StoreFragment
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveEmptyParenthesesFromLambdaCall", "RemoveExplicitTypeArguments")
internal object HomeStoreFragmentsStoreFragmentReader : (ResponseReader) -> StoreFragment {
    override fun invoke(reader: ResponseReader): StoreFragment = StoreFragment.invoke(reader)
}
