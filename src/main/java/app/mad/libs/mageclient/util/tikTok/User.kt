/*
 * Holds a user agent that defaults to "Android", the same value the service's templates write
 * literally.
 */
package app.mad.libs.mageclient.util.tikTok

data class User (
    val userAgent : String = "Android"
) {



}
