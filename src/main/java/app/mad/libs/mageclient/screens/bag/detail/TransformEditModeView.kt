/*
 * Maps a Unit event to the View edit mode, ignoring its value.
 */
package app.mad.libs.mageclient.screens.bag.detail

internal object TransformEditModeView : (Unit) -> BagDetailEditMode.View {
    override fun invoke(p1: Unit) = BagDetailEditMode.View
}
