/*
 * A Lottie view that loops a loader animation in one of three colours, each loaded from its own
 * JSON asset. The colour comes from a styled attribute at construction and can be changed later.
 * show and hide toggle visibility and playback, and isPlaying lets a colour change resume
 * playback.
 */
package app.mad.libs.uicomponents.animations

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View

import app.mad.libs.uicomponents.R

import com.airbnb.lottie.LottieAnimationView

class LoaderAnimationView : LottieAnimationView {

    /**
     * Set by show and hide; setLoaderColor reads it to decide whether to restart playback.
     */
    private var isPlaying = false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.obtainStyledAttributes(attrs, R.styleable.LoaderAnimationView, 0, 0).apply {
            val initialColor = this.getInt(
                R.styleable.LoaderAnimationView_color_loader,
                0
            )
            recycle()
            initialiseColor(initialColor)
        }
        // Starts hidden, and once shown it loops until hide() cancels it.
        this.visibility = View.GONE
        this.repeatCount = ValueAnimator.INFINITE
    }

    fun show() {
        isPlaying = true
        this.visibility = View.VISIBLE
        playAnimation()
    }

    fun hide() {
        isPlaying = false
        this.visibility = View.GONE
        cancelAnimation()
    }

    /**
     * This function takes in an integer constant, and sets the color of the
     * loader based on that constant.
     */
    private fun initialiseColor(constantValue: Int) {
        // A missing attribute gives 0, which is white. Values other than 0–2 set no animation.
        when (constantValue) {
            0 -> setLoaderColor(COLOR.WHITE)
            1 -> setLoaderColor(COLOR.GREY)
            2 -> setLoaderColor(COLOR.RED)
        }
    }

    fun setLoaderColor(color: COLOR) {
        when (color) {
            COLOR.WHITE -> setAnimation("loader_white.json")
            COLOR.GREY -> setAnimation("loader_grey.json")
            COLOR.RED -> setAnimation("loader_red.json")
        }
        // setAnimation replaces the loaded animation, so a loader that was showing is started
        // again.
        if (isPlaying) playAnimation()
    }

    enum class COLOR {
        RED, GREY, WHITE
    }
}
