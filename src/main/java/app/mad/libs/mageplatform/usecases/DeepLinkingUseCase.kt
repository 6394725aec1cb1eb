/*
 * Resolves a deep-link URL by handing it unchanged to the deep-linking repository and returning
 * that repository's response Single as the domain result.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.deeplinking.UrlResolverResponse
import app.mad.libs.mageplatform.repositories.deeplinking.DeepLinkingRepository
import io.reactivex.Single
import javax.inject.Inject

class DeepLinkingUseCase @Inject constructor(
        private val deepLinkingRepository: DeepLinkingRepository
) : app.mad.libs.domain.usecases.DeepLinkingUseCase {
    override fun resolveUrl(url: String): Single<UrlResolverResponse> =
            deepLinkingRepository.resolveUrl(url)
}
