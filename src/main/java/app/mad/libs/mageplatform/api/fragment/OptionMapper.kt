/*
 * Option mapper: map passes the ResponseReader to Option's companion invoke and returns the built
 * option unchanged, holding no state itself.
 */
package app.mad.libs.mageplatform.api.fragment

class OptionMapper :
    com.apollographql.apollo.api.internal.ResponseFieldMapper<CustomizableOptionsFragment.Option> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): CustomizableOptionsFragment.Option {
        return CustomizableOptionsFragment.Option.invoke(responseReader)
    }
}
