/*
 * Shows a Lottie progress animation with a title and an amount label, whose text can come from the
 * `title` and `amount` XML attributes. `setAmounts` restarts the animation from zero and lets it
 * run only up to the share that `fromAmount` is of `toAmount`. Listeners added through
 * `addAnimatorUpdateListener` get the animator's fraction on each frame.
 */
package app.mad.libs.uicomponents.animations

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.util.bindView
import com.airbnb.lottie.LottieAnimationView

class ProgressCrescentMini(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val progressAnimation: LottieAnimationView by bindView(R.id.progress_view)
    private val titleTextView: AppCompatTextView by bindView(R.id.title_text)
    private val amountTextView: AppCompatTextView by bindView(R.id.amount_text)
    private val speed = 1.5f
    var max: Float = 0f
        private set

    init {
        // Inflates the child layout into this view before the bound children are used below.
        LayoutInflater.from(context).inflate(R.layout.progress_crescent_mini, this, true)
        progressAnimation.progress = 0.0f
        val array = context.obtainStyledAttributes(attrs, R.styleable.ProgressCrescentMini, 0, 0)
        val title = array.getText(R.styleable.ProgressCrescentMini_title)
        val amount = array.getText(R.styleable.ProgressCrescentMini_amount)
        array.recycle()

        title?.let {
            setTitleText(it.toString())
        }

        amount?.let {
            setAmountText(it.toString())
        }
    }

    fun setAmounts(fromAmount: Float, toAmount: Float) {
        // Holds the first amount as given, not the computed ratio.
        max = fromAmount
        progressAnimation.run {
            progress = 0.0f
            speed = this@ProgressCrescentMini.speed
            // For example, 30 of 120 gives a max progress of 0.25, so playback stops a quarter of
            // the way through. A `toAmount` of zero gives 0 rather than an infinite or NaN ratio.
            setMaxProgress(if (toAmount != 0f) fromAmount / toAmount else 0f)
            playAnimation()
        }
    }

    fun addAnimatorUpdateListener(f : (Float) -> Unit) {
        progressAnimation.addAnimatorUpdateListener {
            // Passes the animator's `animatedFraction` as the listener's value.
            f(it.animatedFraction)
        }
    }

    fun setTitleText(title : String) {
        titleTextView.text = title
    }

    fun setAmountText(amount : String) {
        amountTextView.text = amount
    }

}
