/*
 * Builds a RadioValue from a ResponseReader through its companion invoke, shaped as a function so
 * that RadioValuesListReader can pass it to readObject.
 */
package app.mad.libs.mageplatform.api.fragment

internal object RadioValueReader :
    kotlin.Function1<com.apollographql.apollo.api.internal.ResponseReader, CustomizableOptionsFragment.RadioValue> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): CustomizableOptionsFragment.RadioValue {
        return CustomizableOptionsFragment.RadioValue.invoke(reader)
    }
}
