/*
 * Holds one pending shared-image transition as mutable state. pendTransition records the name,
 * drawable and image, transitionPrimed arms the transition, and prepForTransition hands it out
 * once and then disarms it. The skip-animation flag is separate: skipNextAnimation sets it and
 * transitionPrimed clears it.
 */
package app.mad.libs.mageclient.screens.product.detail.transition

import android.content.Context
import android.graphics.drawable.Drawable
import app.mad.libs.mageclient.screens.product.detail.transition.PDPTransition.Direction
import app.mad.libs.mageclient.screens.product.detail.transition.PDPTransition.PrimedTransition

import app.mad.libs.mageclient.util.scene7.Scene7Image

class PDPTransitionImpl(context: Context): PDPTransition {

    override var pendingTransition = false
        private set

    var transitionSku = ""
        private set

    private var transitionImage: Scene7Image? = null
    private var sharedName = ""
    private var drawable: Drawable? = null
    /**
     * Read by skipAnimation.
     */
    private var skipNext = false

    override fun skipAnimation(): Boolean {
        return skipNext
    }

    override fun transitionPrimed() {
        skipNext = false
        pendingTransition = true
    }

    override fun pendTransition(primedTransition: PrimedTransition) = when (primedTransition) {
        is PrimedTransition.Forward -> {
            transitionSku = primedTransition.sku
            transitionImage = Scene7Image(primedTransition.sku, Scene7Image.ContentType.SINGLE_IMAGE, Scene7Image.SequenceNumber.HERO, false)
            drawable = primedTransition.sharedDrawable
            // The name comes from the stored sku, so sku 123 gives image.transition.123.
            createTransitionName().also { sharedName = it }
        }
        is PrimedTransition.Reverse -> {
            // Leaves transitionSku and transitionImage from the last forward priming, so the name
            // matches that earlier transition.
            drawable = primedTransition.sharedDrawable
            createTransitionName().also { sharedName = it }
        }
    }

    override fun prepForTransition(sku: String?, direction: PDPTransition.Direction): SharedTransition? {
        return when (direction) {
            Direction.REVERSE -> {
                // A reverse claim succeeds only for the sku primed earlier. For example, after
                // priming 123, prepForTransition("123", REVERSE) returns the transition, and a
                // repeat call returns null because the flag is now cleared.
                if (pendingTransition && transitionSku == sku) {
                    pendingTransition = false

                    SharedTransition(
                        sharedName,
                        drawable,
                        transitionImage
                    )
                } else {
                    null
                }
            }
            Direction.FORWARD -> {
                // A forward claim ignores the sku and accepts any pending transition.
                if (pendingTransition) {
                    pendingTransition = false
                    SharedTransition(
                        sharedName,
                        drawable,
                        transitionImage
                    )
                } else {
                    null
                }
            }
        }
    }

    override fun skipNextAnimation() {
        skipNext = true
    }

    private fun createTransitionName() = "image.transition.$transitionSku"

    fun names() = listOf(sharedName)

    override fun transitionName() = sharedName
}
