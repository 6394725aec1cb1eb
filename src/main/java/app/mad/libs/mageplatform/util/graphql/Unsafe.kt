/*
 * A covariant, immutable data holder that wraps one value of type T.
 */
package app.mad.libs.mageplatform.util.graphql

data class Unsafe<out T>(val data: T)
