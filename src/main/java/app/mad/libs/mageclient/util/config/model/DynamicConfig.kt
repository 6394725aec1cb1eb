/*
 * Immutable data classes hold the app's settings: URLs, CMS page numbers and block ids,
 * review-prompt and rate-limit values, feature flags and per-service keys. Regions list their
 * active divisions, and stores carry per-store Klevu and Nosto keys. The two are linked only by
 * matching storeCode strings. Being data classes, they get structural equality and copy().
 */
package app.mad.libs.mageclient.util.config.model

/**
 * Banner block ids come in four parallel sets: an unsuffixed set, then Apparel, Home and Sport.
 * Nothing here chooses between them. configVersion and features are the only nullable top-level
 * fields.
 */
data class DynamicConfig(
    val configVersion: Int?,
    val regions: List<Region>,

    val stores: List<Store>,

    val baseUrl: String,
    val mrpMoneyHelpUrl: String,
    val privacyPolicyPageNumber: String,
    val termsPageNumber: String,
    val receiptsDeliveryReturnsPolicyBlockId: String,
    val mtoTermsConditionsBlockId: String,
    val giftRegistryHowToCreatePageNumber: String,
    val giftRegistryHowToShopPageNumber: String,
    val giftRegistryFaqPageNumber: String,
    val creditLimitTermsBlockId: String,

    val checkoutDeliveryBannerBlockId: String,
    val checkoutPaymentBannerBlockId: String,
    val bagPromoBannerBlockId: String,

    val checkoutDeliveryBannerBlockIdApparel: String,
    val checkoutPaymentBannerBlockIdApparel: String,
    val bagPromoBannerBlockIdApparel: String,

    val checkoutDeliveryBannerBlockIdHome: String,
    val checkoutPaymentBannerBlockIdHome: String,
    val bagPromoBannerBlockIdHome: String,

    val checkoutDeliveryBannerBlockIdSport: String,
    val checkoutPaymentBannerBlockIdSport: String,
    val bagPromoBannerBlockIdSport: String,

    val reviewPromptEnabled: Boolean,
    val reviewPromptCooldownDays: Int,
    val rateLimitRequestsPerMinute: Int,
    val rateLimitMaxSdk: Int,
    val cmsBaseUrl: String,
    val nostoBaseUrl: String,

    val visenze: Visenze,
    val features: Features?,
    val yotpo: Yotpo,
    val cellularStores: List<String>
) {
    /**
     * An ActiveDivision's storeCode can be matched against Store.storeCode, but nothing here
     * checks that such a Store exists or that codes are unique.
     */
    data class Region(
        val activeDivision: List<ActiveDivision>,
        val regionCode: String
    )

    data class Store(
        val storeCode: String,
        val klevu: Klevu,
        val nosto: Nosto
    )

    /**
     * Every flag is a nullable Boolean inside a nullable Features, so an absent setting is null at
     * either level. Callers must choose the default.
     */
    data class Features(
        val enableGetBasedApolloQueries: Boolean?,
        val contentClientSideCacheEnabled: Boolean?,
        val catalogClientSideCacheEnabled: Boolean?,
        val enableGetBasedApolloQueriesForCMS: Boolean?,
        val enableEmailVerification: Boolean?
    )

    data class Klevu(
        val apiKey: String,
        val cloudSearchUrl: String,
        val analyticsUrl: String
    )

    /**
     * Only shareUrl and shopContentId may be null. The other three strings are always present.
     */
    data class ActiveDivision(
        val division: String,
        val storeCode: String,
        val shareUrl: String?,
        val rootCategoryId: String,
        val shopContentId: String?
    )

    data class Visenze(
        val url: String,
        val accessKey: String,
        val secretKey: String
    )

    /**
     * This holds a list of named key sets rather than one pair, and nothing here keeps the names
     * unique. url is the ratings and reviews service the keys are used with.
     */
    data class Yotpo(
        val url: String,
        val apiKeys: List<Keys>
    )

    /**
     * An entry of Yotpo.apiKeys. The name is the only field that labels the key set.
     */
    data class Keys(
        val name: String,
        val appKey: String,
        val apiSecret: String
    )

    data class Nosto(
        val apiKey: String
    )
}
