/*
 * Assigns each SKU a random brand from a fixed list of four on first request and returns that same
 * brand on every later call.
 */
package app.mad.libs.mageplatform.util.domaindebug

import kotlin.random.Random

object DebugBrandGenerator {

    private val DEBUG_GENERATED_BRANDS = mutableMapOf<String, String>()
    private val DEBUG_BRANDS = listOf("Oakridge", "RT", "Project", "Maxed")

    fun DEBUG_GENERATE_RANDOM_BRAND(sku: String): String {
        return if (DEBUG_GENERATED_BRANDS.containsKey(sku)) {
            DEBUG_GENERATED_BRANDS[sku]!!
        } else {
            // The value is stored before it is read back, so the non-null read finds it.
            DEBUG_GENERATED_BRANDS[sku] = DEBUG_BRANDS.random(Random.Default)
            DEBUG_GENERATED_BRANDS[sku]!!
        }
    }

}
