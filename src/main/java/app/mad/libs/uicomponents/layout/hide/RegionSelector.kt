/*
 * Sliding region picker: a panel (mainSlide) moves vertically by its y position over a fading
 * backdrop (rootFade) and lists strings from a RegionRecyclerAdapter. Tapping the backdrop or the
 * close button hides it. Picking an option calls the listener set through setOnSelected and then
 * hides. renderedHeight comes from the first global layout after inflation and is the y at which
 * the panel sits pushed out; show moves the panel to 0 or to half that height. A busy flag drops
 * show or hide calls made while a slide is still running.
 */
package app.mad.libs.uicomponents.layout.hide

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.animations.onComplete
import app.mad.libs.uicomponents.input.RegionRecyclerAdapter
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.util.hideKeyboard

class RegionSelector (context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val rootFade:FadeContainer by bindView(R.id.root_hide_layout)
    private val mainSlide:LinearLayout by bindView(R.id.slider_container)
    private val closeButton:AppCompatImageView by bindView(R.id.close_button)
    private val title:AppCompatTextView by bindView(R.id.selection_title)
    private val optionRecycler:RecyclerView by bindView(R.id.option_recycler)
    private val adapter = RegionRecyclerAdapter()

    private var selectedListener: SelectedListener? = null
    /**
     * Height of this view at its first layout; it is 0 until then, so slides computed before that
     * point end at y 0.
     */
    private var renderedHeight: Int = 0

    private val stretchInDuration = 200L
    private val stretchOutDuration = 300L

    private var containerInflated = false
    var busy = false
    var firstLoad = true

    init {
        LayoutInflater.from(context).inflate(R.layout.country_selector, this, true)
        containerInflated = true
        rootFade.setOnClickListener { hide() }
        closeButton.setOnClickListener { hide() }
        optionRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        optionRecycler.adapter = adapter
        // With no listener set, selections are ignored here.
        adapter.setOnOptionSelected {
            selectedListener?.selected(it)
        }
        // renderedHeight is still 0 here, so this hide ends at y 0; firstLoad makes the first show
        // start from renderedHeight instead.
        hide()
    }

    fun updateOptions(regions:List<String>) {
        adapter.updateOptions(regions)
    }

    fun setTitle(title:String) {
        this.title.text = title
    }

    override fun onFinishInflate() {
        // Clears the busy flag left by the hide started in init, whose slide may still be running,
        // so the first show is not dropped.
        busy = false
        savePotentialHeight()
        super.onFinishInflate()
    }

    fun show(full: Boolean = true) {
        if (busy) return
        busy = true
        hideKeyboard()
        rootFade.show()
        // Later shows start from where the panel currently is, which after a finished hide is
        // renderedHeight.
        val startHeight = if (firstLoad) { firstLoad = false; renderedHeight } else { mainSlide.y.toInt() }
        // A partial show stops half-way; with renderedHeight 801, integer division puts the
        // panel's top at y 400.
        val finishHeight = if (full) 0 else renderedHeight / 2
        val pullIn = slideAnimator(startHeight, finishHeight, stretchInDuration)
        val set = AnimatorSet()
        set.play(pullIn)
        set.start()
        set.onComplete {
            busy = false
        }
    }

    fun hide() {
        if (busy) return
        busy = true
        rootFade.hide()
        // Slides from the current position, so hiding from a partial show covers only the
        // remaining distance.
        val startHeight = mainSlide.y.toInt()
        val finishHeight = renderedHeight
        val pushOut = slideAnimator(startHeight, finishHeight, stretchOutDuration)
        val set = AnimatorSet()
        set.play(pushOut)
        set.start()
        set.onComplete {
            busy = false
        }
    }

    fun clearSelection() {
        adapter.clearSelection()
    }

    fun setOnSelected(f:(String) -> Unit) {
        // Replaces any earlier listener; the panel hides after each pick, once f has returned.
        selectedListener = object: SelectedListener {
            override fun selected(country: String) {
                f(country)
                hide()
            }
        }
    }

    private fun savePotentialHeight() {
        viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                renderedHeight = height
                // Removed after the first reading, so renderedHeight keeps the height from that
                // first layout.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun slideAnimator(fromValue: Int, toValue: Int, animationDuration: Long): ValueAnimator {
        return ValueAnimator.ofInt(fromValue, toValue).apply {
            addUpdateListener {
                mainSlide.y = (it.animatedValue as Int).toFloat()
            }
            duration = animationDuration
        }
    }

    interface SelectedListener {
        fun selected(country:String)
    }
}
