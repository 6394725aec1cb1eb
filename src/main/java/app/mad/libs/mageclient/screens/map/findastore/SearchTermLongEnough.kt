/*
 * Decides whether a search term is long enough: three or more characters.
 */
package app.mad.libs.mageclient.screens.map.findastore

object SearchTermLongEnough : Function1<String, Boolean> {
    override fun invoke(it: String): Boolean {
        return it.length >= 3
    }
}
