/*
 * Builds a button from layout attributes: the constructor reads the text, icons, style, thickness
 * and width flags, then passes style and thickness to setupButton. setupButton picks the text
 * colour, background and loader colour, and shrinks the height for the slim and thin variants.
 * Styles with a transition background get a touch listener that plays the transition and fires the
 * click itself. selectedStyle is kept after construction so that setEnabled can swap the default
 * and white styles between their normal and disabled looks. busy and idle switch between the
 * loader and the label, and record the state that isBusy returns.
 */
package app.mad.libs.uicomponents.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.text.Spannable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.animations.LoaderAnimationView
import app.mad.libs.uicomponents.animations.LoaderAnimationView.COLOR
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.util.dpToPx

class StandardButton : FrameLayout {

    private val standardButtonIconLeft: AppCompatImageView by bindView(R.id.standard_button_icon_left)
    private val standardButtonIconRight: AppCompatImageView by bindView(R.id.standard_button_icon_right)
    private val standardButtonText: TextView by bindView(R.id.standard_button_text)
    private val loaderImage: LoaderAnimationView by bindView(R.id.loader_image)
    private val rootLayout: ConstraintLayout by bindView(R.id.root_layout)

    /**
     * Changed only by busy and idle; within this class only isBusy() reads it.
     */
    private var isBusy: Boolean = false
    private val clickAnimationDuration: Int = 150
    private var forceWrap: Boolean = false
    /**
     * Null when the attribute is absent, so getButtonMinWidth falls back to its dp default; it is
     * read only for SLIM and THIN thickness.
     */
    private var forceMinWidth: Int? = null
    /**
     * Integer style key from the attributes, matched against ButtonStyle.key; setEnabled reads it
     * again after construction.
     */
    private var selectedStyle: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.standard_button, this, true)
        val array = context.obtainStyledAttributes(attrs, R.styleable.StandardButton, 0, 0)

        val buttonText: CharSequence = array.getText(R.styleable.StandardButton_text) ?: ""
        val buttonThicknessKey = array.getInt(R.styleable.StandardButton_buttonThickness, 0)
        val buttonStyleKey = array.getInt(R.styleable.StandardButton_standardButtonStyle, 0)
        val iconLeftDrawable: Drawable? = array.getDrawable(R.styleable.StandardButton_iconLeft)
        val iconRightDrawable: Drawable? = array.getDrawable(R.styleable.StandardButton_iconRight)
        forceWrap = array.getBoolean(R.styleable.StandardButton_forceWrap, false)
        // hasValue tells an unset attribute from a given size, so an explicit value, even 0,
        // replaces the default minimum, while an absent one leaves null.
        forceMinWidth = if (array.hasValue(R.styleable.StandardButton_forceMinWidth)) array.getDimensionPixelSize(R.styleable.StandardButton_forceMinWidth, -1) else null

        // Every value is copied out above, because a TypedArray must not be read after recycle.
        array.recycle()

        // Stored before setupButton runs, because setupButton branches on this field rather than
        // on a parameter.
        selectedStyle = buttonStyleKey

        if (iconLeftDrawable != null) {
            standardButtonIconLeft.visibility = VISIBLE
            standardButtonIconLeft.setImageDrawable(iconLeftDrawable)
        }

        if (iconRightDrawable != null) {
            standardButtonIconRight.visibility = VISIBLE
            standardButtonIconRight.setImageDrawable(iconRightDrawable)
        }

        // Unknown keys fall back to STANDARD; for example, a key of 7 gives a full-height button
        // with no shrink listener.
        val buttonThickness = when {
            buttonThicknessKey == ButtonThickness.STANDARD.key -> ButtonThickness.STANDARD
            buttonThicknessKey == ButtonThickness.SLIM.key -> ButtonThickness.SLIM
            buttonThicknessKey == ButtonThickness.THIN.key -> ButtonThickness.THIN
            else -> ButtonThickness.STANDARD
        }

        // Clears the minimum width at once; for SLIM and THIN, the layout listener also keeps it
        // at 0 through getButtonMinWidth.
        if (forceWrap) rootLayout.minWidth = 0

        setupButton(buttonText, buttonThickness)
    }

    fun isBusy() = isBusy

    private fun setupButton(text: CharSequence, thickness: ButtonThickness) {
        standardButtonText.text = text

        // Unmatched keys get the default style. Only the two clear styles skip
        // setupClickAnimation, so they get no touch listener here.
        when (selectedStyle) {
            ButtonStyle.WHITE.key -> setupWhiteButton()
            ButtonStyle.DEFAULT.key -> setupDefaultButton()
            ButtonStyle.GREEN.key -> setupGreenButton()
            ButtonStyle.RED.key -> setupRedButton()
            ButtonStyle.CLEAR_GREY_TEXT.key -> setupClearButton(ResourcesCompat.getColor(context.resources, R.color.dark_grey, null))
            ButtonStyle.CLEAR_BLACK_TEXT.key -> setupClearButton(ResourcesCompat.getColor(context.resources, R.color.black, null))
            else -> setupDefaultButton()
        }

        if (thickness != ButtonThickness.STANDARD) {
            shrinkButton(thickness)
        }

        // Runs after the style setup so that its 14sp size and spacing override setupClearButton;
        // CLEAR_GREY_TEXT with THIN ends at 14sp, not 16sp.
        if (thickness == ButtonThickness.THIN) {
            setupThinFont()
        }
    }

    private fun setupThinFont() {
        standardButtonText.isAllCaps = false
        standardButtonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        standardButtonText.letterSpacing = 0.04f
    }

    private fun setupDefaultButton() {
        standardButtonText.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
        background = ResourcesCompat.getDrawable(context.resources, R.drawable.standard_button_transition, null)
        loaderImage.setLoaderColor(COLOR.WHITE)
        setupClickAnimation()
    }

    private fun setupWhiteButton() {
        standardButtonText.setTextColor(ResourcesCompat.getColor(context.resources, R.color.black, null))
        background = ResourcesCompat.getDrawable(context.resources, R.drawable.standard_white_button_transition, null)
        loaderImage.setLoaderColor(COLOR.GREY)
        setupClickAnimation()
    }

    private fun setupGreenButton() {
        standardButtonText.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
        background = ResourcesCompat.getDrawable(context.resources, R.drawable.standard_green_button_transition, null)
        loaderImage.setLoaderColor(COLOR.GREY)
        setupClickAnimation()
    }

    private fun setupRedButton() {
        standardButtonText.setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
        background = ResourcesCompat.getDrawable(context.resources, R.drawable.standard_red_button_transition, null)
        loaderImage.setLoaderColor(COLOR.GREY)
        setupClickAnimation()
    }

    /**
     * Disabled look for WHITE, applied by setEnabled(false); here the loader turns white, while
     * the enabled white style uses grey.
     */
    private fun setupWhiteButtonDisabled() {
        standardButtonText.setTextColor(ResourcesCompat.getColor(context.resources, R.color.medium_dark_grey, null))
        background = ResourcesCompat.getDrawable(context.resources, R.drawable.standard_black_button_background_disabled, null)
        loaderImage.setLoaderColor(COLOR.WHITE)
        setupClickAnimation()
    }

    private fun setupDefaultButtonDisabled() {
        standardButtonText.setTextColor(ResourcesCompat.getColor(context.resources, R.color.medium_dark_grey, null))
        background = ResourcesCompat.getDrawable(context.resources, R.drawable.standard_black_button_background_disabled, null)
        loaderImage.setLoaderColor(COLOR.GREY)
        setupClickAnimation()
    }

    /**
     * Sets no loader colour and installs no touch listener, unlike the other style setups.
     */
    private fun setupClearButton(textColor: Int) {
        standardButtonText.setTextColor(textColor)
        background = ResourcesCompat.getDrawable(context.resources, R.drawable.standard_clear_button_background, null)
        standardButtonText.isAllCaps = false
        standardButtonText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        standardButtonText.typeface = ResourcesCompat.getFont(context, R.font.interregular)
        standardButtonText.letterSpacing = 0.04f
    }

    private fun shrinkButton(thickness: ButtonThickness) {
        // The listener is never removed, so it runs on every global layout and applies the minimum
        // width and height again each time.
        rootLayout.viewTreeObserver.addOnGlobalLayoutListener {
            if (thickness == ButtonThickness.SLIM) {
                rootLayout.minWidth = getButtonMinWidth(116)
                val params = rootLayout.layoutParams
                // Set only when it differs: new layout params ask for another layout, which runs this listener again.
                if (params.height != context.dpToPx(40)) rootLayout.layoutParams = params.apply { height = context.dpToPx(40) }
            } else if (thickness == ButtonThickness.THIN) {
                // Same steps as the SLIM branch, but with a 28dp height.
                rootLayout.minWidth = getButtonMinWidth(116)
                val params = rootLayout.layoutParams
                if (params.height != context.dpToPx(28)) rootLayout.layoutParams = params.apply { height = context.dpToPx(28) }
            }
        }
    }

    /**
     * forceWrap wins over forceMinWidth; for example, with forceWrap false and no forceMinWidth
     * the result is dpToPx(116), while a forceMinWidth of 200px gives 200 whatever widthDp is.
     */
    private fun getButtonMinWidth(widthDp: Int): Int = if (forceWrap) {
        0
    } else {
        forceMinWidth ?: context.dpToPx(widthDp)
    }

    /**
     * cancelled lives in the closure and persists across the listener's events; calling this again
     * replaces the View's single touch listener, with a fresh flag.
     */
    private fun setupClickAnimation() {
        var cancelled = false

        // Runs the background transition on press and fires the click on release unless the gesture was cancelled
        setOnTouchListener { _, event ->
            val drawableTrans = background as TransitionDrawable

            // The background is cast again on each event, so the listener follows whichever
            // background the last setup set. Every branch returns true and consumes the gesture,
            // so the click comes only from callOnClick on release.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    cancelled = false
                    drawableTrans.startTransition(clickAnimationDuration)
                    true
                }

                MotionEvent.ACTION_UP -> {
                    drawableTrans.reverseTransition(clickAnimationDuration)
                    // An UP after a CANCEL only clears the flag; otherwise the release triggers
                    // the click listener.
                    if (!cancelled) callOnClick() else cancelled = false
                    true
                }

                MotionEvent.ACTION_CANCEL -> {
                    drawableTrans.reverseTransition(clickAnimationDuration)
                    cancelled = true
                    true
                }

                else -> true
            }
        }
    }

    /**
     * Only DEFAULT and WHITE change their look; other styles rely on the base enabled flag alone.
     * Each branch reruns a setup that replaces both the background and the touch listener.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        if (selectedStyle == ButtonStyle.DEFAULT.key || selectedStyle == ButtonStyle.WHITE.key) {
            if (enabled) {
                if (selectedStyle == ButtonStyle.DEFAULT.key) setupDefaultButton()
                if (selectedStyle == ButtonStyle.WHITE.key) setupWhiteButton()
            } else {
                if (selectedStyle == ButtonStyle.DEFAULT.key) setupDefaultButtonDisabled()
                if (selectedStyle == ButtonStyle.WHITE.key) setupWhiteButtonDisabled()
            }
        }
    }

    /**
     * All three overloads assign to the label; Kotlin picks the most specific parameter type, so a
     * String or Spannable argument goes to its own overload.
     */
    fun setText(text: String?) {
        standardButtonText.text = text
    }

    fun setText(text: CharSequence?) {
        standardButtonText.text = text
    }

    fun setText(text: Spannable?) {
        standardButtonText.text = text
    }

    /**
     * Sets the flag that isBusy returns, shows the loader and removes the label from the layout
     * with GONE.
     */
    fun busy() {
        isBusy = true
        loaderImage.show()
        standardButtonText.visibility = GONE
    }

    fun idle() {
        isBusy = false
        loaderImage.hide()
        standardButtonText.visibility = VISIBLE
    }

    /**
     * Keys are compared with the integer read from standardButtonStyle; a key outside 0 to 5 falls
     * back to DEFAULT in setupButton.
     */
    enum class ButtonStyle(val key: Int) {
        DEFAULT(0),
        WHITE(1),
        CLEAR_GREY_TEXT(2),
        CLEAR_BLACK_TEXT(3),
        GREEN(4),
        RED(5),
    }

    /**
     * Keys are compared with the buttonThickness attribute integer; in shrinkButton, SLIM sets a
     * 40dp height and THIN a 28dp height.
     */
    enum class ButtonThickness(val key: Int) {
        STANDARD(0),
        SLIM(1),
        THIN(2),
    }
}
