/*
 * Pairs a VisualSearchResultImage with one ImageObject; a plain value holder with no logic.
 */
package app.mad.libs.mageclient.screens.visualsearch.results

import app.mad.libs.domain.entities.visualsearch.ImageObject

data class VisualSearchResultHotspot(
    val image: VisualSearchResultImage,
    val imageObject: ImageObject
)
