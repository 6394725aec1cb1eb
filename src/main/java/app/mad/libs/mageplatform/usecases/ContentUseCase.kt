/*
 * Forwards each content query (URL resolution, catalog content, CMS root content, base URL and
 * share URL) straight to the content repository, returning its Single unchanged.
 */
package app.mad.libs.mageplatform.usecases

import app.mad.libs.domain.entities.content.CMSContent
import app.mad.libs.domain.entities.content.CatalogContent
import app.mad.libs.domain.entities.content.ContentType
import app.mad.libs.mageplatform.repositories.content.ContentRepository
import io.reactivex.Single
import javax.inject.Inject

class ContentUseCase @Inject constructor() : app.mad.libs.domain.usecases.ContentUseCase {

    /**
     * Set by field injection after construction; calling any method before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var repository: ContentRepository
    override fun resolveUrl(url: String): Single<ContentType>
            = repository.contentTypeForUrl(url)

    override fun catalogContent(): Single<List<CatalogContent>>
            = repository.catalogContent()

    override fun cmsRootContent(): Single<CMSContent>
            = repository.cmsRootContent()

    override fun getBaseUrl(): Single<String>
            = repository.getBaseUrl()

    override fun getShareUrl(): Single<String>
            = repository.getShareUrl()
}
