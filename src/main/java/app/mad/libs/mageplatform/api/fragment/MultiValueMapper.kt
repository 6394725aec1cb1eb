/*
 * ResponseFieldMapper wrapper for multi values that delegates map to the companion invoke and
 * returns whatever it builds from the reader.
 */
package app.mad.libs.mageplatform.api.fragment

class MultiValueMapper :
    com.apollographql.apollo.api.internal.ResponseFieldMapper<CustomizableOptionsFragment.MultiValue> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): CustomizableOptionsFragment.MultiValue {
        return CustomizableOptionsFragment.MultiValue.invoke(responseReader)
    }
}
