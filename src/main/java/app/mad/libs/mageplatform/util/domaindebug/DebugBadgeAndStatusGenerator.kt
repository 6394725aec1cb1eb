/*
 * Gives each SKU a random badge URL and status label on its first request, then returns that same
 * result, null included, on every later call with that SKU for the life of the process.
 */
package app.mad.libs.mageplatform.util.domaindebug

object DebugBadgeAndStatusGenerator {

    private val DEBUG_GENERATED_BADGES = mutableMapOf<String, String?>()
    private val DEBUG_GENERATED_STATUS = mutableMapOf<String, String?>()

    fun DEBUG_RANDOM_BADGE_URL(sku: String): String? {
        // containsKey is checked instead of a null test, so a stored null is returned again rather
        // than re-rolled.
        return if (DEBUG_GENERATED_BADGES.containsKey(sku)) {
            DEBUG_GENERATED_BADGES[sku]
        } else {
            // About half of newly seen SKUs get the badge URL; the rest store null.
            DEBUG_GENERATED_BADGES[sku] =
                if (Math.random() * 100 < 50) {
                    "https://www.store.example/media/wysiwyg/Product-Badges/GRD_Take_2_for_R120.png"
                } else {
                    null
                }

            DEBUG_GENERATED_BADGES[sku]

        }
    }

    fun DEBUG_RANDOM_STATUS_LABEL(sku: String): String? {
        return if (DEBUG_GENERATED_STATUS.containsKey(sku)) {
            DEBUG_GENERATED_STATUS[sku]
        } else {
            DEBUG_GENERATED_STATUS[sku] =
                if (Math.random() * 100 < 10) {
                    // Of the roughly 10% of SKUs that get a label, each of the two texts is
                    // equally likely.
                    if (Math.random() > .5) "New Look" else "Low Stock"
                } else {
                    null
                }

            DEBUG_GENERATED_STATUS[sku]

        }
    }
}
