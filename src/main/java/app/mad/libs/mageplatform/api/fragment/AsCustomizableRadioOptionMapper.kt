/*
 * Implements Apollo's ResponseFieldMapper for the radio option by handing the reader to that
 * type's companion invoke; an instance holds no state of its own.
 */
package app.mad.libs.mageplatform.api.fragment

class AsCustomizableRadioOptionMapper :
    com.apollographql.apollo.api.internal.ResponseFieldMapper<CustomizableOptionsFragment.AsCustomizableRadioOption> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): CustomizableOptionsFragment.AsCustomizableRadioOption {
        return CustomizableOptionsFragment.AsCustomizableRadioOption.invoke(responseReader)
    }
}
