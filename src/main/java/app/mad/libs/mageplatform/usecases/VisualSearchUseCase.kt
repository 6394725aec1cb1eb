/*
 * Passes visual search requests unchanged to the injected VisualSearchRepository, with no logic of
 * its own. It supports a search by URL, by bitmap, or by an image id together with the bitmap and
 * an optional ImageObject.
 */
package app.mad.libs.mageplatform.usecases

import android.graphics.Bitmap
import app.mad.libs.domain.entities.visualsearch.ImageObject
import app.mad.libs.domain.entities.visualsearch.SearchResponse
import app.mad.libs.mageplatform.repositories.visualsearch.VisualSearchRepository
import io.reactivex.Single
import javax.inject.Inject

class VisualSearchUseCase @Inject
constructor(private val visualSearchRepository: VisualSearchRepository)
  : app.mad.libs.domain.usecases.VisualSearchUseCase {
  override fun searchByUrl(url: String): Single<SearchResponse> {
    return visualSearchRepository.searchByUrl(url)
  }

  override fun searchByImage(image: Bitmap): Single<SearchResponse> {
    return visualSearchRepository.searchByImage(image)
  }

  // imageObject may be null and is handed on as is; this class does no checking of its own.
  override fun searchById(imageId: String, image: Bitmap, imageObject: ImageObject?): Single<SearchResponse> {
    return visualSearchRepository.searchById(imageId, image, imageObject)
  }
}
