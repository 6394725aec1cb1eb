/*
 * ResponseFieldMapper for checkbox values; map forwards the reader to the companion invoke and
 * returns its result with no extra work.
 */
package app.mad.libs.mageplatform.api.fragment

class CheckboxValueMapper :
    com.apollographql.apollo.api.internal.ResponseFieldMapper<CustomizableOptionsFragment.CheckboxValue> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): CustomizableOptionsFragment.CheckboxValue {
        return CustomizableOptionsFragment.CheckboxValue.invoke(responseReader)
    }
}
