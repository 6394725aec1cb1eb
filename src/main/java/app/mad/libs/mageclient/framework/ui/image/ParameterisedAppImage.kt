package app.mad.libs.mageclient.framework.ui.image

/**
 * Extends a AppImage to add a getImage method that takes in optional parameters for custom image implementations.
 */
interface ParameterisedAppImage<out T, in R> : AppImage<T> {

    /**
     * Reading image calls getImage with no options, so implementations must accept null.
     */
    override val image: T
        get() = getImage(null)

    fun getImage(options: R? = null): T

}
