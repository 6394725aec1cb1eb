/*
 * Carries what a screen needs to start a shared-element image transition: its name, drawable and
 * image.
 */
package app.mad.libs.mageclient.screens.product.detail.transition

import android.graphics.drawable.Drawable

import app.mad.libs.mageclient.framework.ui.image.AppImage

data class SharedTransition(
    val transitionName: String,
    val drawable: Drawable?,
    val image: AppImage<String>?
)
