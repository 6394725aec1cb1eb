/*
 * Resolves a URL string into one UrlResolverResponse through an RxJava Single.
 */
package app.mad.libs.domain.usecases

import app.mad.libs.domain.entities.deeplinking.UrlResolverResponse
import io.reactivex.Single

interface DeepLinkingUseCase{
    fun resolveUrl(url: String): Single<UrlResolverResponse>
}
