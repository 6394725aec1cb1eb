/*
 * Two singleton states that mark whether the bag detail is being edited or only viewed.
 */
package app.mad.libs.mageclient.screens.bag.detail

sealed class BagDetailEditMode {
    object Edit : BagDetailEditMode()
    object View : BagDetailEditMode()
}
