/*
 * Loads any AppImage into an AppCompatImageView through Glide; loadInto just forwards to
 * loadImage, which picks what to hand Glide by the image's runtime type.
 */
package app.mad.libs.mageclient.framework.ui.image

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide

fun AppImage<*>.loadInto(appCompatImageView: AppCompatImageView) {
    appCompatImageView.loadImage(this)
}

fun AppCompatImageView.loadImage(appImage: AppImage<*>) {
    when (appImage) {
        is UriImage -> {
            Glide.with(this)
                    .load(appImage.uri)
                    .into(this)
        }
        is DrawableRefImage -> {
            Glide.with(this)
                    .load(appImage.ref)
                    .into(this)
        }
        else -> {
            // Any other AppImage hands its image value to Glide as is.
            Glide.with(this)
                    .load(appImage.image)
                    .into(this)
        }
    }
}
