/*
 * Inflates quantity_selector into itself and keeps the quantity in one field, the only source for
 * the number shown and the minus icon. Every change goes through changeQuantity, which redraws
 * before it notifies the listener.
 */
package app.mad.libs.uicomponents.quantity

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.util.bindView

/**
 * Minus and plus buttons around a quantity that starts at 1 and never goes below it. Each tap that
 * changes the quantity reports the new value to the listener.
 */
class QuantitySelector(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val minusButton: FrameLayout by bindView(R.id.minus_button)
    private val plusButton: FrameLayout by bindView(R.id.plus_button)
    private val minusIcon: AppCompatImageView by bindView(R.id.minus_icon)
    private val quantityTextview: AppCompatTextView by bindView(R.id.quantity_textview)

    private var quantity = 1
    private var listener: QuantityUpdatedListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.quantity_selector, this, true)
        // Draws the starting 1 before any tap, with the greyed minus icon.
        showQuantity()
        plusButton.setOnClickListener { changeQuantity(quantity + 1) }
        // At 1 the tap does nothing and the listener hears nothing; for example, from 2 one tap
        // reports 1 and a second tap is ignored.
        minusButton.setOnClickListener { if (quantity > 1) changeQuantity(quantity - 1) }
    }

    fun setQuantityUpdatedListener(listener: QuantityUpdatedListener) {
        this.listener = listener
    }

    private fun changeQuantity(newQuantity: Int) {
        quantity = newQuantity
        showQuantity()
        // Taps made before a listener is set still change the quantity but are reported to no one.
        listener?.quantityUpdated(quantity)
    }

    private fun showQuantity() {
        quantityTextview.text = quantity.toString()
        minusIcon.setImageResource(if (quantity > 1) R.drawable.quantity_minus else R.drawable.quantity_minus_greyed)
    }

    interface QuantityUpdatedListener {
        fun quantityUpdated(qty: Int)
    }
}
