/*
 * Packages the multiple option's companion invoke as a Function1 singleton, which forwards the
 * ResponseReader unchanged and returns the multiple option that invoke builds.
 */
package app.mad.libs.mageplatform.api.fragment

internal object AsCustomizableMultipleOptionReader :
    kotlin.Function1<com.apollographql.apollo.api.internal.ResponseReader, CustomizableOptionsFragment.AsCustomizableMultipleOption> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): CustomizableOptionsFragment.AsCustomizableMultipleOption {
        return CustomizableOptionsFragment.AsCustomizableMultipleOption.invoke(reader)
    }
}
