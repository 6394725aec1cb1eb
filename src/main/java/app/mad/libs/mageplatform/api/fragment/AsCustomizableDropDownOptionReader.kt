/*
 * Turns the drop-down option's companion invoke into a reusable Function1 singleton, which passes
 * each ResponseReader through unchanged and returns the drop-down option built from it.
 */
package app.mad.libs.mageplatform.api.fragment

internal object AsCustomizableDropDownOptionReader :
    kotlin.Function1<com.apollographql.apollo.api.internal.ResponseReader, CustomizableOptionsFragment.AsCustomizableDropDownOption> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): CustomizableOptionsFragment.AsCustomizableDropDownOption {
        return CustomizableOptionsFragment.AsCustomizableDropDownOption.invoke(reader)
    }
}
