package app.mad.libs.mageclient.screens.product.detail.transition

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat

/**
 * The framework pairs both views by this name. Setting the captured drawable shows the image
 * before any reload.
 */
private fun AppCompatImageView.setupForTransition(transition: SharedTransition) {
    ViewCompat.setTransitionName(
        this,
        transition.transitionName
    )
    setImageDrawable(transition.drawable)
}

/**
 * The name must be set before transitionPrimed marks the transition pending.
 */
fun AppCompatImageView.primePDPTransitionOnPLP(sku: String) {
    ViewCompat.setTransitionName(
        this,
        PDPTransition.instance(this).pendTransition(PDPTransition.PrimedTransition.Forward(sku, drawable))
    )
    PDPTransition.instance(this).transitionPrimed()
}

/**
 * Calling this will remove any possibility of a second instance overriding the existing transition.
 * The image view on the product card needs to be matched to this image view if one exists, otherwise the normal transition will apply.
 */
fun AppCompatImageView.primePDPTransitionOnPDP() {
    val transition = PDPTransition.instance(this)

    // Leaves an already pending transition untouched, so a second detail view cannot replace it.
    if (!transition.pendingTransition) {
        ViewCompat.setTransitionName(
            this,
            transition.pendTransition(PDPTransition.PrimedTransition.Reverse(drawable))
        )

        PDPTransition.instance(this).transitionPrimed()
    }
}

fun AppCompatImageView.pendPDPTransitionOnPLP(productSku: String) {
    PDPTransition.instance(
        context
    ).prepForTransition(
        productSku,
        PDPTransition.Direction.REVERSE
    )?.let { setupForTransition(it) }
}

/**
 * The sku is null because the FORWARD path ignores it.
 */
fun AppCompatImageView.pendPDPTransitionOnPDP() {
    PDPTransition.instance(
        context
    ).prepForTransition(
        null,
        PDPTransition.Direction.FORWARD
    )?.let { setupForTransition(it) }
}
