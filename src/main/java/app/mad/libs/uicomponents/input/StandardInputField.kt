/*
 * A text input view with a floating hint label and four stacked backgrounds that crossfade between
 * idle, focused, error and success looks. Construction inflates the layout and reads the styled
 * attributes. It then sets the edit text's keyboard type, filters and icons from the chosen input
 * type, installs focus and text listeners, and waits for the first layout to measure how far the
 * hint must travel. Shared flags (errorState, greenState, final, textNotEmpty) decide which
 * background updateBackground shows and where animateHint puts the hint; public calls such as
 * error, setGreen and setFinalText change those flags and then redraw. Phone fields keep a country
 * code in a separate view and join it to the typed number in getText.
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
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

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

/**
 * Must be built with attributes, as from a layout file, since init reads the StandardInputField
 * styleable values.
 */
open class StandardInputField(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    // UI Components
    private val hintContainer: LinearLayout by bindView(R.id.hint_container)
    /**
     * The edit text that holds the value; every keyboard setting, filter and listener in this
     * class is applied to it.
     */
    private val inputText: AppCompatEditText by bindView(R.id.input_edit_text)
    private val errorText: AppCompatTextView by bindView(R.id.error_text_view)
    /**
     * Hint label over the edit text; animateHint scales it to hintScaleRatio and moves it up and
     * left when shrunk, and back to no scale or offset otherwise.
     */
    private val shrinkHint: AppCompatTextView by bindView(R.id.shrink_hint)
    private val loaderImage: LoaderAnimationView by bindView(R.id.loader_image)
    private val eyeImage: AppCompatImageView by bindView(R.id.eye_image)
    private val tickImage: AppCompatImageView by bindView(R.id.tick_image)
    private val customImage: AppCompatImageView by bindView(R.id.custom_image)
    private val optionalTag: AppCompatTextView by bindView(R.id.optional_text)

    /**
     * Four stacked backgrounds; updateBackground fades exactly one of them to full alpha and the
     * other three to zero.
     */
    private val unselectedBackground: FrameLayout by bindView(R.id.unselected_background)
    private val selectedBackground: FrameLayout by bindView(R.id.selected_background)
    private val errorBackground: FrameLayout by bindView(R.id.error_background)
    private val greenBackground: FrameLayout by bindView(R.id.green_background)

    /**
     * Shown only for PHONE, via setCountryCode; its alpha follows the hint, 1 when shrunk and 0
     * when expanded.
     */
    internal val countryCodeContainer: FrameLayout by bindView(R.id.country_code_container)
    private val countryCodeTextView: AppCompatTextView by bindView(R.id.country_code_textview)

    private val currencyText: AppCompatTextView by bindView(R.id.currency_text)

    // Data
    private var hintIsShrunk = false
    /**
     * errorState wins over greenState in updateBackground; error and setGreen each clear the other
     * flag.
     */
    private var errorState = false
    private var greenState = false
    /**
     * Upward travel of the shrunk hint in pixels; 0 means not yet measured, and it is filled on
     * first layout or from saved state.
     */
    private var moveDelta = 0
    /**
     * Kept by the text watcher; keeps the hint shrunk after focus is lost while text remains.
     */
    private var textNotEmpty = false
    private var passwordVisible = false
    /**
     * Set by setFinalText; while true, focus no longer brings the selected background. Nothing in
     * this class sets it back to false.
     */
    var final = false

    private var selectedListener: SelectedListener? = null

    private var selectedInputType: InputTypes = InputTypes.TEXT
    private var hintText: CharSequence = ""
    private var currencySign: CharSequence = ""

    private val hintScaleRatio = 0.8125f
    private val hintAnimationDurationUp = 200L
    private val hintAnimationDurationDown = 200L
    private val backgroundAnimationDurationIn = 200L
    private val backgroundAnimationDurationOut = 200L

    private var isOptional = false
    private var tickVisible = false
    private var multiLine = false

    /**
     * init picks the entry by its position in values(), not by index, so the declaration order
     * must stay in step with the input_type attribute values.
     */
    private enum class InputTypes(val index: Int) {
        TEXT(0),
        PASSWORD(1),
        NAME(2),
        PHONE(3),
        NUMBER(4),
        EMAIL(5),
        CURRENCY(6),
        TEXTALLCAPS(7),
        PASSPORT(8),
        PHONE_NO_CODE(9)
    }

    init {
        // attachToRoot is true, so the inflated views become children of this view, where the
        // bound ids are looked up.
        LayoutInflater.from(context).inflate(R.layout.standard_input_field, this, true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StandardInputField, 0, 0)
        hintText = typedArray.getText(R.styleable.StandardInputField_hint_text) ?: ""
        val isDoneAction = typedArray.getBoolean(R.styleable.StandardInputField_is_done_action, false)
        isOptional = typedArray.getBoolean(R.styleable.StandardInputField_is_optional, false)
        tickVisible = typedArray.getBoolean(R.styleable.StandardInputField_tick_visible, false)
        multiLine = typedArray.getBoolean(R.styleable.StandardInputField_multi_line, false)
        currencySign = typedArray.getText(R.styleable.StandardInputField_currencySign) ?: ""
        val inputTypeIndex = typedArray.getInt(R.styleable.StandardInputField_input_type, 0)

        // Ensure you call recycle method on TypedArray
        typedArray.recycle()

        // An input_type value outside 0..9 throws here.
        selectedInputType = InputTypes.values()[inputTypeIndex]

        setupInputText()
        setupBackground()
        // View positions are zero until layout, so the hint's travel is measured in a one-shot
        // layout callback instead of here.
        savePotentialMoveDelta()

        // Installs a done action whose listener only hides the keyboard; setOnDoneClicked later
        // replaces that listener.
        if (isDoneAction) setActionToDone()

        if (isOptional) optionalTag.visibility = VISIBLE

    }

    private fun setupInputText() {

        if (hintText.isNotEmpty()) {
            shrinkHint.visibility = VISIBLE
            shrinkHint.text = hintText
        } else {
            shrinkHint.visibility = GONE
        }

        // Clears the edit text's default background so only the stacked frames behind it are
        // drawn.
        inputText.background = null

        when (selectedInputType) {
            // PASSWORD gets its input type from hidePassword, so it starts masked with the
            // open-eye image.
            InputTypes.PASSWORD -> {
                eyeImage.visibility = VISIBLE
                eyeImage.setOnClickListener {
                    togglePasswordVisibility()
                }
                hidePassword()
            }
            InputTypes.TEXT -> {
                inputText.inputType = InputType.TYPE_CLASS_TEXT
            }
            InputTypes.PASSPORT, InputTypes.TEXTALLCAPS -> {
                inputText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            }
            InputTypes.NAME -> {
                inputText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS or InputType.TYPE_TEXT_FLAG_CAP_WORDS or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
            }
            InputTypes.PHONE -> {
                inputText.inputType = InputType.TYPE_CLASS_PHONE
                // Starts with this default code; setText and setFrozen may replace it.
                setCountryCode("+27")
            }
            InputTypes.PHONE_NO_CODE -> {
                inputText.inputType = InputType.TYPE_CLASS_PHONE
            }
            InputTypes.NUMBER -> {
                inputText.inputType = InputType.TYPE_CLASS_NUMBER
            }
            InputTypes.EMAIL -> {
                inputText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
            InputTypes.CURRENCY -> {
                inputText.inputType = InputType.TYPE_CLASS_NUMBER
                // The currency label appears only if the currencySign attribute holds non-blank
                // text.
                if (currencySign.isNotBlank()) setCurrencyText(currencySign.toString())
            }
        }

        // Filters are replaced, not added to, on every call.
        if (selectedInputType == InputTypes.PASSPORT) {
            inputText.filters = arrayOf<InputFilter>(AlphaNumericFilter())
        } else {
            inputText.filters = arrayOf<InputFilter>(NoEmojiFilter())
        }

        // Runs after the switch so the multi-line flag is ORed onto whichever type was chosen,
        // PASSWORD included.
        if (multiLine) {
            inputText.inputType = inputText.inputType or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            inputText.minLines = 4
            inputText.gravity = Gravity.TOP
        }

        // A click while already focused fires no focus change, so the selected callback is also
        // raised from clicks.
        inputText.setOnClickListener {
            selectedListener?.selected()
        }
    }

    private fun setupBackground() {

        updateBackground(false)

        inputText.setOnFocusChangeListener { _, hasFocus ->
            updateBackground(hasFocus)
            // The hint shrinks on focus; on blur it stays shrunk if text remains.
            animateHint(hasFocus || textNotEmpty)
            if (hasFocus) selectedListener?.selected()
        }

        inputText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Only records emptiness; text changes do not re-animate the hint.
                textNotEmpty = sequence != null && sequence.isNotEmpty()
                // Shows the optional tag again on each edit when isOptional is set, even after
                // showTick hid it.
                optionalTag.visibility = if (isOptional) VISIBLE else GONE
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
        })
    }

    /**
     * An overload, not an override of View.setOnClickListener. The callback runs when the edit
     * text is clicked, gains focus, or its custom icon is clicked after setCustomIcon. Each call
     * replaces the previous callback.
     */
    open fun setOnClickListener(f: () -> Unit) {
        selectedListener = object : SelectedListener {
            override fun selected() {
                f()
            }
        }
    }

    /**
     * Builds new animators on each call. The when picks one target by priority: error, then green,
     * then focused and not final, else unselected. For example, a focused field with errorState
     * true still fades to the error background.
     */
    private fun updateBackground(hasFocus: Boolean) {

        val unselectedAnimIn = ObjectAnimator.ofFloat(unselectedBackground, "alpha", 1f)
        val selectedAnimIn = ObjectAnimator.ofFloat(selectedBackground, "alpha", 1f)
        val errorAnimIn = ObjectAnimator.ofFloat(errorBackground, "alpha", 1f)
        val greenAnimIn = ObjectAnimator.ofFloat(greenBackground, "alpha", 1f)

        val unselectedAnimOut = ObjectAnimator.ofFloat(unselectedBackground, "alpha", 0f)
        val selectedAnimOut = ObjectAnimator.ofFloat(selectedBackground, "alpha", 0f)
        val errorAnimOut = ObjectAnimator.ofFloat(errorBackground, "alpha", 0f)
        val greenAnimOut = ObjectAnimator.ofFloat(greenBackground, "alpha", 0f)

        unselectedAnimIn.duration = backgroundAnimationDurationIn
        selectedAnimIn.duration = backgroundAnimationDurationIn
        errorAnimIn.duration = backgroundAnimationDurationIn
        greenAnimIn.duration = backgroundAnimationDurationIn

        unselectedAnimOut.duration = backgroundAnimationDurationOut
        selectedAnimOut.duration = backgroundAnimationDurationOut
        errorAnimOut.duration = backgroundAnimationDurationOut
        greenAnimOut.duration = backgroundAnimationDurationOut

        val animatorSet = AnimatorSet()

        when {
            errorState -> animatorSet.play(unselectedAnimOut).with(selectedAnimOut).with(errorAnimIn).with(greenAnimOut)
            greenState -> animatorSet.play(unselectedAnimOut).with(selectedAnimOut).with(errorAnimOut).with(greenAnimIn)
            hasFocus && !final -> animatorSet.play(unselectedAnimOut).with(selectedAnimIn).with(errorAnimOut).with(greenAnimOut)
            else -> animatorSet.play(unselectedAnimIn).with(selectedAnimOut).with(errorAnimOut).with(greenAnimOut)
        }

        animatorSet.start()
    }

    /**
     * instant sets both durations to 0 so the end position applies at once; this is used after
     * first layout and by setText with instant true.
     */
    private fun animateHint(hasFocus: Boolean, instant: Boolean = false) {

        val hintDurationUp = if (instant) 0L else hintAnimationDurationUp
        val hintDurationDown = if (instant) 0L else hintAnimationDurationDown

        if (hasFocus) {

            val cCodeAnim = ObjectAnimator.ofFloat(countryCodeContainer, "alpha", 1f)
            cCodeAnim.duration = hintDurationUp

            // Scaling pivots on the view's centre by default, so the left edge moves right by half
            // the lost width. With width 160, the shrunk width is 130 and delta is 15; translating
            // by -15 puts the left edge back, then StandardInputPadding is added.
            val width = shrinkHint.width.toFloat()
            val hOriginal = width
            val hModified = width * hintScaleRatio
            val delta = (hOriginal - hModified) / 2

            // Only PHONE fades its code in, while the down path fades it out for every type.
            if (selectedInputType == InputTypes.PHONE) cCodeAnim.start()

            val scaleXAnim = ObjectAnimator.ofFloat(shrinkHint, "scaleX", hintScaleRatio)
            val scaleYAnim = ObjectAnimator.ofFloat(shrinkHint, "scaleY", hintScaleRatio)
            // moveDelta is 0 until the first layout, so an earlier call only scales and shifts the
            // hint sideways.
            val transYAnim = ObjectAnimator.ofFloat(shrinkHint, "translationY", (-moveDelta).toFloat())
            val transXAnim = ObjectAnimator.ofFloat(shrinkHint, "translationX", -delta + StandardInputPadding.get(this).toFloat())

            val animatorSet = AnimatorSet()
            animatorSet.play(scaleXAnim).with(scaleYAnim).with(transYAnim).with(transXAnim)
            animatorSet.duration = hintDurationUp

            hintIsShrunk = true

            animatorSet.start()

        } else if (!hasFocus) {

            val scaleXAnim = ObjectAnimator.ofFloat(shrinkHint, "scaleX", 1f)
            val scaleYAnim = ObjectAnimator.ofFloat(shrinkHint, "scaleY", 1f)
            val transYAnim = ObjectAnimator.ofFloat(shrinkHint, "translationY", 0f)
            val transXAnim = ObjectAnimator.ofFloat(shrinkHint, "translationX", 0f)
            val cCodeAnim = ObjectAnimator.ofFloat(countryCodeContainer, "alpha", 0f)
            cCodeAnim.duration = hintDurationDown

            val animatorSet = AnimatorSet()
            animatorSet.play(scaleXAnim).with(scaleYAnim).with(transYAnim).with(transXAnim)
            animatorSet.duration = hintDurationDown

            hintIsShrunk = false

            cCodeAnim.start()
            animatorSet.start()
        }
    }

    private fun savePotentialMoveDelta() {
        // Runs once: the listener removes itself after the first layout pass.
        hintContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                // Sum of the hint's top within its container and the container's top within this
                // view. A nonzero value, such as one read back in onRestoreInstanceState, is kept.
                if (moveDelta == 0) moveDelta = shrinkHint.top + hintContainer.top
                // Places the hint at once for text already present, with no animation.
                animateHint(textNotEmpty, true)
                hintContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Only the eye icon calls this; non-password types ignore it.
     */
    private fun togglePasswordVisibility() {
        when (selectedInputType) {
            InputTypes.PASSWORD -> if (passwordVisible) hidePassword() else showPassword()
            else -> {}
        }
    }

    fun showPassword() {
        when (selectedInputType) {
            InputTypes.PASSWORD -> {
                eyeImage.setImageResource(R.drawable.standard_input_eye_closed_icon)
                // A password input type can switch the edit text to a monospace font, so the
                // default typeface is set back after each change.
                inputText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                inputText.typeface = Typeface.DEFAULT
                passwordVisible = true
            }
            else -> {}
        }
    }

    fun hidePassword() {
        when (selectedInputType) {
            InputTypes.PASSWORD -> {
                eyeImage.setImageResource(R.drawable.standard_input_eye_open_icon)
                inputText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                inputText.typeface = Typeface.DEFAULT
                passwordVisible = false
            }
            else -> {}
        }
    }

    /**
     * An empty message clears the error instead of setting one. A non-empty one also turns green
     * off and hides the tick.
     */
    fun error(error: String) {
        if (error.isNotEmpty()) {
            errorState = true
            greenState = false
            errorText.text = error
            updateBackground(inputText.hasFocus())
            hideTick()
        } else resetError()
    }

    /**
     * Also clears green, and leaves the tick as it was.
     */
    fun resetError() {
        errorState = false
        errorText.text = ""
        greenState = false
        updateBackground(inputText.hasFocus())
    }

    fun hasError(): Boolean {
        return errorState
    }

    fun setGreen() {
        errorState = false
        errorText.text = ""
        greenState = true
        updateBackground(inputText.hasFocus())
        hideTick()
    }

    fun isGreen(): Boolean {
        return greenState
    }

    /**
     * busy and idle only show or hide the loader; typing stays enabled, unlike setFrozen.
     */
    fun busy() {
        loaderImage.show()
    }

    fun idle() {
        loaderImage.hide()
    }

    /**
     * Does nothing unless the tick_visible attribute was true; the tick then takes the optional
     * tag's place.
     */
    fun showTick() {
        if (tickVisible) {
            optionalTag.visibility = GONE
            tickImage.visibility = VISIBLE
        }
    }

    fun hideTick() {
        tickImage.visibility = GONE
        if (isOptional) optionalTag.visibility = VISIBLE
    }

    /**
     * Icon clicks raise the selected callback; a later setOnCustomIconClick replaces that handler,
     * and calling setCustomIcon again restores it.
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
        customImage.visibility = VISIBLE
    }

    fun hideCustomIcon() {
        customImage.visibility = GONE
    }

    fun tickVisible(): Boolean = tickVisible

    fun isOptional(): Boolean = isOptional

    fun editText(): EditText = inputText

    /**
     * Shows a read-only value: the text is placed without hint animation, dimmed, key input is
     * blocked, and the background goes to unselected because final now suppresses the focused
     * look.
     */
    fun setFinalText(text: String) {
        final = true
        setText(text, true)
        inputText.setTextColor(inputText.context.getColorResource(R.color.dark_half_opacity))
        setFrozen(true)
        updateBackground(false)
    }

    fun setFrozen(busy: Boolean) {
        // A null key listener blocks typing while the view still shows its text. The else branch
        // copies the default listener from a new edit text. setupInputText then runs again,
        // because setting a key listener changes the input type; this also replaces the filters.
        // A PHONE code is kept as it was.
        if (busy) inputText.keyListener = null
        else {
            val code = getCountryCode()
            inputText.keyListener = AppCompatEditText(context).keyListener
            // Running setupInputText again also masks a PASSWORD field and reapplies the filters
            // and multi-line flags.
            setupInputText()
            setCountryCode(code)
        }
    }

    /**
     * The hint shrinks for any non-empty text, even a PHONE value whose number is empty once its
     * code is removed.
     */
    fun setText(text: String, instant: Boolean = false) {
        if (selectedInputType == InputTypes.PHONE) {
            val (countryCode, phoneNumber) = splitPhoneNumber(text)
            // Without a recognized code, one leading 0 is dropped: "0123" becomes "123", and the
            // default code is shown.
            val phoneNumberWithoutLeadingZero = if (countryCode.isEmpty() && phoneNumber.startsWith('0')) phoneNumber.substringAfter('0') else phoneNumber
            countryCodeTextView.text = if (countryCode.isEmpty()) "+27" else countryCode
            inputText.setText(phoneNumberWithoutLeadingZero)
        } else {
            inputText.setText(text)
        }
        if (text.isNotEmpty()) animateHint(true, instant) else animateHint(false, instant)
    }

    // will extract the country code from the text if there is one
    private fun splitPhoneNumber(phone: String): Pair<String, String> {
        // Takes the first entry, in countries() order, whose code appears anywhere in phone, and
        // removes every occurrence of that code. With no match, the code is empty and phone is
        // returned unchanged.
        val countryCode = countries().find { phone.contains(it.first) }
        val countryCodeWithoutPlus = if (countryCode != null) phone.replace(countryCode.first, "") else phone
        return Pair(countryCode?.first ?: "", countryCodeWithoutPlus)
    }

    fun getText(): String {
        return when (selectedInputType) {
            // Code and number are joined with nothing between them: code "+1" and number "23" give
            // "+123".
            InputTypes.PHONE -> (getCountryCode() + inputText.text)
            else -> inputText.text.toString()
        }
    }

    fun addTextChangedListener(watcher: TextWatcher) {
        inputText.addTextChangedListener(watcher)
    }

    /**
     * With defaultAction false, any existing editor listener stays, so the caller can install its
     * own.
     */
    fun setActionToDone(defaultAction: Boolean = true) {
        inputText.imeOptions = EditorInfo.IME_ACTION_DONE
        if (defaultAction) setDefaultOnDoneClicked()
    }

    fun setActionToNext() {
        inputText.imeOptions = EditorInfo.IME_ACTION_NEXT
    }

    /**
     * Returning false marks the action as unhandled, so the platform's default done handling still
     * runs after the callback.
     */
    fun setOnDoneClicked(function: () -> Unit) {
        setActionToDone(false)
        inputText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard(inputText)
                function.invoke()
            }
            false
        }
    }

    /**
     * Ignored for every type except PHONE.
     */
    fun setCountryCode(code: String) {
        if (selectedInputType == InputTypes.PHONE) {
            countryCodeTextView.text = code
            countryCodeContainer.visibility = VISIBLE
        }
    }

    /**
     * For other types setCountryCode never writes this view, so its text is whatever the layout
     * gave it.
     */
    fun getCountryCode(): String = countryCodeTextView.text.toString()

    private fun setDefaultOnDoneClicked() {
        inputText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                hideKeyboard(inputText)
            }
            false
        }
    }

    fun getCountryCodeView(): FrameLayout {
        return countryCodeContainer
    }

    /**
     * The container is transparent while the hint is expanded, and clicks in that state are
     * dropped.
     */
    fun setOnCountryCodeClicked(f: () -> Unit) {
        countryCodeContainer.setOnClickListener {
            if (hintIsShrunk) {
                f()
            }
        }
    }

    fun setCurrencyText(currency: String) {
        currencyText.visibility = VISIBLE
        currencyText.text = currency
    }

    fun hideCurrencyText() {
        currencyText.visibility = GONE
    }

    /**
     * Only changes the label text and visibility; the travel measured at first layout is reused.
     */
    fun setHint(hint: String) {
        if (hint.isNotEmpty()) {
            shrinkHint.visibility = VISIBLE
            shrinkHint.text = hint
        } else {
            shrinkHint.visibility = GONE
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // A fresh id is given on each save. The parent saves its own state before its children, so
        // the edit text's state is stored under this id.
        inputText.id = View.generateViewId()
        return Bundle().apply {
            putParcelable("superState", super.onSaveInstanceState())
            putInt("generatedId", inputText.id)
            putBoolean("textNotEmpty", textNotEmpty)
            putInt("savedMoveDelta", moveDelta)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
            return
        }
        // Restored before the children, which are restored after their parent, so the edit text
        // reads its state back under the id it was saved with.
        inputText.id = state.getInt("generatedId")
        textNotEmpty = state.getBoolean("textNotEmpty")
        moveDelta = state.getInt("savedMoveDelta")
        super.onRestoreInstanceState(state.getParcelable("superState"))
    }

    /**
     * Returning "" drops the whole inserted range if any char is a surrogate half, an other-symbol
     * or a non-spacing mark; returning null keeps the input as typed. A pasted sentence with one
     * emoji is therefore rejected entirely.
     */
    class NoEmojiFilter : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            for (i in start until end) {
                try {
                    when (Character.getType(source[i])) {
                        Character.SURROGATE.toInt(), Character.OTHER_SYMBOL.toInt(), Character.NON_SPACING_MARK.toInt() -> return ""
                        else -> null
                    }
                } catch (ex: NumberFormatException) {
                    return ""
                }
            }
            return null
        }
    }

    class AlphaNumericFilter : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
            for (i in start until end) {
                try {
                    // Only ASCII letters, digits and spaces pass; any other character rejects the
                    // whole insertion.
                    if (!Regex("[a-zA-Z0-9 ]+").matches(source[i].toString())) return ""
                    when (Character.getType(source[i])) {
                        Character.SURROGATE.toInt(), Character.OTHER_SYMBOL.toInt(), Character.NON_SPACING_MARK.toInt() -> return ""
                        else -> null
                    }
                } catch (ex: NumberFormatException) {
                    return ""
                }
            }
            return null
        }
    }

    companion object {
        /**
         * Extra horizontal offset added to the shrunk hint's translationX, resolved against this
         * view in animateHint.
         */
        val StandardInputPadding = ContextualPixelSize(4)
    }

    /**
     * Raised on edit text click, focus gain and custom icon click; set through setOnClickListener.
     */
    private interface SelectedListener {
        fun selected()
    }
}
