/*
 * Field value mapper implementing ResponseFieldMapper; each map call forwards the reader to the
 * companion invoke and returns that result unchanged.
 */
package app.mad.libs.mageplatform.api.fragment

class FieldValueMapper :
    com.apollographql.apollo.api.internal.ResponseFieldMapper<CustomizableOptionsFragment.FieldValue> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): CustomizableOptionsFragment.FieldValue {
        return CustomizableOptionsFragment.FieldValue.invoke(responseReader)
    }
}
