/*
 * Models a named set of image renditions, each with its source, pixel size, format and opacity.
 */
package app.mad.libs.mageclient.util.scene7

data class AmplienceImageSet(
    val name: String,
    val items: List<Item>
) {
    data class Item(
        val type: String,
        val src: String,
        val width: Int,
        val height: Int,
        val format: String,
        val opaque: Boolean
    )
}
