/*
 * Maps a Unit event to the Edit mode of the bag detail screen.
 */
package app.mad.libs.mageclient.screens.bag.detail

internal object TransformEditModeEdit : (Unit) -> BagDetailEditMode.Edit {
    override fun invoke(p1: Unit) = BagDetailEditMode.Edit
}
