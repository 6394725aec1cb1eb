/*
 * Serializable image contract that gives URLs for fixed sizes or for a size bounded by maxWidth
 * and maxHeight.
 */
package app.mad.libs.mageclient.util.scene7

import java.io.Serializable

interface Image : Serializable {
    val url: String?
    fun urlForThumbnail(): String?
    fun urlForSmallImage(): String?
    fun urlforImageOfSize(maxWidth: Int, maxHeight: Int): String?
    fun urlForLargeImage(): String?
    fun urlForMaxImage(): String?
}
