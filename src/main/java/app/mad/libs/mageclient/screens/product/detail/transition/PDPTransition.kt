/*
 * Declares a shared-element image transition between a product card and the product detail screen.
 * One side primes a forward or reverse transition, and the other side later claims it through
 * prepForTransition. Instances come from a ContextualProperty whose factory builds a
 * PDPTransitionImpl.
 */
package app.mad.libs.mageclient.screens.product.detail.transition

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

import app.mad.libs.uicomponents.context.ContextualProperty

interface PDPTransition {

    fun pendTransition(primedTransition: PrimedTransition): String
    fun prepForTransition(sku: String?, direction: Direction): SharedTransition?

    fun transitionPrimed()

    fun transitionName(): String
    fun skipAnimation(): Boolean
    fun skipNextAnimation()

    val pendingTransition: Boolean

    enum class Direction {
        FORWARD, REVERSE
    }

    /**
     * Only Forward carries a sku. Both variants may carry the drawable currently shown on screen.
     */
    sealed class PrimedTransition(val direction: Direction, val sharedDrawable: Drawable?) {
        class Forward(val sku: String, sharedDrawable: Drawable? = null) : PrimedTransition(Direction.FORWARD, sharedDrawable)
        class Reverse(sharedDrawable: Drawable? = null) : PrimedTransition(Direction.REVERSE, sharedDrawable)
    }

    companion object {
        private val transitioner = ContextualProperty { PDPTransitionImpl(it) }
        fun instance(view: View): PDPTransition = transitioner.get(view)
        fun instance(context: Context): PDPTransition = transitioner.get(context)
    }
}
