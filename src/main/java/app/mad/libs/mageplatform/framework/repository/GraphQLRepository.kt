/*
 * Provides extension helpers that wrap values in Apollo Input objects through Input.fromNullable,
 * with a variant that turns a null String into an empty string.
 */
package app.mad.libs.mageplatform.framework.repository

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType

interface GraphQLRepository {
    fun <V : InputType> V.asInput(): Input<V> {
        return Input.fromNullable(this)
    }

    fun <V> V?.asInput(): Input<V> {
        return Input.fromNullable(this)
    }

    fun String?.asBlankStringInput(): Input<String> {
        return Input.fromNullable(this ?: "")
    }
}
