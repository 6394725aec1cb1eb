/*
 * A toolbar view that inflates its content layout and reads the title, transparency flag and
 * background alpha from XML attributes. By default, the left icon hides the keyboard and calls the
 * host activity's back press. Callers then use show, hide and set methods to set up the title,
 * menu, notifications badge, filter icon and right action button. `supportsTransparency` is fixed
 * at construction, and background alpha changes only take effect when it is true.
 */
package app.mad.libs.uicomponents.bar

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.animations.LoaderAnimationView
import app.mad.libs.uicomponents.button.RoundIconButton
import app.mad.libs.uicomponents.layout.hide.FadeContainer
import app.mad.libs.uicomponents.util.bindView
import app.mad.libs.uicomponents.util.getActivity
import app.mad.libs.uicomponents.util.hideKeyboard

class AppToolBar(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val appBarLeftIcon: RoundIconButton by bindView(R.id.app_bar_left_icon)
    private val appBarLeftIconTouchArea: FrameLayout by bindView(R.id.app_bar_left_icon_touch_area)
    private val appToolbarTitle: TextView by bindView(R.id.app_toolbar_title)
    val menuButton: AppCompatImageView by bindView(R.id.app_bar_menu_button)
    val appBarRightButton: FadeContainer by bindView(R.id.app_bar_right_button)
    private val appBarRightButtonText: AppCompatTextView by bindView(R.id.app_bar_right_button_text)
    private val appBarRightButtonLoader: LoaderAnimationView by bindView(R.id.activity_loader_image)
    private val appBarFilterButton: AppCompatImageView by bindView(R.id.app_bar_filter_button)
    private val appNotificationsButton: AppCompatImageView by bindView(R.id.app_bar_notifications_button)
    private val appNotificationsCount: TextView by bindView(R.id.notifications_item_count)

    /**
     * Assigned once in `init` from the `supports_transparency` attribute, which defaults to false.
     */
    val supportsTransparency : Boolean

    init {
        LayoutInflater.from(context).inflate(R.layout.app_bar_content, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppToolBar, 0, 0)
        val appBarTitle = typedArray.getText(R.styleable.AppToolBar_app_bar_title) ?: ""

        val backgroundDrawable = context.getDrawable(R.drawable.app_bar_background)
        supportsTransparency = typedArray.getBoolean(R.styleable.AppToolBar_supports_transparency, false)
        if (supportsTransparency) {
            // When transparency is on, a new drawable built from the loaded drawable's constant
            // state is used if one exists. Otherwise the loaded drawable itself is used.
            backgroundDrawable?.constantState?.newDrawable()?.let {
                background = it
            } ?: run {
                background = backgroundDrawable
            }
        } else {
            background = backgroundDrawable
        }

        if (supportsTransparency) {
            val backgroundAlpha = typedArray.getFloat(R.styleable.AppToolBar_background_alpha, 1f)
            // Maps the 0–1 attribute to the 0–255 alpha range. For example, 0.5 gives 127, and the
            // default of 1 gives 255.
            background.alpha = (backgroundAlpha * 255).toInt()
        }

        appToolbarTitle.text = appBarTitle

        // Default back behaviour. If no activity is found from the context, only the keyboard is
        // hidden.
        appBarLeftIconTouchArea.setOnClickListener {
            hideKeyboard()
            context.getActivity()?.onBackPressed()
        }

        typedArray.recycle()
    }

    fun setTitle(title: CharSequence) {
        appToolbarTitle.text = title
    }

    /**
     * Replaces the default back listener, since the touch area holds a single click listener. The
     * keyboard is still hidden before `onClick` runs.
     */
    fun overrideLeftIconOnClick(onClick: () -> Unit) {
        appBarLeftIconTouchArea.setOnClickListener { view ->
            hideKeyboard()
            onClick()
        }
    }

    fun hideLeftIcon() {
        appBarLeftIconTouchArea.visibility = View.GONE
    }

    fun setBackgroundAlpha(alpha: Float) {
        // Calls are ignored unless the toolbar was built with `supports_transparency`.
        if (supportsTransparency) {
            background.alpha = (alpha * 255).toInt()
        }
    }

    fun setTitleAlpha(alpha: Float) {
        appToolbarTitle.setAlpha(alpha)
    }

    fun hideRightActionButton() {
        appBarRightButton.hide(true)
    }

    fun showRightActionButton() {
        // Sets visibility explicitly before `show(true)`.
        appBarRightButton.visibility = View.VISIBLE
        appBarRightButton.show(true)
    }

    fun showMenuButton() {
        menuButton.visibility = View.VISIBLE
    }

    fun setButtonMode(buttonMode: ButtonMode) {
        when (buttonMode) {
            ButtonMode.CLOSE -> appBarLeftIcon.setImageResource(R.drawable.nav_bar_back_close)
            ButtonMode.BACK -> appBarLeftIcon.setImageResource(R.drawable.nav_bar_back_chevron)
        }
    }

    fun hideMenuButton() {
        menuButton.visibility = View.GONE
    }

    fun showNotificationsButton(count: String) {
       // Only the exact string "0" hides the badge. `INVISIBLE` keeps the badge's space in the
       // layout, and the button is still shown either way.
       if (count == "0") {
            appNotificationsCount.visibility = View.INVISIBLE
        } else {
            appNotificationsCount.text = count
            appNotificationsCount.visibility = View.VISIBLE
        }
        appNotificationsButton.visibility = View.VISIBLE
    }

    fun hideNotificationsButton() {
        appNotificationsButton.visibility = View.GONE
        appNotificationsCount.visibility = View.GONE
    }

    fun notificationsIcon(): AppCompatImageView {
        return appNotificationsButton
    }

    fun setMenuButton(drawable: Drawable) {
        menuButton.setImageDrawable(drawable)
    }

    fun setMenuButton(@DrawableRes drawableRes: Int) {
        // If no drawable is found for the resource, the menu button is left unchanged.
        ResourcesCompat.getDrawable(context.resources, drawableRes, null)?.let {
            setMenuButton(it)
        }
    }

    fun setRightButtonBusy(busy: Boolean = true) {
        if (busy) {
            // The text is made `INVISIBLE` rather than `GONE`, so it keeps its space while the
            // loader shows in its place.
            appBarRightButtonText.visibility = View.INVISIBLE
            appBarRightButtonLoader.show()
        } else {
            appBarRightButtonLoader.hide()
            appBarRightButtonText.visibility = View.VISIBLE
        }
    }

    fun setRightButtonIdle() {
        setRightButtonBusy(false)
    }

    fun setRightActionButton(title: String, shown: Boolean = true, action: (() -> Unit)? = null) {
        appBarRightButtonText.text = title
        if (shown) {
            showRightActionButton()
        } else {
            hideRightActionButton()
        }
        // A null action leaves any existing click listener on the button in place.
        action?.let { onAction ->
            appBarRightButton.setOnClickListener { onAction() }
        }
    }

    fun showTitle(animate: Boolean = false) {
        if(animate) {
            // With a single target value, the title's alpha animates from its current value to 1
            // over 250 ms. The non-animated path sets alpha to 1 at once.
            ObjectAnimator.ofFloat(appToolbarTitle, View.ALPHA, 1f).apply {
                startDelay = 0
                duration = 250
                start()
            }
        } else {
            setTitleAlpha(1f)
        }
    }

    fun hideTitle(animate: Boolean = false) {
        if(animate) {
            // Fades from the current alpha to 0 over 250 ms. The text view stays visible, only
            // transparent.
            ObjectAnimator.ofFloat(appToolbarTitle, View.ALPHA, 0f).apply {
                startDelay = 0
                duration = 250
                start()
            }
        } else {
            setTitleAlpha(0f)
        }
    }

    fun showFilterIcon(show: Boolean) {
        appBarFilterButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setOnFilterClicked(onClick: () -> Unit) {
        appBarFilterButton.setOnClickListener {
            onClick()
        }
    }

    /**
     * Chooses which image `setButtonMode` puts on the left icon. It does not change the click
     * behaviour.
     */
    enum class ButtonMode {
        CLOSE,
        BACK
    }

}
