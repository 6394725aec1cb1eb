/*
 * ResponseFieldMapper for date values that delegates map to the companion invoke, passing the
 * reader through and returning that invoke's result.
 */
package app.mad.libs.mageplatform.api.fragment

class DateValueMapper :
    com.apollographql.apollo.api.internal.ResponseFieldMapper<CustomizableOptionsFragment.DateValue> {
    override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): CustomizableOptionsFragment.DateValue {
        return CustomizableOptionsFragment.DateValue.invoke(responseReader)
    }
}
