/*
 * Builds a search box from an auto-complete text input, a search icon, a clear icon and an
 * optional right-hand inset icon. The constructor inflates the layout and reads XML attributes for
 * the hint, the search icon style and the inset icon. It then installs one internal TextWatcher
 * that forwards every callback to a single caller-supplied watcher. That same watcher swaps
 * between the clear icon, shown while there is text, and the inset icon, shown while the text is
 * empty. Pressing search, done or enter hides the keyboard. The remaining methods let callers
 * change the hint, the inset icon, the suggestions and the click callbacks after construction.
 */
package app.mad.libs.uicomponents.input

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.util.hideKeyboard

class SearchInputField : FrameLayout {

    private val searchInputRightInsetIcon: AppCompatImageView by bindView(R.id.search_input_right_inset_icon)
    private val searchInputText: AppCompatAutoCompleteTextView by bindView(R.id.search_input_text)
    private val searchInputSearchIcon: AppCompatImageView by bindView(R.id.search_input_search_icon)
    private val searchInputClearIcon: AppCompatImageView by bindView(R.id.search_input_clear_icon)
    /**
     * Gates every change the code makes to the inset icon; because it is a public var, changing it
     * later affects the next text change and the next setter call.
     */
    var insetIconEnabled: Boolean = false
    /**
     * Holds at most one external watcher, and a new call to addTextChangeListener replaces the old
     * one.
     */
    private var textWatcher: TextWatcher? = null
    private var insetOnClick: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.search_input_field_content, this, true)

        // The typed array is read into locals and recycled before any of the values are applied to
        // the views.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.SearchInputField, 0, 0)

        val hint = ta.getString(R.styleable.SearchInputField_edit_text_hint)
        val lightIcon = ta.getBoolean(R.styleable.SearchInputField_light_icon, false)
        insetIconEnabled = ta.getBoolean(R.styleable.SearchInputField_inset_icon_enabled, false)
        val iconDrawable = ta.getDrawable(R.styleable.SearchInputField_inset_icon_drawable)

        ta.recycle()

        // The inset icon is enabled and shown only when the flag is set and a drawable is given;
        // otherwise the layout's own defaults stay in place.
        if (insetIconEnabled && iconDrawable != null) {
            searchInputRightInsetIcon.setImageDrawable(iconDrawable)
            searchInputRightInsetIcon.isEnabled = true
            searchInputRightInsetIcon.alpha = 1f
        }

        if (lightIcon) {
            searchInputSearchIcon.setImageResource(R.drawable.search_input_search_icon_light)
        } else {
            searchInputSearchIcon.setImageResource(R.drawable.search_input_search_icon)
        }

        hint?.let {
            searchInputText.hint = it
        }

        // The external watcher is called before the icons are updated. Non-empty text enables the
        // clear icon and hides the inset icon (GONE); empty text reverses this. The inset icon is
        // touched only while insetIconEnabled is true.
        searchInputText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                textWatcher?.afterTextChanged(s)
                if (s != null && s.isNotEmpty()) {
                    searchInputClearIcon.isEnabled = true
                    searchInputClearIcon.alpha = 1f
                    if (insetIconEnabled) {
                        searchInputRightInsetIcon.isEnabled = false
                        searchInputRightInsetIcon.alpha = 0f
                        searchInputRightInsetIcon.visibility = View.GONE
                    }
                } else {
                    searchInputClearIcon.isEnabled = false
                    searchInputClearIcon.alpha = 0f

                    if (insetIconEnabled) {
                        searchInputRightInsetIcon.isEnabled = true
                        searchInputRightInsetIcon.alpha = 1f
                        searchInputRightInsetIcon.visibility = View.VISIBLE
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                textWatcher?.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textWatcher?.onTextChanged(s, start, before, count)
            }

        })

        searchInputText.setOnEditorActionListener { view, actionId, event ->
            // Hide the keyboard on search, done or enter; the event itself is never consumed.
            when {
                actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                        (event != null && event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_ENTER) -> view.hideKeyboard()

                                .apply {
                                    // After the keyboard is hidden, the suggestion popup is closed
                                    // and focus is dropped, so the popup does not stay on screen.
                                    searchInputText.dismissDropDown()
                                    searchInputText.clearFocus()
                                }

            }
            false
        }

        searchInputClearIcon.setOnClickListener {
            // Setting empty text triggers afterTextChanged, which hides the clear icon, restores
            // the inset icon and notifies the external watcher.
            searchInputText.setText("")
        }
    }

    /**
     * Gives callers the inner auto-complete view for changes that this class does not wrap.
     */
    fun inputField() = searchInputText

    fun addTextChangeListener(textWatcher: TextWatcher) {
        this.textWatcher = textWatcher
    }

    fun setHint(hint: String) {
        searchInputText.hint = hint
    }

    /**
     * The click handler is attached only if insetIconEnabled is true at the time of this call;
     * enabling the flag afterwards does not attach it.
     */
    fun setInsetOnClick(onClick: (() -> Unit)) {
        insetOnClick = onClick
        if (insetIconEnabled) {
            searchInputRightInsetIcon.setOnClickListener {
                onClick.invoke()
            }
        }
    }

    /**
     * Resolves the resource with no theme; if the lookup returns null, the icon is left unchanged.
     */
    fun setInsetDrawable(@DrawableRes drawableRef: Int) {

        ResourcesCompat.getDrawable(context.resources, drawableRef, null)?.let {
            setInsetDrawable(it)
        }
    }

    /**
     * The image is always replaced, but the icon is enabled and made opaque only when the flag is
     * set and the text is empty, which matches the watcher's rule; visibility is not changed here.
     */
    fun setInsetDrawable(drawable: Drawable) {
        searchInputRightInsetIcon.setImageDrawable(drawable)
        if (insetIconEnabled) {
            if (searchInputText.text?.toString().isNullOrEmpty()) {
                searchInputRightInsetIcon.isEnabled = true
                searchInputRightInsetIcon.alpha = 1f
            }
        }
    }


    fun enableInput(isEnabled: Boolean) {
        searchInputText.isEnabled = isEnabled
    }

    /**
     * The adapter supplies the dropdown rows as styled strings, which the auto-complete view
     * filters as the user types.
     */
    fun setSuggestionAdapter(suggestionsAdapter: ArrayAdapter<SpannableString>) {
        searchInputText.setAdapter(suggestionsAdapter)
    }

    /**
     * The callback receives no information about which suggestion was tapped; callers must read
     * the input text to find out.
     */
    fun setSuggestionClickedListener(listener: () -> Unit) {
        searchInputText.setOnItemClickListener { _, _, _, _ -> listener.invoke() }
    }

}
