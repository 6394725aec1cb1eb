/*
 * Singleton function object that builds an Option from a ResponseReader through the companion
 * invoke; OptionsListReader passes it to readObject for each list item.
 */
package app.mad.libs.mageplatform.api.fragment

internal object OptionReader :
    kotlin.Function1<com.apollographql.apollo.api.internal.ResponseReader, CustomizableOptionsFragment.Option> {
    override fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): CustomizableOptionsFragment.Option {
        return CustomizableOptionsFragment.Option.invoke(reader)
    }
}
