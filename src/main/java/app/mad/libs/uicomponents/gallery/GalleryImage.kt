/*
 * Wraps one image's file path, as read from MediaStore by GalleryAdapter.
 */
package app.mad.libs.uicomponents.gallery

data class GalleryImage(val imagePath: String)
