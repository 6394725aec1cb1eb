/*
 * Draws a search bar (left button, text field with an optional inset icon, help button and a right
 * filter button), set up from XML attributes when it is built. The init block reads the
 * attributes, loads the active and inactive filter drawables once, and wires the left button to
 * hide the keyboard and press back. The public methods then change icon visibility, attach click
 * callbacks and turn input on or off. setFilterState reuses the drawables loaded in init, and
 * searchBarClickListener turns the text field into a tap target instead of an editor.
 */
package app.mad.libs.uicomponents.bar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.button.RoundIconButton
import app.mad.libs.uicomponents.input.SearchInputField
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.util.getActivity
import app.mad.libs.uicomponents.util.hideKeyboard

class SearchToolBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val searchbarLeftIcon by bindView<RoundIconButton>(R.id.searchbar_left_icon)
    private val searchbarHelpIcon by bindView<RoundIconButton>(R.id.searchbar_help_icon)
    val searchbarText by bindView<SearchInputField>(R.id.searchbar_text)

    private val searchbarFilterIcon by bindView<RoundIconButton>(R.id.searchbar_right_icon)

    private var activeFilterIcon: Drawable? = null
    private var inactiveFilterIcon: Drawable? = null

    init {
        // Inflate runs first so that the ids read by the bindView fields exist under this view
        // before init reads them.
        LayoutInflater.from(context).inflate(R.layout.search_bar_content, this, true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchToolBar, 0, 0)

        val hint = typedArray.getString(R.styleable.SearchToolBar_search_hint)

        // Each flag is false when it is missing from the XML, so by default both buttons are shown
        // and the right button keeps its filter image.
        val isRightIconHidden = typedArray.getBoolean(R.styleable.SearchToolBar_right_icon_hidden, false)
        val isLeftButtonHidden = typedArray.getBoolean(R.styleable.SearchToolBar_left_button_hidden, false)
        val showCartIcon = typedArray.getBoolean(R.styleable.SearchToolBar_show_cart_icon, false)

        searchbarText.insetIconEnabled = typedArray.getBoolean(R.styleable.SearchToolBar_show_inset_icon_right, false)

        var insetRightIconDrawable = typedArray.getDrawable(R.styleable.SearchToolBar_inset_icon_right)
        // These are loaded once here and reused by every setFilterState call.
        activeFilterIcon = context.getDrawable(R.drawable.filter_icon_active)
        inactiveFilterIcon = context.getDrawable(R.drawable.filter_icon_default)

        insetRightIconDrawable?.let {
            searchbarText.setInsetDrawable(it)
        }
        // All attribute reads happen before this point, because the typed array must not be used
        // after recycle.
        typedArray.recycle()

        hint?.let {
            searchbarText.setHint(it)
        }

        // GONE also frees the button's space in the layout. showRightIcon or hideRightIcon can
        // change it later.
        if (isRightIconHidden) {
            searchbarFilterIcon.visibility = View.GONE
        }

        if (isLeftButtonHidden) {
            searchbarLeftIcon.visibility = View.GONE
        }

        // The cart flag only replaces the image of the right filter button. A later setFilterState
        // call puts a filter drawable back on it.
        if (showCartIcon) {
            searchbarFilterIcon.setImageDrawable(context.getDrawable(R.drawable.help_icon))
        }

        searchbarLeftIcon.setOnClickListener {
            hideKeyboard(this)
            // If no activity is found, the tap only hides the keyboard.
            context.getActivity()?.onBackPressed()
        }
    }

    fun getInputField(): AppCompatAutoCompleteTextView  {
        return searchbarText.inputField()
    }

    fun showHelpIcon() {
        searchbarHelpIcon.visibility = View.VISIBLE
    }

    fun setHint(hintText: String) {
        searchbarText.setHint(hintText)
    }

    fun rightIconClickListener(onClick: () -> Unit) {
        searchbarFilterIcon.setOnClickListener {
            onClick()
        }
    }

    fun insetIconClickListener(onClick: () -> Unit) {
        searchbarText.setInsetOnClick {
            onClick()
        }
    }

    fun helpIconClickListener(onClick: () -> Unit) {
        searchbarHelpIcon.setOnClickListener {
            onClick()
        }
    }

    // true -> filter selected
    fun setFilterState(isActive: Boolean) {
        // This sets the image of the same right button that showCartIcon uses, so it overrides the
        // help image set in init.
        if (isActive) {
            searchbarFilterIcon.setImageDrawable(activeFilterIcon)
        } else {
            searchbarFilterIcon.setImageDrawable(inactiveFilterIcon)
        }
    }

    fun disableSearch() {
        searchbarText.enableInput(false)
    }

    fun enableSearch() {
        searchbarText.enableInput(true)
    }

    /**
     * Both the wrapper and the inner field are made non-focusable, so a tap does not put the
     * cursor in the field and goes to onClick. Nothing here sets them focusable again.
     */
    fun searchBarClickListener(onClick: () -> Unit) {
        searchbarText.setFocusable(false)
        searchbarText.inputField().setFocusable(false)
        searchbarText.inputField().setOnClickListener {
            onClick()
        }
    }

    fun hideRightIcon() {
        searchbarFilterIcon.visibility = View.GONE
    }

    fun showRightIcon() {
        searchbarFilterIcon.visibility = View.VISIBLE
    }
}
