package app.mad.libs.mageplatform.network

import com.apollographql.apollo.api.Response
import io.reactivex.Observable
import kotlin.reflect.full.declaredMemberProperties

/**
 * Note: Here after checking errors list we are checking whether these querys returning null data
 * if both condition are satisfying then we will throw an Exception
 *
 * @param skipIfErrorMessage List of error message, if any error message matching any one of this
 * it will be skipped.
 * @throws Exception if anything found in error query object
 */
fun <T> Observable<Response<T>>.checkForGraphQLError(skipIfErrorMessage: List<String> = emptyList()): Observable<Response<T>> {
    return this.map { data ->
        if (data.hasErrors() && data.errors() != null) {
            // The message shown prefers extensions.statusUiMessage from the first error. If that
            // is blank or missing, it falls back to that error's message, then to "Unknown Error".
            val message =
                ((data.errors()!!.first().customAttributes()["extensions"] as LinkedHashMap<*, *>?)?.get(
                    "statusUiMessage"
                ))?.toString()
            // This is true only when every error's message is in skipIfErrorMessage. With the
            // default empty list it is false.
            val containsCommonMessage: Boolean =
                data.errors()!!.map { error -> skipIfErrorMessage.contains(error.message()) }
                    .reduce { first, second -> first && second }
            // This is true when every declared property of data reads null. For example, data with
            // two fields that are both null counts as no data.
            val nommm = data.data?.let { data ->
                data::class.declaredMemberProperties.map { property -> property.getter.call(data) == null }
                    .reduce { first, second -> first && second }
            } ?: false
            if (!containsCommonMessage && (data.data == null || nommm)) {
                return@map throw if (message.isNullOrBlank()) {
                    //If string equals null or it is blank, then return first message.
                    Exception(data.errors()?.first()?.message() ?: "Unknown Error")
                } else {
                    Exception(message)
                }
            }
        }
        data
    }
}
