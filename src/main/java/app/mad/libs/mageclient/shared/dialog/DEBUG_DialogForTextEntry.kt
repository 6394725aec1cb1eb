/*
 * Wraps an AlertDialog holding a single text field in an RxJava Single; each subscription builds
 * and shows its own dialog.
 */
package app.mad.libs.mageclient.shared.dialog

import android.content.Context
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import io.reactivex.Single

/**
 * Debug aid: asks for a line of text. OK emits the text; cancelling emits nothing and completes
 * nothing, so the caller's chain simply waits for the next request.
 */
object DEBUG_DialogForTextEntry {

    fun showDialog(context: Context, title: String, message: String): Single<String> = Single.create { emitter ->
        val entry = EditText(context)
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setView(entry)
            .setPositiveButton("OK") { _, _ -> emitter.onSuccess(entry.text.toString()) }
            .setNegativeButton("Cancel", null)
            .create()
        // Disposing the subscription dismisses the dialog, so a disposed chain never leaves it on
        // screen.
        emitter.setCancellable { dialog.dismiss() }
        dialog.show()
    }
}
