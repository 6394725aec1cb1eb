package app.mad.libs.domain.entities.deeplinking

/**
 *  The URL types a resolved deeplink can have.
 * */
sealed class UrlTypeEnum {
    /**
     * Singleton objects, so a when over UrlTypeEnum needs no else branch.
     */
    object CATEGORY : UrlTypeEnum()
    object CMSPAGE : UrlTypeEnum()
    object PRODUCT : UrlTypeEnum()
    object UNKNOWN : UrlTypeEnum()
}
