/*
 * Maps a whole customizable-options fragment from a ResponseReader by delegating to the fragment's
 * companion invoke, in the form of a ResponseFieldMapper.
 */
package app.mad.libs.mageplatform.api.fragment

class CustomizableOptionsFragmentMapper :
    com.apollographql.apollo.api.internal.ResponseFieldMapper<CustomizableOptionsFragment> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): CustomizableOptionsFragment {
        return CustomizableOptionsFragment.invoke(responseReader)
    }
}
