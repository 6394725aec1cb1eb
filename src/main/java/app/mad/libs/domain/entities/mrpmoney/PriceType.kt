package app.mad.libs.domain.entities.mrpmoney

/**
 * Defines the price type of a service.
 */
sealed class PriceType {

    /**
     * Identifies an unknown price type.
     */
    object UNKNOWN : PriceType()

    /**
     * Identifies a percent price type.
     */
    object PERCENT : PriceType()

    /**
     * Identifies a fixed price type.
     */
    object FIXED : PriceType()

    /**
     * Identifies a dynamic price type.
     */
    object DYNAMIC : PriceType()

}
