/*
 * Holds one available product's code, display texts, image links and selectable plan options; only
 * the background image and disclaimer may be null.
 */
package app.mad.libs.domain.entities.mrpmoney

data class MrpMoneyAvailableInsuranceProduct(
    val code: String,
    val title: String,
    val shortDescription: String,
    val activateButtonText: String,
    val allowNewFlag: Boolean,
    val imageUrl: String,
    val longDescription: String,
    val planOptions: List<PlanOption>,
    val backgroundImageUrl: String?,
    val disclaimer: String?
) {
    /**
     * Each option keeps its price as text, so it is shown as given rather than calculated.
     */
    data class PlanOption(
        val code: String,
        val title: String,
        val description: String,
        val price: String
    )
}
