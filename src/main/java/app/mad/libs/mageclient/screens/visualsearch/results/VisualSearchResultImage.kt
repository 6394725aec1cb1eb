/*
 * Holds a result bitmap with its isScrollable flag and an image id string.
 */
package app.mad.libs.mageclient.screens.visualsearch.results

import android.graphics.Bitmap

data class VisualSearchResultImage(
    val bitmap: Bitmap,
    val isScrollable: Boolean,
    val visenzeImageId: String
)
