/*
 * Exposes the date option's reader-based factory as a function object; invoking it forwards the
 * given reader and returns whatever that factory builds.
 */
package app.mad.libs.mageplatform.api.fragment

internal object AsCustomizableDateOptionReader :
    kotlin.Function1<com.apollographql.apollo.api.internal.ResponseReader, CustomizableOptionsFragment.AsCustomizableDateOption> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): CustomizableOptionsFragment.AsCustomizableDateOption {
        return CustomizableOptionsFragment.AsCustomizableDateOption.invoke(reader)
    }
}
