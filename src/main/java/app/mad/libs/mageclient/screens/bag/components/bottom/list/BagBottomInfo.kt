/*
 * Footer rows for the bag: a label paired with one value, or a label heading a list of Standard
 * sub-rows.
 */
package app.mad.libs.mageclient.screens.bag.components.bottom.list

sealed class BagBottomInfo(val label: String) {

    class Standard(label: String, val value: String): BagBottomInfo(label)

    class ItemList(label: String, val items: List<Standard>) : BagBottomInfo(label)
}
