/*
 * Shows an error dialog without reporting back: title and message go to StyledDialog's builder
 * with the negative button hidden.
 */
package app.mad.libs.mageclient.shared.dialog

import android.content.Context

/**
 * An error message in a StyledDialog with a single OK button.
 */
object StandardErrorDialog {

    fun show(context: Context, message: String, title: String) {
        StyledDialog.Builder(title, message).apply {
            showNegativeButton = false
        }.build(context).show()
    }
}
