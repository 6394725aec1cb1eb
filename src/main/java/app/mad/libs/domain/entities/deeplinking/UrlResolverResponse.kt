/*
 * Carries a resolved deeplink's optional id, relative URL and type.
 */
package app.mad.libs.domain.entities.deeplinking

data class UrlResolverResponse(
    val id: String?,
    val relativeUrl: String?,
    val urlType: UrlTypeEnum
)
