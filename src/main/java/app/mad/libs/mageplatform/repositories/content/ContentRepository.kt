/*
 * Declares the content lookups, each as an RxJava Single: base and share URLs, resolving a URL to
 * a ContentType, catalog entries and the root CMS content.
 */
package app.mad.libs.mageplatform.repositories.content

import app.mad.libs.domain.entities.content.CMSContent
import app.mad.libs.domain.entities.content.CatalogContent
import app.mad.libs.domain.entities.content.ContentType

import io.reactivex.Single

interface ContentRepository {

    fun getBaseUrl(): Single<String>

    fun getShareUrl(): Single<String>

    fun contentTypeForUrl(url: String): Single<ContentType>

    fun catalogContent(): Single<List<CatalogContent>>

    fun cmsRootContent() : Single<CMSContent>
}
