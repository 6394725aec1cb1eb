package app.mad.libs.mageclient.framework.ui.image

/**
 * Loads a android drawable resource at runtime by sending the int (R.drawable.x)
 */
class DrawableRefImage(val ref: Int) : AppImage<Int> {
    /**
     * Same value as ref, so the generic image path would load it the same way.
     */
    override val image: Int
        get() = ref
}
