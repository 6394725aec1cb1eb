/*
 * Builds and shows a custom modal dialog with a title, a message, an optional icon and up to three
 * buttons. Callers fill a StyledDialog.Builder and call build, which hands every setting to the
 * private constructor. When the dialog is shown, onCreate inflates the layout, wires each button
 * to its callback and applies the texts, visibility and icon. Each button click runs its callback
 * first and then dismisses the dialog if that button's dismiss flag is set.
 */
package app.mad.libs.mageclient.shared.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.mad.libs.mageclient.R
import app.mad.libs.uicomponents.util.bindView
import za.callelix.mrp.util.setVisibilityFromBoolean

/**
 * The constructor is private, so instances come only from Builder.build. cancelListener is wrapped
 * in the OnCancelListener handed to Dialog, so it runs when the dialog is cancelled rather than
 * closed by a button.
 */
class StyledDialog private constructor(context: Context,
                   cancelable: Boolean,
                   private val cancelListener: () -> Unit = {},
                   private val positiveListener: () -> Unit = {},
                   private val negativeListener: () -> Unit = {},
                   private val thirdListener: () -> Unit = {},
                   private val dismissListener: () -> Unit = {},
                   private val titleText: String,
                   private val messageText: String,
                   private val positiveButtonText: String,
                   private val negativeButtonText: String,
                   private val thirdButtonText: String,
                   private val showThirdButton: Boolean,
                   private val showNegativeButton: Boolean,
                   private val iconDrawable: Drawable? = null,
                   private val iconRef: Int? = null,
                   private val dismissOnPositive: Boolean = true,
                   private val dismissOnNegative: Boolean = true,
                   private val dismissOnThird: Boolean = true)
    : Dialog (context, cancelable, DialogInterface.OnCancelListener { cancelListener() }) {
    // These views are read only inside onCreate, after setContentView has installed the layout
    // that holds these ids.
    private val positiveButton: Button by bindView(R.id.dialog_positive_button)
    private val negativeButton: Button by bindView(R.id.dialog_negative_button)
    private val thirdButton: Button by bindView(R.id.dialog_third_button)
    private val icon: AppCompatImageView by bindView(R.id.dialog_icon)
    private val title: TextView by bindView(R.id.dialog_title)
    private val message: TextView by bindView(R.id.dialog_message)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the window's default background so only the layout's own drawing shows.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.styled_dialog)

        // The callback runs before dismiss, so the positive callback fires ahead of
        // dismissListener.
        positiveButton.setOnClickListener {
            positiveListener()
            if (dismissOnPositive) dismiss()
        }

        negativeButton.setOnClickListener {
            negativeListener()
            if (dismissOnNegative) dismiss()
        }

        thirdButton.setOnClickListener {
            thirdListener()
            if (dismissOnThird) dismiss()
        }

        // Runs on every dismissal, whether from a button or a cancel, so after a cancel both
        // cancelListener and this callback fire.
        setOnDismissListener {
            dismissListener()
        }

        negativeButton.setVisibilityFromBoolean(showNegativeButton)
        thirdButton.setVisibilityFromBoolean(showThirdButton)

        positiveButton.text = positiveButtonText
        negativeButton.text = negativeButtonText
        thirdButton.text = thirdButtonText
        title.text = titleText
        message.text = messageText

        // If both iconRef and iconDrawable are set, the drawable is applied second and wins. If
        // neither is set, the icon keeps the visibility the layout gives it.
        if (iconRef != null) {
            icon.setVisibility(View.VISIBLE)
            icon.setImageResource(iconRef)
        }

        if (iconDrawable != null) {
            icon.setVisibility(View.VISIBLE)
            icon.setImageDrawable(iconDrawable)
        }
    }

    // Title and message are required, and every other setting is a mutable field with a default.
    // build reads the current values on each call.
    class Builder(
        val titleText: String,
        val messageText: String) {
        var iconDrawable: Drawable? = null
        var iconRef: Int? = null
        var showThirdButton = false
        var dismissListener: () -> Unit = {}
        var cancelListener: () -> Unit = {}
        var positiveListener: () -> Unit = {}
        var negativeListener: () -> Unit = {}
        var thirdListener: () -> Unit = {}
        var positiveButtonText = "OK"
        var negativeButtonText = "Cancel"
        /**
         * Empty by default. The third button stays hidden unless showThirdButton is set.
         */
        var thirdButtonText = String()
        var showNegativeButton = true
        /**
         * When false, cancelListener cannot fire, because only a cancel triggers it.
         */
        var isCancelable = true
        var dismissOnPositive = true
        var dismissOnNegative = true
        var dismissOnThird = true

        fun build(context: Context) = StyledDialog(
            context, isCancelable, cancelListener, positiveListener, negativeListener, thirdListener,
            dismissListener, titleText, messageText, positiveButtonText, negativeButtonText, thirdButtonText,
            showThirdButton, showNegativeButton, iconDrawable, iconRef, dismissOnPositive, dismissOnNegative, dismissOnThird
        )
    }
}
