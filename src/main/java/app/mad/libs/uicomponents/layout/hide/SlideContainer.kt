/*
 * Turns its children into a panel that slides up from the bottom of the screen and stops at full
 * height, half height or hidden. On construction it inflates its own layout and applies the XML
 * attributes; after that, every addView call is passed on to the inner rootSlide frame. show and
 * hide animate mainSlide's y toward 0, renderedHeight / 2 or renderedHeight, and the busy flag
 * blocks overlapping animations. The touch listeners drag the panel, and on release they pick a
 * stop. Each change of y calls setChildHeight, which stretches the scroll view down to the bottom
 * of the screen.
 */
package app.mad.libs.uicomponents.layout.hide

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.NestedScrollView

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.animations.onComplete
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.util.getScreenHeight
import app.mad.libs.uicomponents.util.hideKeyboard

import kotlin.math.abs

class SlideContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Set only when a show or hide animation completes, so it stays stale while an animation is
     * running.
     */
    var shown: Boolean = false
        private set

    private val rootLayout: FrameLayout by bindView(R.id.root_layout)
    private val rootFade: FadeContainer by bindView(R.id.root_hide_layout)
    private val rootSlide: FrameLayout by bindView(R.id.root_slide_layout)
    private val mainSlide: LinearLayout by bindView(R.id.slider_container)
    private val closeButton: AppCompatImageView by bindView(R.id.close_button)
    private val doneButton: FrameLayout by bindView(R.id.done_button)
    private val doneButtonText: AppCompatTextView by bindView(R.id.done_button_text)
    private val title: AppCompatTextView by bindView(R.id.selection_title)
    private val greyBackground: FrameLayout by bindView(R.id.grey_background)
    private val rootScrollView: NestedScrollView by bindView(R.id.root_scroll_view)
    private val interceptView: FrameLayout by bindView(R.id.intercept_view)

    private var currentY = 0f
    private var hideStarted: () -> Unit = {}
    /**
     * Set true when show or hide starts and false when its animation completes; while it is true,
     * show and unforced hide return at once.
     */
    var busy: Boolean = false
    private val stretchInDuration = 200L
    private val stretchOutDuration = 300L
    private val flickSensitivity = 10f

    /**
     * Height of this view, taken at the first global layout; it stays 0 until then.
     */
    private var renderedHeight = 0


    private var doneClickedListener: DoneClickedListener? = null

    interface DoneClickedListener {

        fun doneClicked()
    }

    private val screenHeight: Int = context.getScreenHeight()

    /**
     * Still false while the inflate call in init adds the layout's own views, so they attach to
     * this FrameLayout through super.addView and are not pushed into rootSlide.
     */
    private var containerInflated = false

    init {
        LayoutInflater.from(context).inflate(R.layout.slide_container, this, true)
        containerInflated = true
        context.obtainStyledAttributes(attrs, R.styleable.SlideContainer, 0, 0).apply {

            // A missing title gives an empty title, and missing button text gives "Done".
            val titleText: CharSequence = getText(R.styleable.SlideContainer_title) ?: ""
            val showButton: Boolean = getBoolean(R.styleable.SlideContainer_showRightButton, true)
            val rightButtonText: String = getString(R.styleable.SlideContainer_rightButtonText) ?:"Done"
            val clearBackground: Boolean =
                getBoolean(R.styleable.SlideContainer_clear_background, false)
            val hiddenByDefault: Boolean =
                getBoolean(R.styleable.SlideContainer_hiddenByDefault, true)

            val doneClickedShouldHide =
                getBoolean(R.styleable.SlideContainer_doneClickedHides, true)

            recycle()

            title.text = titleText

            buttonVisibility(showButton)

            if (clearBackground) {
                greyBackground.background = null
            } else {
                greyBackground.setBackgroundColor(
                    ResourcesCompat.getColor(context.resources, R.color.black_half_opacity, null)
                )
                // Tapping outside the panel hides it only when the grey backdrop is used.
                rootFade.setOnClickListener { hide() }
            }

            closeButton.setOnClickListener { hide() }

            doneButton.setOnClickListener {
                doneClickedListener?.doneClicked()
                if (doneClickedShouldHide) {
                    hide()
                }
            }

            doneButtonText.text = rightButtonText

            if (hiddenByDefault) {
                // This runs before layout, while renderedHeight is still 0, so the panel is
                // animated toward y = 0 here.
                hide()
            }
        }
        setupOnTouchListener()

        // Scrolling can move the scroll view on screen, so its height is worked out again.
        rootScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            setChildHeight()
        })
    }

    override fun onFinishInflate() {
        // Clears the busy flag that the hide in init may have left set, so the first show is not
        // blocked.
        busy = false
        savePotentialHeight()
        super.onFinishInflate()
    }

    fun setTitleText(titleText: String ) {
        title.text = titleText
    }

    fun show(full: Boolean = false) {
        if (busy) return
        busy = true
        hideKeyboard()
        rootLayout.visibility = View.VISIBLE
        rootFade.show()
        val from: Int
        // The first show starts from the hidden position (renderedHeight) rather than the y left
        // by the hide in init; later shows start wherever the panel currently sits.
        if (firstLoad) {
            firstLoad = false
            from = renderedHeight
        } else {
            // Move normally instead so location is honoured
            from = mainSlide.y.toInt()
        }

        // With renderedHeight 1800, show() goes to 900 and show(full = true) goes to 0.
        val to = if (full) 0 else renderedHeight / 2

        // The intercept view takes drags only in the half state; at full height it is gone and
        // only mainSlide's listener drags.
        interceptView.visibility = if (full) GONE else VISIBLE

        val set = slideAnimator(from, to, stretchInDuration)
        val set2 = AnimatorSet()
        set2.play(set)
        set2.start()
        set2.onComplete {
            busy = false
            shown = true
        }
    }

    fun setHideListener(hideStarted: () -> Unit) {
        this.hideStarted = hideStarted
    }

    fun hide(forceHide: Boolean = false) {
        // forceHide skips the busy check, so it can start a hide over a running animation.
        // hideStarted runs only when the hide actually goes ahead.
        if (busy && forceHide.not()) return
        hideStarted()
        busy = true
        rootFade.hide()
        val set = slideAnimator(mainSlide.y.toInt(), renderedHeight, stretchOutDuration)
        val set2 = AnimatorSet()
        set2.play(set)
        set2.start()
        set2.onComplete {
            busy = false
            shown = false
        }

    }

    /**
     * Wraps the lambda in a DoneClickedListener, replacing any listener set before.
     */
    fun setOndoneClicked(f: () -> Unit) {
        this.doneClickedListener = object : DoneClickedListener {
            override fun doneClicked() {
                f()
            }

        }

    }

    var firstLoad = true

    /**
     * Returns an animator that is not started; each update moves mainSlide and resizes the scroll
     * view.
     */
    private fun slideAnimator(
        fromValue: Int,
        toValue: Int,
        animationDuration: Long
    ): ValueAnimator = ValueAnimator.ofInt(fromValue, toValue).apply {
        addUpdateListener {
            mainSlide.y = (animatedValue as Int).toFloat()
            setChildHeight()
        }
        duration = animationDuration
    }

    /**
     * Both lambdas store the starting offset in the container's currentY; the listener's
     * constructor parameter only shares that name.
     */
    private fun setupOnTouchListener() {
        mainSlide.setOnTouchListener(TouchListener {
            currentY = it
        })
        interceptView.setOnTouchListener(TouchListener {
            currentY = it
        })
    }

    /**
     * Drags the panel by a fixed offset between finger and panel. Until the drag counts as a real
     * move, it also forwards the events to rootSlide.
     */
    private inner class TouchListener(val currentY: (Float) -> Unit) :
        View.OnTouchListener {

        private var previousY = 0f
        private var hasNotMoved = true
        private val movedThreshold = 60f
        private var totalMovedDistance = 0f
        private var moveDiff = 0f


        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val slide = mainSlide

            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    hasNotMoved = true
                    totalMovedDistance = 0f
                    moveDiff = 0f
                    currentY(slide.y - event.rawY)
                    // Example: slide.y 900 and rawY 1000 give previousY 100. When the finger
                    // reaches 950, nextY is 850 and moveDiff is 50, which counts as upward.
                    previousY = event.rawY - slide.y
                }

                MotionEvent.ACTION_UP -> {
                    when {
                        // moveDiff holds only the last move step, so a release after a fast step
                        // of more than 10 px flings the panel: upward opens it full and downward
                        // hides it. Slower releases snap to the nearest stop.
                        moveDiff > flickSensitivity -> show(full = true) // Wants full
                        moveDiff < -flickSensitivity -> hide() //wants to hide
                        else -> setToClosest(slide.y)
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    val nextY: Float = event.rawY - previousY
                    moveDiff = slide.y - nextY
                    totalMovedDistance += moveDiff
                    // The sum is signed, so downward moves take away from it. Once the net upward
                    // drag passes 60, rootSlide gets one ACTION_CANCEL and forwarding stops for
                    // the rest of the gesture.
                    if (totalMovedDistance > movedThreshold && hasNotMoved) {
                        hasNotMoved = false
                        val cancelEvent = MotionEvent.obtain(event)
                        cancelEvent.action = MotionEvent.ACTION_CANCEL
                        rootSlide.dispatchTouchEvent(cancelEvent)
                        cancelEvent.recycle()
                    }
                    when {
                        // The panel is clamped so it never goes above the top of this view.
                        nextY >= 0 -> {
                            slide.y = nextY
                            setChildHeight()
                        }
                        else -> slide.y = 0f
                    }

                }
                else -> {
                }
            }

            // Forward taps that did not turn into a drag to the slide content
            if (hasNotMoved) {
                // Each event is forwarded as a copy while the gesture is still treated as a tap.
                val rootTouchEvent = MotionEvent.obtain(event)
                rootSlide.dispatchTouchEvent(rootTouchEvent)
            }

            // Consumes every event, so no other touch handling happens on these views.
            return true
        }

    }

    /**
     * GONE rather than INVISIBLE, so a hidden button takes up no space.
     */
    fun buttonVisibility(isVisible: Boolean) {
        if (isVisible) {
            doneButton.visibility = VISIBLE
        } else {
            doneButton.visibility = GONE
        }
    }

    /**
     * Example: renderedHeight 1800 and y 1200 give distances 1200, 300 and 600, so show() to the
     * half stop. On a tie, the earlier stop in the list wins because the comparison is strict.
     */
    private fun setToClosest(of: Float) {
        val half = this.renderedHeight / 2
        val all = listOf(0, half, this.renderedHeight)
        var smallestDiff = Float.MAX_VALUE
        var smallestValue = 0
        all
            .forEach {
                if (abs(it - of) < smallestDiff) {
                    smallestDiff = abs(it - of)
                    smallestValue = it
                }
            }
        when {
            smallestValue == 0 -> show(full = true)
            smallestValue == half -> show()
            smallestValue == this.renderedHeight -> hide()
        }
    }

    /**
     * A one-shot listener: it records this view's height once layout is done, then removes itself.
     */
    private fun savePotentialHeight() {
        this.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                renderedHeight = this@SlideContainer.height
                this@SlideContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Every addView overload below uses the same routing: before inflation finishes the child goes
     * to this view, and afterwards it goes to rootSlide.
     */
    override fun addView(child: View?) {
        if (containerInflated) {
            rootSlide.addView(child)
        } else {
            super.addView(child)
        }

    }

    override fun addView(child: View?, index: Int) {
        if (containerInflated) {
            rootSlide.addView(child, index)
        } else {
            super.addView(child, index)
        }

    }

    override fun addView(child: View?, width: Int, height: Int) {
        if (containerInflated) {
            rootSlide.addView(child, width, height)
        } else {
            super.addView(child, width, height)
        }

    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        if (containerInflated) {
            rootSlide.addView(child, params)
        } else {
            super.addView(child, params)
        }

    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (containerInflated) {
            rootSlide.addView(child, index, params)
        } else {
            super.addView(child, index, params)
        }

    }

    /**
     * Makes the scroll view reach from its top on screen to the bottom of the screen. With
     * screenHeight 2000 and its top at 900, the height becomes 1100.
     */
    private fun setChildHeight() {
        val locationOfSliderView = IntArray(2)
        rootScrollView.getLocationOnScreen(locationOfSliderView)
        val topOfPopupView = locationOfSliderView[1]
        val newHeight = screenHeight - topOfPopupView

        val params = rootScrollView.layoutParams
        params.height = newHeight

        rootScrollView.layoutParams = params

    }
}
