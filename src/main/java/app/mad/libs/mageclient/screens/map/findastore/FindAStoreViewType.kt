/*
 * Closed set of find-a-store view types, each tagged with the string that is written when a
 * parameter is parcelled. fromString maps that string back to its object and returns null for null
 * or unknown input.
 */
package app.mad.libs.mageclient.screens.map.findastore

sealed class FindAStoreViewType(val stringId: String) {

    object MRP : FindAStoreViewType("MRP")
    object VOLUMETRIC : FindAStoreViewType("VOLUMETRIC")
    object MRP_CHECKOUT : FindAStoreViewType("MRP_CHECKOUT")
    object PARGO : FindAStoreViewType("PARGO")
    object CELLULARCLICKANDCOLLECT : FindAStoreViewType("CELLULARCLICKANDCOLLECT")

    /**
     * Every type except MRP counts as checkout, so VOLUMETRIC and PARGO do too.
     */
    val isCheckout: Boolean get() = this !is MRP

    companion object {

        fun fromString(id: String?) = when (id) {
            MRP.stringId -> MRP
            VOLUMETRIC.stringId -> VOLUMETRIC
            MRP_CHECKOUT.stringId -> MRP_CHECKOUT
            PARGO.stringId -> PARGO
            CELLULARCLICKANDCOLLECT.stringId -> CELLULARCLICKANDCOLLECT
            else -> null
        }

    }

}
