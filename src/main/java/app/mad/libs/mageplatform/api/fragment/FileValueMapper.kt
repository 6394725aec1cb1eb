/*
 * Builds file values through ResponseFieldMapper by passing the reader to FileValue's companion
 * invoke; the mapper itself keeps no state.
 */
package app.mad.libs.mageplatform.api.fragment

class FileValueMapper :
    com.apollographql.apollo.api.internal.ResponseFieldMapper<CustomizableOptionsFragment.FileValue> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): CustomizableOptionsFragment.FileValue {
        return CustomizableOptionsFragment.FileValue.invoke(responseReader)
    }
}
