/*
 * Renders a three-step checkout progress bar for delivery, payment and done, where each step is an
 * icon plus a label tinted by its state. setConfiguration takes a TopBarConfig, pairs each step's
 * IconState with that step's views, and applies the matching set of tints. The colour constants
 * are resolved against this view each time a state is applied. Both configurations shown leave the
 * done step disabled.
 */
package app.mad.libs.mageclient.screens.bag.components.top

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.context.ContextualColor

class BagTopNavigationBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * These bind to ids in bag_top_navigation_bar, which init inflates into this view.
     */
    private val deliveryIcon: AppCompatImageView by bindView(R.id.bag_progress_delivery_icon)
    private val paymentIcon: AppCompatImageView by bindView(R.id.bag_progress_payment_icon)
    private val doneIcon: AppCompatImageView by bindView(R.id.bag_progress_done_icon)

    private val deliveryLabel: TextView by bindView(R.id.bag_delivery_label)
    private val paymentLabel: TextView by bindView(R.id.bag_payment_label)
    private val doneLabel: TextView by bindView(R.id.bag_done_label)

    /**
     * Shared by all instances; each colour is read with get(this) whenever a step's state is
     * applied.
     */
    companion object {
        // Icon backgrounds
        val completeBackgroundColour = ContextualColor(R.color.good)
        val disabledBackgroundColour = ContextualColor(R.color.medium_grey)
        val incompleteBackgroundColour = ContextualColor(R.color.primary)

        // Icon foregrounds
        val enabledForegroundColor = ContextualColor(R.color.white)
        val disabledForegroundColor = ContextualColor(R.color.dark_half_opacity)

        // Label text foreground
        val enabledText = ContextualColor(R.color.black)
        val disabledText = ContextualColor(R.color.dark_half_opacity)
    }

    init {
        // Passing attachToRoot as true adds the inflated views as children of this FrameLayout,
        // where the bound ids above are looked up.
        LayoutInflater.from(context).inflate(R.layout.bag_top_navigation_bar, this, true)
    }

    /**
     * COMPLETE uses the good background, INCOMPLETE the primary one, and DISABLED a grey
     * background with a half-opacity foreground.
     */
    enum class IconState { COMPLETE, INCOMPLETE, DISABLED }

    fun setConfiguration(configuration: TopBarConfig) {
        val iconSetStates: List<Triple<IconState, AppCompatImageView, TextView>> = listOf(
                Triple(configuration.deliveryIconState, deliveryIcon, deliveryLabel),
                Triple(configuration.paymentIconState, paymentIcon, paymentLabel),
                Triple(configuration.doneIconState, doneIcon, doneLabel))

        // Every step is restyled on each call, so one call fully replaces the previous look. For
        // example, Payment makes delivery COMPLETE, payment INCOMPLETE and done DISABLED.
        for ((iconState, iconForBackground, labelForText) in iconSetStates) {
            when (iconState) {
                IconState.COMPLETE -> completeIconSet(iconForBackground, labelForText)
                IconState.DISABLED -> disableIconSet(iconForBackground, labelForText)
                IconState.INCOMPLETE -> incompleteIconSet(iconForBackground, labelForText)
            }
        }
    }

    private fun completeIconSet(icon: AppCompatImageView,
                                text: TextView) {
        icon.backgroundTintList = ColorStateList.valueOf(completeBackgroundColour.get(this))
        // A completed step's label uses the same dimmed colour as a disabled one; only the icon
        // tints differ.
        text.setTextColor(disabledText.get(this))
        icon.imageTintList = ColorStateList.valueOf(enabledForegroundColor.get(this))
    }

    private fun disableIconSet(icon: AppCompatImageView,
                               text: TextView) {
        icon.backgroundTintList = ColorStateList.valueOf(disabledBackgroundColour.get(this))
        text.setTextColor(disabledText.get(this))
        icon.imageTintList = ColorStateList.valueOf(disabledForegroundColor.get(this))
    }

    private fun incompleteIconSet(icon: AppCompatImageView,
                                  text: TextView) {
        icon.backgroundTintList = ColorStateList.valueOf(incompleteBackgroundColour.get(this))
        // Only incomplete steps get the black label text.
        text.setTextColor(enabledText.get(this))
        icon.imageTintList = ColorStateList.valueOf(enabledForegroundColor.get(this))
    }

    /**
     * Holds a fixed state for each step, with parameters in delivery, payment, done order.
     */
    sealed class TopBarConfig(
            val deliveryIconState: IconState,
            val paymentIconState: IconState,
            val doneIconState: IconState
    ) {
        object Delivery : TopBarConfig(IconState.INCOMPLETE, IconState.DISABLED, IconState.DISABLED)
        /**
         * Compared with Delivery, the delivery icon turns complete and payment moves from disabled
         * to incomplete.
         */
        object Payment : TopBarConfig(IconState.COMPLETE, IconState.INCOMPLETE, IconState.DISABLED)
    }
}
