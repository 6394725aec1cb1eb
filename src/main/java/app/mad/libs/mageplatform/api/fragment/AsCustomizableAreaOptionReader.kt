/*
 * Adapts the area option's reader-based companion invoke into a plain function object, so it can
 * be passed wherever a ResponseReader-to-value function is expected.
 */
package app.mad.libs.mageplatform.api.fragment

internal object AsCustomizableAreaOptionReader :
    kotlin.Function1<com.apollographql.apollo.api.internal.ResponseReader, CustomizableOptionsFragment.AsCustomizableAreaOption> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): CustomizableOptionsFragment.AsCustomizableAreaOption {
        return CustomizableOptionsFragment.AsCustomizableAreaOption.invoke(reader)
    }
}
