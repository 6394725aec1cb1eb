/*
 * Declares content lookups as Singles: catalog and CMS content, the share and base URLs as plain
 * strings, and resolving a URL string into a ContentType.
 */
package app.mad.libs.domain.usecases

import app.mad.libs.domain.entities.content.CMSContent
import app.mad.libs.domain.entities.content.CatalogContent
import app.mad.libs.domain.entities.content.ContentType
import io.reactivex.Single

interface ContentUseCase{
    fun catalogContent(): Single<List<CatalogContent>>
    fun cmsRootContent(): Single<CMSContent>
    fun getShareUrl(): Single<String>
    fun resolveUrl(url:String): Single<ContentType>
    fun getBaseUrl(): Single<String>
}
