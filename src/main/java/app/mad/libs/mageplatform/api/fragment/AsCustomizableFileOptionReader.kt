/*
 * Singleton function that builds a file option by passing the supplied ResponseReader straight to
 * that type's companion invoke, adding no logic of its own.
 */
package app.mad.libs.mageplatform.api.fragment

internal object AsCustomizableFileOptionReader :
    kotlin.Function1<com.apollographql.apollo.api.internal.ResponseReader, CustomizableOptionsFragment.AsCustomizableFileOption> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): CustomizableOptionsFragment.AsCustomizableFileOption {
        return CustomizableOptionsFragment.AsCustomizableFileOption.invoke(reader)
    }
}
