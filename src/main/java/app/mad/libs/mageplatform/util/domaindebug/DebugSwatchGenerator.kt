/*
 * Builds lists of swatch image URLs from a fixed list of 42 SKU codes. DEBUG_GENERATE_SWATCHES
 * caches one list per requested SKU and returns it on repeat calls, while
 * DEBUG_GENERATE_SWATCH_SET makes a fresh random list on each call and can be given a fixed count.
 */
package app.mad.libs.mageplatform.util.domaindebug

object DebugSwatchGenerator {

    private val DEBUG_GENERATED_SWATCHES: MutableMap<String, List<String>> = mutableMapOf()
    private val DEBUG_ONLY_COLOUR_SKUS: List<String> = listOf(
        "02_2501010703",
        "02_2502013063",
        "02_2501010700",
        "02_2501010704",
        "02_2502013185",
        "02_2502013186",
        "02_2502013184",
        "02_2502013189",
        "02_2502013187",
        "02_2101111598",
        "02_2101111306",
        "02_2101111617",
        "02_2101111300",
        "02_2101111593",
        "02_2101111609",
        "02_2101111604",
        "02_2101159981",
        "02_2101111289",
        "02_2101111599",
        "02_2101111712",
        "02_2101111673",
        "02_2101111630",
        "02_2101111546",
        "02_2101111671",
        "02_2102010061",
        "02_2102010052",
        "02_2102010063",
        "02_2101111754",
        "02_2101111756",
        "02_2101132855",
        "02_2101111758",
        "02_2101167177",
        "02_2101111759",
        "02_2101111771",
        "02_2101111755",
        "02_2101111757",
        "02_2102010065",
        "02_2102010076",
        "02_2102010078",
        "02_2102010068",
        "02_2102010104",
        "02_2102010071"
    )

    /**
     * One URL per code, in the same order, so an index into the code list matches the swatch list.
     */
    private val DEBUG_ONLY_COLOUR_SWATCHES: List<String> =
        DEBUG_ONLY_COLOUR_SKUS.map { "https://cdn.media.amplience.net/i/examplestore/${it}_SW_99" }

    fun DEBUG_GENERATE_SWATCHES(sku: String): List<String> {
        return if (DEBUG_GENERATED_SWATCHES.containsKey(sku)) {
            DEBUG_GENERATED_SWATCHES[sku] ?: DEBUG_GENERATE_SWATCH_SET()
        } else {
            DEBUG_GENERATED_SWATCHES[sku] = DEBUG_GENERATE_SWATCH_SET()
            DEBUG_GENERATED_SWATCHES[sku]!!
        }
    }

    fun DEBUG_GENERATE_SWATCH_SET(randomCount: Int = 0): List<String> {
        // A non-positive count picks a random number of swatches
        val total = randomCount.takeIf { it > 0 } ?: when {
            Math.random() * 10 > 5 -> 1
            Math.random() * 10 > 5 -> (Math.random() * 20).toInt() + 1
            else -> (Math.random() * 4).toInt() + 1
        }

        // Each pick is independent, so one list may repeat a swatch; the index is floor(random ×
        // 41), giving 0 to 40.
        return arrayOfNulls<String>(total).map { (Math.random() * (DEBUG_ONLY_COLOUR_SKUS.size - 1)).toInt() }.map {
            DEBUG_ONLY_COLOUR_SWATCHES[it]
        }
    }
}
