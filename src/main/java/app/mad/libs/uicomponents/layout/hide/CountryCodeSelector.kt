/*
 * Shows a panel of country codes that slides up over a fading backdrop and slides back down when
 * it is dismissed or a code is picked. show and hide animate the slider container's y between
 * renderedHeight, the selector's bottom edge measured at first layout, and either 0 or half that
 * height, while a FadeContainer fades the backdrop in or out. A shared busy flag drops any show or
 * hide call made while another slide is running. Picks from the adapter flow through the
 * SelectedListener into the callback given to setOnSelected.
 */
package app.mad.libs.uicomponents.layout.hide

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.animations.onComplete
import app.mad.libs.uicomponents.input.CountryCodeRecyclerAdapter
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.util.hideKeyboard

class CountryCodeSelector @JvmOverloads constructor(context: Context, attrs: AttributeSet): FrameLayout(context, attrs) {
    interface SelectedListener {
        fun selected(country: Pair<String, String>)
    }

    private val optionRecycler: RecyclerView by bindView(R.id.option_recycler)
    private val adapter = CountryCodeRecyclerAdapter()
    /**
     * True from the start of a show or hide slide until its animator set completes; while it is
     * true both methods return without doing anything.
     */
    var busy = false
    private val rootFade: FadeContainer by bindView(R.id.root_hide_layout)
    private val mainSlide: LinearLayout by bindView(R.id.slider_container)
    private val closeButton: AppCompatImageView by bindView(R.id.close_button)
    private val stretchInDuration = 200L
    private val stretchOutDuration = 300L
    /**
     * Stays 0 until the first global layout after inflation, when savePotentialHeight stores the
     * selector's height.
     */
    private var renderedHeight: Int = 0
    private var selectedListener: SelectedListener? = null
    private var containerInflated = false
    /**
     * Makes only the first show start from renderedHeight instead of the slider's current y.
     */
    var firstLoad = true

    init {
        LayoutInflater.from(context).inflate(R.layout.country_selector, this, true)
        containerInflated = true
        rootFade.setOnClickListener { hide() }
        closeButton.setOnClickListener { hide() }
        optionRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        optionRecycler.adapter = adapter
        // Picks arrive as (code, name) and are passed on as a pair; until setOnSelected is called
        // there is no listener and picks are dropped.
        adapter.setOnOptionSelected { code, name ->
            selectedListener?.selected(Pair(code, name))
        }
        // Starts hidden: fades the backdrop out and slides toward renderedHeight, which is still 0
        // here, leaving busy set until that slide completes.
        hide()
    }

    override fun onFinishInflate() {
        // Clears the busy flag left by the hide() in init, so a show() right after inflation is
        // not ignored while that slide still runs.
        busy = false
        savePotentialHeight()
        super.onFinishInflate()
    }

    fun show(full: Boolean = true) {
        if (!busy) {
            busy = true
            hideKeyboard(this)
            rootFade.show()
            // full slides the panel to the top; otherwise it stops halfway, e.g. renderedHeight
            // 1200 gives targetY 600.
            val targetY = if (full) 0 else renderedHeight/2
            // The first show starts from the bottom edge; later shows continue from wherever the
            // previous slide stopped.
            val yToSet = if (firstLoad) {
                firstLoad = false
                renderedHeight
            } else {
                mainSlide.y.toInt()
            }
            val slideAnimation = slideAnimator(yToSet, targetY, stretchInDuration)
            val animSet = AnimatorSet()
            animSet.play(slideAnimation)
            animSet.start()
            animSet.onComplete {
                busy = false
            }
        }
    }

    fun hide() {
        if (!busy) {
            busy = true
            rootFade.hide()
            // Starts from the current y, so a half or full panel both go down to renderedHeight;
            // hiding takes 300 ms against 200 ms for showing.
            val slideAnimation = slideAnimator(mainSlide.y.toInt(), renderedHeight, stretchOutDuration)
            val animSet = AnimatorSet()
            animSet.play(slideAnimation)
            animSet.start()
            animSet.onComplete {
                busy = false
            }
        }
    }

    /**
     * Only one callback is kept and a later call replaces it. Each pick calls f first and then
     * hides the selector, a hide that is skipped if a slide is still running.
     */
    fun setOnSelected(f: (Pair<String, String>) -> Unit) {
        selectedListener = object : SelectedListener {
            override fun selected(country: Pair<String, String>) {
                f.invoke(country)
                hide()
            }

        }
    }

    private fun savePotentialHeight() {
        // The height is unknown until layout, so a one-shot listener reads it on the first global
        // layout and removes itself so later layouts don't overwrite it.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                renderedHeight = height
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Builds an integer animator that writes each frame's value into the slider's y; the caller
     * starts it.
     */
    private fun slideAnimator(fromValue: Int, toValue: Int, animationDuration: Long): ValueAnimator {
        val  animator = ValueAnimator.ofInt(fromValue, toValue)
        animator.addUpdateListener { valueAnimator ->
            mainSlide.y = (valueAnimator.animatedValue as Int).toFloat()
        }
        animator.duration = animationDuration
        return animator
    }
}
