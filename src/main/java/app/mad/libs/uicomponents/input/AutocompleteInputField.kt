/*
 * Builds a floating-hint text field on a RelativeLayout. The inflated layout supplies an
 * autocomplete edit text, a hint label, four stacked background frames and side icons, and init
 * reads the StandardInputField attributes to pick one of eight input kinds. Focus and text changes
 * drive two animations: updateBackground cross-fades the backgrounds according to the error,
 * green, focus and final flags, and animateHint shrinks and lifts the hint while the field is
 * focused or holds text. The lift distance is measured once after the first layout and kept across
 * saved state. Phone fields split their text into a country code label and local digits, and
 * getText joins them again.
 */
package app.mad.libs.uicomponents.input

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.animations.LoaderAnimationView
import app.mad.libs.uicomponents.context.ContextualPixelSize
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.util.countries
import app.mad.libs.uicomponents.util.getColorResource
import app.mad.libs.uicomponents.util.hideKeyboard

class AutocompleteInputField(context: Context, attrs: AttributeSet?) :
        RelativeLayout(context, attrs) {

    /**
     * Indexes match the input_type attribute values, and init looks them up by position, so the
     * order must stay TEXT through TEXTALLCAPS as 0 to 7.
     */
    private enum class InputTypes(val index: Int) {
        TEXT(0), PASSWORD(1), NAME(2), PHONE(3), NUMBER(4), EMAIL(5), CURRENCY(6), TEXTALLCAPS(7)
    }

    /**
     * Single callback slot that fires when the edit text is clicked or gains focus, and when the
     * custom icon is clicked after setCustomIcon.
     */
    private interface SelectedListener {
        fun selected()
    }

    private var selectedListener: SelectedListener? = null

    private var selectedInputType: InputTypes = InputTypes.TEXT
    private var hintText: CharSequence = ""

    /**
     * Set by animateHint; setOnCountryCodeClicked reads it to decide whether to run its callback
     * at once.
     */
    private var hintIsShrunk: Boolean = false
    /**
     * Final scale of the raised hint; a 160 px wide hint shrinks to 130 px.
     */
    private val hintScaleRatio: Float = .8125f
    private val hintAnimationDurationUp: Long = 200L
    private val hintAnimationDurationDown: Long = 200L
    private val backgroundAnimationDurationIn: Long = 200L
    private val backgroundAnimationDurationOut: Long = 200L
    /**
     * Upward distance for the raised hint; 0 means not yet measured, which the first global layout
     * uses to decide whether to measure.
     */
    private var savedMoveDelta: Int = 0

    private var passwordVisible = false
    private var isOptional = false
    private var tickVisible = false
    private var multiLine = false

    /**
     * Tracks whether the edit text holds any characters; the TextWatcher keeps it current, and it
     * holds the hint up when focus leaves.
     */
    private var textNotEmpty: Boolean = false
    private var errorState: Boolean = false
    private var greenState: Boolean = false
    /**
     * When true, a focused field keeps the unselected background instead of switching to the
     * selected one.
     */
    private var final_ :Boolean = false

    private val hintContainer by bindView<LinearLayout>(R.id.hint_container)
    private val inputText by bindView<AppCompatAutoCompleteTextView>(R.id.input_edit_text)
    private val errorText by bindView<AppCompatTextView>(R.id.error_text_view)
    private val shrinkHint by bindView<AppCompatTextView>(R.id.shrink_hint)
    private val loaderImage by bindView<LoaderAnimationView>(R.id.loader_image)
    private val eyeImage by bindView<AppCompatImageView>(R.id.eye_image)
    private val tickImage by bindView<AppCompatImageView>(R.id.tick_image)
    private val customImage by bindView<AppCompatImageView>(R.id.custom_image)
    private val optionalTag by bindView<AppCompatTextView>(R.id.optional_text)
    private val unselectedBackground by bindView<FrameLayout>(R.id.unselected_background)
    private val selectedBackground by bindView<FrameLayout>(R.id.selected_background)
    private val errorBackground by bindView<FrameLayout>(R.id.error_background)
    private val greenBackground by bindView<FrameLayout>(R.id.green_background)
    private val countryCodeContainer by bindView<FrameLayout>(R.id.country_code_container)
    private val countryCodeTextView by bindView<AppCompatTextView>(R.id.country_code_textview)
    private val currencyText by bindView<AppCompatTextView>(R.id.currency_text)

    init {
        LayoutInflater.from(context).inflate(R.layout.autocomplete_input_field, this, true)

        val styledAttributes = context.obtainStyledAttributes(attrs,
                R.styleable.StandardInputField, 0, 0)

        val hint: CharSequence = styledAttributes.getText(R.styleable.StandardInputField_hint_text) ?: ""
        val doneAction: Boolean = styledAttributes.getBoolean(R.styleable.StandardInputField_is_done_action, false)
        val optional: Boolean = styledAttributes.getBoolean(R.styleable.StandardInputField_is_optional, false)
        val tick: Boolean = styledAttributes.getBoolean(R.styleable.StandardInputField_tick_visible, false)
        val multiLine: Boolean = styledAttributes.getBoolean(R.styleable.StandardInputField_multi_line, false)
        // Read as a raw index; a value outside 0 to 7 makes values()[inputType] throw
        // ArrayIndexOutOfBoundsException.
        val inputType: Int = styledAttributes.getInt(R.styleable.StandardInputField_input_type, 0)

        // Every attribute is copied into a local first because the TypedArray must not be used
        // after recycle.
        styledAttributes.recycle()

        hintText = hint
        isOptional = optional
        tickVisible = tick
        this.multiLine = multiLine
        selectedInputType = InputTypes.values()[inputType]

        // Order matters: setupInputText sets the input type and hint label, setupBackground then
        // installs the focus and text listeners, and savePotentialMoveDelta waits for layout
        // before placing the hint.
        setupInputText()
        setupBackground()
        savePotentialMoveDelta()

        if (doneAction) {
            setActionToDone()
        }

        // The optional tag starts visible only for optional fields; the TextWatcher hides it once
        // text appears.
        if (isOptional) optionalTag.visibility = VISIBLE
    }

    /**
     * Applies the configured input kind to the edit text. setFrozen(false) runs it again, so it
     * resets a password to hidden and a phone code to the default, which is why setFrozen saves
     * the code first.
     */
    private fun setupInputText() {
        if (hintText.isNotEmpty()) {
            shrinkHint.apply {
                visibility = View.VISIBLE
                text = hintText
            }
        } else {
            shrinkHint.visibility = View.GONE
        }

        // Clears the edit text's own background so the stacked background frames show through.
        inputText.background = null

        when (selectedInputType) {
            InputTypes.PASSWORD -> {
                eyeImage.visibility = View.VISIBLE
                eyeImage.setOnClickListener {
                    togglePasswordVisibility()
                }
                // hidePassword sets the input type for this kind, so PASSWORD has no separate
                // inputType assignment.
                hidePassword()
            }
            InputTypes.TEXT -> inputText.inputType = InputType.TYPE_CLASS_TEXT
            InputTypes.NAME -> inputText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            InputTypes.PHONE -> {
                inputText.inputType = InputType.TYPE_CLASS_PHONE
                setCountryCode("+27")
            }
            InputTypes.NUMBER -> inputText.inputType = InputType.TYPE_CLASS_NUMBER
            InputTypes.EMAIL -> inputText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            InputTypes.CURRENCY -> inputText.inputType = InputType.TYPE_CLASS_NUMBER
            InputTypes.TEXTALLCAPS -> inputText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        }

        // Assigning the array replaces any filters already set, leaving only the emoji filter.
        inputText.filters = arrayOf<InputFilter>(NoEmojiFilter())

        // Runs after the when so that the multi-line flag is ORed onto whichever input type was
        // chosen.
        if (multiLine) {
            inputText.inputType = inputText.inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            inputText.minLines = 4
            inputText.gravity = Gravity.TOP
        }

        inputText.setOnClickListener {
            selectedListener?.selected()
        }
    }

    private fun setupBackground() {
        // Draws the initial unselected state before any focus event arrives.
        updateBackground(hasFocus = false)

        inputText.setOnFocusChangeListener { _, hasFocus ->
            updateBackground(hasFocus)
            // The hint stays raised after focus leaves if text remains; isPrefill false gives the
            // full 200 ms animation.
            animateHint(hasFocus || textNotEmpty, false)
            if (hasFocus) selectedListener?.selected()
        }

        inputText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // s is the whole current text, so deleting the last character clears the flag.
                textNotEmpty = s?.isNotEmpty() == true
                // The optional tag shows only when the field is optional and empty.
                optionalTag.visibility = if (textNotEmpty || !isOptional) GONE else VISIBLE
            }

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
    }

    /**
     * Overloads View.setOnClickListener with a lambda; each call replaces the previous callback
     * rather than adding another.
     */
    fun setOnClickListener(f: () -> Unit) {
        selectedListener = object : SelectedListener {
            override fun selected() {
                f()
            }
        }
    }

    /**
     * Each call builds fresh animators that fade every background from its current alpha to its
     * target, so rapid state changes blend instead of jumping.
     */
    private fun updateBackground(hasFocus: Boolean) {
        val unselectedFadeIn = ObjectAnimator.ofFloat(unselectedBackground, "alpha", 1f)
        val selectedFadeIn = ObjectAnimator.ofFloat(selectedBackground, "alpha", 1f)
        val errorFadeIn = ObjectAnimator.ofFloat(errorBackground, "alpha", 1f)
        val greenFadeIn = ObjectAnimator.ofFloat(greenBackground, "alpha", 1f)
        val unselectedFadeOut = ObjectAnimator.ofFloat(unselectedBackground, "alpha", 0f)
        val selectedFadeOut = ObjectAnimator.ofFloat(selectedBackground, "alpha", 0f)
        val errorFadeOut = ObjectAnimator.ofFloat(errorBackground, "alpha", 0f)
        val greenFadeOut = ObjectAnimator.ofFloat(greenBackground, "alpha", 0f)

        unselectedFadeIn.duration = backgroundAnimationDurationIn
        selectedFadeIn.duration = backgroundAnimationDurationIn
        errorFadeIn.duration = backgroundAnimationDurationIn
        greenFadeIn.duration = backgroundAnimationDurationIn
        unselectedFadeOut.duration = backgroundAnimationDurationOut
        selectedFadeOut.duration = backgroundAnimationDurationOut
        errorFadeOut.duration = backgroundAnimationDurationOut
        greenFadeOut.duration = backgroundAnimationDurationOut

        val backgroundAnimation = AnimatorSet()

        // Priority is error, then green, then focused, then idle. Each branch fades exactly one
        // background in and the other three out, and final_ makes a focused field fall through to
        // the idle look.
        if (errorState) {
            backgroundAnimation.play(unselectedFadeOut).with(selectedFadeOut).with(errorFadeIn).with(greenFadeOut)
        } else if (greenState) {
            backgroundAnimation.play(unselectedFadeOut).with(selectedFadeOut).with(errorFadeOut).with(greenFadeIn)
        } else if (hasFocus && !final_) {
            backgroundAnimation.play(unselectedFadeOut).with(selectedFadeIn).with(errorFadeOut).with(greenFadeOut)
        } else {
            backgroundAnimation.play(unselectedFadeIn).with(selectedFadeOut).with(errorFadeOut).with(greenFadeOut)
        }

        backgroundAnimation.start()
    }

    /**
     * Raises the hint when triggeredByFocus is true and lowers it otherwise, whatever caused the
     * call. isPrefill drops both durations to 0 so the change is immediate.
     */
    private fun animateHint(triggeredByFocus: Boolean, isPrefill: Boolean = false) {
        val durationDown = if (isPrefill) 0L else hintAnimationDurationDown
        val durationUp = if (isPrefill) 0L else hintAnimationDurationUp

        if (triggeredByFocus) {
            val fadeInPixels = ObjectAnimator.ofFloat(countryCodeContainer, "alpha", 1f)
            fadeInPixels.duration = durationUp

            // Scaling pivots on the view centre by default, so a 160 px hint scaled to 130 px
            // pulls its left edge in by 15 px. Translating by -15 plus the padding keeps the hint
            // aligned to the left.
            val shrunkWidth = shrinkHint.width * hintScaleRatio
            val reduction = shrinkHint.width - shrunkWidth
            val midAdjustment = reduction / 2
            val finalAdjustment = -midAdjustment + StandardInputField.StandardInputPadding.get(this).toFloat()

            // Only phone fields reveal the country code when the hint rises; lowering the hint
            // fades the code out for every kind.
            if (selectedInputType == InputTypes.PHONE) {
                fadeInPixels.start()
            }

            val scaleX = ObjectAnimator.ofFloat(shrinkHint, "scaleX", hintScaleRatio)
            val scaleY = ObjectAnimator.ofFloat(shrinkHint, "scaleY", hintScaleRatio)
            // Uses the measured delta, so before the first layout sets it this lifts the hint by
            // nothing.
            val yAnim = ObjectAnimator.ofFloat(shrinkHint, "translationY", -savedMoveDelta.toFloat())
            val xAnim = ObjectAnimator.ofFloat(shrinkHint, "translationX", finalAdjustment)

            val hintAnimations = AnimatorSet()
            hintAnimations.play(scaleX).with(scaleY).with(yAnim).with(xAnim)
            hintAnimations.duration = durationUp

            hintIsShrunk = true
            hintAnimations.start()
        } else {
            val scaleX = ObjectAnimator.ofFloat(shrinkHint, "scaleX", 1f)
            val scaleY = ObjectAnimator.ofFloat(shrinkHint, "scaleY", 1f)
            val yAnim = ObjectAnimator.ofFloat(shrinkHint, "translationY", 0f)
            val xAnim = ObjectAnimator.ofFloat(shrinkHint, "translationX", 0f)
            val fadeOutPixels = ObjectAnimator.ofFloat(countryCodeContainer, "alpha", 0f)
            fadeOutPixels.duration = durationDown

            val hintAnimations = AnimatorSet()
            hintAnimations.play(scaleX).with(scaleY).with(yAnim).with(xAnim)
            hintAnimations.duration = durationDown

            hintIsShrunk = false

            fadeOutPixels.start()
            hintAnimations.start()
        }
    }

    /**
     * Measures the hint position after the first layout pass, once top offsets exist, then removes
     * the listener so the measurement runs only once.
     */
    private fun savePotentialMoveDelta() {
        hintContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (savedMoveDelta == 0) {
                    // Sum of the hint's offset in its container and the container's offset, e.g.
                    // 12 + 20 = 32 px, which later becomes translationY -32. A value restored from
                    // saved state is kept as it is.
                    savedMoveDelta = shrinkHint.top + hintContainer.top
                }

                // Snaps the hint to match any text already present, using zero duration.
                animateHint(textNotEmpty, true)

                hintContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun togglePasswordVisibility() {
        if (selectedInputType == InputTypes.PASSWORD) {
            if (passwordVisible) {
                hidePassword()
            } else {
                showPassword()
            }
        }
    }

    /**
     * Does nothing unless the field is a PASSWORD kind; swaps the eye icon and uses a
     * visible-password type so the text shows in clear.
     */
    fun showPassword() {
        if (selectedInputType == InputTypes.PASSWORD) {
            eyeImage.setImageResource(R.drawable.standard_input_eye_closed_icon)
            inputText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            inputText.typeface = Typeface.DEFAULT

            passwordVisible = true
        }
    }

    fun hidePassword() {
        if (selectedInputType == InputTypes.PASSWORD) {
            eyeImage.setImageResource(R.drawable.standard_input_eye_open_icon)
            inputText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            inputText.typeface = Typeface.DEFAULT

            passwordVisible = false
        }
    }

    /**
     * An empty message clears the error instead, and through resetError it also clears the green
     * state.
     */
    fun error(error: String) {
        if (error.isNotEmpty()) {
            errorState = true
            errorText.text = error
            updateBackground(inputText.hasFocus())

            // The tick is hidden whenever an error or the green state is set.
            hideTick()
        } else {
            resetError()
        }
    }

    /**
     * Clears both the error and green states, so the background goes back to following focus.
     */
    fun resetError() {
        errorState = false
        errorText.text = ""
        greenState = false
        updateBackground(inputText.hasFocus())
    }

    fun hasError(): Boolean = errorState

    /**
     * Green and error exclude each other: setting green clears the error text and flag.
     */
    fun setGreen() {
        errorState = false
        errorText.text = ""
        greenState = true
        updateBackground(inputText.hasFocus())

        hideTick()
    }

    fun isGreen(): Boolean = greenState

    fun busy() {
        loaderImage.show()
    }

    fun idle() {
        loaderImage.hide()
    }

    /**
     * Has no effect unless tick_visible was set in the attributes; the optional tag is hidden
     * while the tick shows.
     */
    fun showTick() {
        if (tickVisible) {
            optionalTag.visibility = GONE
            tickImage.visibility = View.VISIBLE
        }
    }

    fun hideTick() {
        tickImage.visibility = View.GONE

        if (isOptional) {
            optionalTag.visibility = View.VISIBLE
        }
    }

    /**
     * Routes icon clicks to the setOnClickListener callback. A later setCustomIcon overwrites a
     * handler from setOnCustomIconClick, so call that one afterwards.
     */
    fun setCustomIcon(iconResource: Int) {
        customImage.setImageResource(iconResource)
        customImage.setOnClickListener { selectedListener?.selected() }
        showCustomIcon()
    }

    fun setOnCustomIconClick(f: () -> Unit) {
        customImage.setOnClickListener { f() }
    }

    fun showCustomIcon() {
        customImage.visibility = View.VISIBLE
    }

    fun hideCustomIcon() {
        customImage.visibility = View.GONE
    }

    fun tickVisible(): Boolean = tickVisible

    fun isOptional(): Boolean = isOptional

    fun editText() = inputText

    /**
     * true removes the key listener so typing is blocked. false installs the key listener of a
     * fresh AppCompatEditText, then runs setupInputText again. The country code is read before and
     * written back after, because setupInputText resets phone fields to the default code.
     */
    fun setFrozen(busy: Boolean) {
        if (busy) {
            editText().keyListener = null
        } else {
            editText().keyListener = AppCompatEditText(context).keyListener
            val code = getCountryCode()
            setupInputText()
            setCountryCode(code)
        }
    }

    fun getFinal(): Boolean = final_

    fun setFinal(value: Boolean) {
        final_ = value
    }

    /**
     * Locks the field into a read-only look: final_ stops the focused background, and the text is
     * set without animation, coloured at half opacity and frozen.
     */
    fun setFinalText(text: String) {
        final_ = true

        setText(text, true)
        inputText.setTextColor(getColorResource(inputText.context, R.color.dark_half_opacity))
        setFrozen(true)
        updateBackground(false)
    }

    /**
     * Phone text is split into a code and a local number. The hint rises for any non-empty input,
     * judged on the raw text argument.
     */
    fun setText(text: String, instant: Boolean = false) {
        if (selectedInputType == InputTypes.PHONE) {
            val split = splitPhoneNumber(text)
            // A leading 0 is dropped only when no listed code was found. For example, "0821234567"
            // with no contained code becomes "821234567" under the default code.
            val number = if (split.first.isNotEmpty() || split.second.firstOrNull() != '0') split.second else split.second.substringAfter('0')

            countryCodeTextView.text = split.first.ifEmpty { "+27" }
            inputText.setText(number)
        } else {
            inputText.setText(text)
        }

        if (text.isNotEmpty()) {
            animateHint(true, instant)
        } else {
            animateHint(false, instant)
        }
    }

    /**
     * Takes the first entry of countries() whose code appears anywhere in the string and removes
     * every occurrence of that code; returns an empty code when none matches.
     */
    private fun splitPhoneNumber(phone: String): Pair<String, String> {
        var phoneNumber = phone

        val countryCode = countries().firstOrNull {
            phoneNumber.contains(it.first)
        }?.first

        if (countryCode != null) {
            phoneNumber = phoneNumber.replace(countryCode, "")
        }

        return Pair(countryCode ?: "", phoneNumber)
    }

    /**
     * Phone text is the displayed code followed directly by the typed digits, with no separator.
     */
    fun getText(): String {
        return if (selectedInputType == InputTypes.PHONE) {
            getCountryCode() + inputText.text
        } else {
            inputText.text.toString()
        }
    }

    fun addTextChangedListener(watcher: TextWatcher) {
        inputText.addTextChangedListener(watcher)
    }

    /**
     * Sets the Done key and, by default, a listener that only hides the keyboard.
     */
    fun setActionToDone(
            defaultAction: Boolean = true
    ) {
        inputText.imeOptions = EditorInfo.IME_ACTION_DONE
        if (defaultAction) {
            setDefaultOnDoneClicked()
        }
    }

    fun setActionToNext() {
        inputText.imeOptions = EditorInfo.IME_ACTION_NEXT
    }

    /**
     * Replaces any earlier editor action listener. Returning false leaves the action unconsumed,
     * so the platform's default handling for Done still runs.
     */
    fun setOnDoneClicked(function: () -> Unit) {
        setActionToDone(defaultAction = false)

        inputText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard(inputText)
                function()
            }
            false
        }
    }

    /**
     * Ignored for non-phone fields, so the code container only ever becomes visible for PHONE.
     */
    fun setCountryCode(code: String) {
        if (selectedInputType == InputTypes.PHONE) {
            countryCodeTextView.text = code
            countryCodeContainer.visibility = View.VISIBLE
        }
    }

    fun getCountryCode() = countryCodeTextView.text.toString()

    private fun setDefaultOnDoneClicked() {
        inputText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard(inputText)
            }
            false
        }
    }

    fun getCountryCodeView() = countryCodeContainer

    /**
     * If the hint is already raised, the callback runs at once as well as on later clicks.
     */
    fun setOnCountryCodeClicked(f: () -> Unit) {
        countryCodeContainer.setOnClickListener { f() }

        if (hintIsShrunk) {
            f()
        }
    }

    fun setCurrencyText(currency: String) {
        currencyText.visibility = View.VISIBLE
        currencyText.text = currency
    }

    /**
     * An empty hint hides the label entirely instead of showing blank text.
     */
    fun setHint(hint: String) {
        if (hint.isNotEmpty()) {
            shrinkHint.apply {
                visibility = View.VISIBLE
                text = hint
            }
        } else {
            shrinkHint.visibility = View.GONE
        }
    }

    /**
     * Wraps the parent state in a Bundle together with the fields needed to place the hint again;
     * the keys must match the ones onRestoreInstanceState reads.
     */
    override fun onSaveInstanceState(): Parcelable? {
        inputText.id = View.generateViewId()

        val bundle = Bundle()
        bundle.putParcelable("superState", super.onSaveInstanceState())
        bundle.putInt("generatedId", inputText.id)
        bundle.putBoolean("textNotEmpty", textNotEmpty)
        bundle.putInt("savedMoveDelta", savedMoveDelta)

        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is Bundle) {
            inputText.id = state.getInt("generatedId")
            textNotEmpty = state.getBoolean("textNotEmpty")
            // A restored non-zero delta stops the first global layout from measuring again.
            savedMoveDelta = state.getInt("savedMoveDelta")
            super.onRestoreInstanceState(state.getParcelable("superState"))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Rejects the whole insertion if any char is a surrogate, an other symbol or a non-spacing
     * mark, so pasting a word followed by an emoji drops the entire paste, not just the emoji.
     * Returning null accepts the source unchanged.
     */
    class NoEmojiFilter : InputFilter {
        override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned,
                dstart: Int,
                dend: Int
        ): CharSequence? {
            try {
                var index: Int = start
                while (index < end) {
                    val type = Character.getType(source[index])
                    if (type == Character.SURROGATE.toInt()
                            || type == Character.OTHER_SYMBOL.toInt()
                            || type == Character.NON_SPACING_MARK.toInt()) {
                        return ""
                    }
                    index++
                }
            } catch (e: NumberFormatException) {
                return ""
            }
            return null
        }
    }


    companion object {
        val StandardInputPadding = ContextualPixelSize(4)
    }
}
