/*
 * Creates random debug prices from a fixed list of nine rand strings and caches them so repeated
 * lookups return the same price. Delivery costs keyed by cart ID and product prices keyed by SKU
 * share one map.
 */
package app.mad.libs.mageplatform.util.domaindebug

import app.mad.libs.domain.entities.catalog.Price

object DebugPriceGenerator {

    private val DEBUG_GENERATED_PRICES = mutableMapOf<String, Price>()
    private val DEBUG_PRICE_STRINGS =
        listOf(
            "R59.99",
            "R69.99",
            "R79.99",
            "R89.99",
            "R99.99",
            "R119.99",
            "R129.99",
            "R149.99",
            "R199.99",
        )

    fun DEBUG_GENERATE_DELIVERY_COST(cartId: String): Price.Standard {
        // If the key already holds a Range or Markdown price, a new Standard cost is generated and
        // replaces it.
        return if (DEBUG_GENERATED_PRICES.containsKey(cartId) && DEBUG_GENERATED_PRICES[cartId] is Price.Standard) {
            DEBUG_GENERATED_PRICES[cartId] as Price.Standard
        } else {
            val cost = DEBUG_GENERATE_STANDARD_LOW_PRICE()
            DEBUG_GENERATED_PRICES[cartId] = cost
            cost
        }
    }

    fun DEBUG_GENERATED_PRICE(sku: String): Price {
        return if (DEBUG_GENERATED_PRICES.containsKey(sku)) {
            DEBUG_GENERATED_PRICES[sku]!!
        } else {
            val price = DEBUG_GENERATE_PRICE()
            DEBUG_GENERATED_PRICES[sku] = price
            price
        }
    }

    private fun DEBUG_GENERATE_STANDARD_LOW_PRICE(): Price.Standard {
        // size - 3 is 6, so the index is 0 to 5 and the cost falls between R59.99 and R119.99.
        val index = (Math.random() * (DEBUG_PRICE_STRINGS.size - 3)).toInt()
        return Price.Standard(DEBUG_PRICE_STRINGS[index])
    }

    private fun DEBUG_GENERATE_PRICE(): Price {
        val lowPriceIndex = (Math.random() * (DEBUG_PRICE_STRINGS.size - 3)).toInt()
        val lowPrice = DEBUG_PRICE_STRINGS[lowPriceIndex]
        // With size 9 the offset is 0 to 7 - lowPriceIndex, so the high index runs from the low
        // index up to 7; for low 2 it is 2 to 7, and high can equal low.
        val highPriceIndex = lowPriceIndex + (Math.random() * (DEBUG_PRICE_STRINGS.size - lowPriceIndex - 1)).toInt()
        val highPrice = DEBUG_PRICE_STRINGS[highPriceIndex]

        // Math.random() is below 1, so this yields 0, 1 or 2 with equal chance.
        return when ((Math.random() * 3).toInt()) {
            0 -> Price.Standard(highPrice)
            1 -> Price.Range(lowPrice, highPrice)
            2 -> Price.Markdown(highPrice, lowPrice)
            else -> Price.Standard(lowPrice)
        }
    }
}
