/*
 * Maps a Visenze-client detected object to the domain ImageObject, turning its coordinate list
 * into a top-left and bottom-right point pair.
 */
package app.mad.libs.mageplatform.repositories.visualsearch.adapters

import app.mad.libs.domain.entities.visualsearch.Coordinates
import app.mad.libs.domain.entities.visualsearch.ImageObject
import app.mad.libs.domain.entities.visualsearch.Point

import za.com.renlenia.visenzeclient.models.searchbyimage.SearchByImageObject

/**
 * Indices 0 and 1 form the top-left point and 2 and 3 the bottom-right. With fewer than four
 * coordinates the index lookup throws.
 */
fun SearchByImageObject.asDomainEntity(): ImageObject {
    return ImageObject(
        coordinates = Coordinates(
            topLeft = Point(coordinates[0].toInt(), coordinates[1].toInt()),
            bottomRight = Point(coordinates[2].toInt(), coordinates[3].toInt())
        ),
        similarityScore = this.similarityScore,
        type = this.type
    )

}
