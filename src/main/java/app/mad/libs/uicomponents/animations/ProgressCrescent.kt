package app.mad.libs.uicomponents.animations

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.util.bindView

import com.airbnb.lottie.LottieAnimationView

class ProgressCrescent : FrameLayout {

    private val progressAnimation: LottieAnimationView by bindView(R.id.progress_view)
    private val amountLeftText: AppCompatTextView by bindView(R.id.amount_left_text)
    private val amountTotalText: AppCompatTextView by bindView(R.id.of_amount_text)
    /**
     * Plays at 1.5 times normal speed.
     */
    private val speed = 1.5f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.progress_crescent, this, true)
        progressAnimation.progress = 0f
    }

    /**
     * This function takes in two parameters, which is a left over and a total amount. It then animates a progress
     * arc around the view accordingly. If either amount is not positive, it shows the amount left
     * without animating and shows a progress arc in 0% mode
     */
    fun setAmounts(amountLeft: Float, amountTotal: Float) {
        // String.format uses the default locale, so the decimal separator can vary; 1234.5 gives
        // "of R1234.50".
        amountTotalText.text = "of ${String.format("R%.2f", amountTotal)}"
        progressAnimation.progress = 0f
        progressAnimation.speed = speed
        if (amountLeft > 0f && amountTotal > 0f) {
            // Caps the arc at the left/total ratio. For 250 left of 1000, the arc stops at 0.25.
            progressAnimation.setMaxProgress(amountLeft / amountTotal)
            progressAnimation.addAnimatorUpdateListener { animation ->
                val value = animation.animatedFraction * amountLeft
                amountLeftText.text = String.format("R%.2f", value)
            }
            progressAnimation.playAnimation()
        } else {
            // For a non-positive amount there is no animation, and the label shows the raw value,
            // e.g. -5 gives "R-5.00".
            progressAnimation.setMaxProgress(0f)
            amountLeftText.text = String.format("R%.2f", amountLeft)
        }
    }
}
