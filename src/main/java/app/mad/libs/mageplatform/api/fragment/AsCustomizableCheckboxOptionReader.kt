/*
 * Wraps the checkbox option's companion invoke as a Function1 singleton, so it can be handed to
 * code that wants a function from ResponseReader to that type.
 */
package app.mad.libs.mageplatform.api.fragment

internal object AsCustomizableCheckboxOptionReader :
    kotlin.Function1<com.apollographql.apollo.api.internal.ResponseReader, CustomizableOptionsFragment.AsCustomizableCheckboxOption> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): CustomizableOptionsFragment.AsCustomizableCheckboxOption {
        return CustomizableOptionsFragment.AsCustomizableCheckboxOption.invoke(reader)
    }
}
