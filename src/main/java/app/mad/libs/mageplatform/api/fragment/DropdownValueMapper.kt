/*
 * Dropdown value mapper: map hands the ResponseReader to DropdownValue's companion invoke and
 * returns the value it builds, and the mapper holds no state.
 */
package app.mad.libs.mageplatform.api.fragment

class DropdownValueMapper :
    com.apollographql.apollo.api.internal.ResponseFieldMapper<CustomizableOptionsFragment.DropdownValue> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): CustomizableOptionsFragment.DropdownValue {
        return CustomizableOptionsFragment.DropdownValue.invoke(responseReader)
    }
}
