/*
 * Forwards a ResponseReader to the field option's companion invoke, wrapped as a singleton
 * function object so it can be passed where a reader function is expected.
 */
package app.mad.libs.mageplatform.api.fragment

internal object AsCustomizableFieldOptionReader :
    kotlin.Function1<com.apollographql.apollo.api.internal.ResponseReader, CustomizableOptionsFragment.AsCustomizableFieldOption> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): CustomizableOptionsFragment.AsCustomizableFieldOption {
        return CustomizableOptionsFragment.AsCustomizableFieldOption.invoke(reader)
    }
}
