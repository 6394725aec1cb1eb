/*
 * Wraps a URI string so image loaders receive it unchanged as image.
 */
package app.mad.libs.mageclient.framework.ui.image

/**
 * Loads an image from a URI string (a web address or a local content URI).
 */
class UriImage(val uri: String) : AppImage<String> {
    override val image: String
        get() = uri
}
