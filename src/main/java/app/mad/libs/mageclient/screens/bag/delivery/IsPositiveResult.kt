/*
 * Maps a dialog result to true only for Positive; every other result gives false.
 */
package app.mad.libs.mageclient.screens.bag.delivery

import app.mad.libs.mageclient.shared.dialog.DialogForResult

internal object IsPositiveResult : (DialogForResult.Result) -> Boolean {
    override fun invoke(result: DialogForResult.Result) = result == DialogForResult.Result.Positive
}
