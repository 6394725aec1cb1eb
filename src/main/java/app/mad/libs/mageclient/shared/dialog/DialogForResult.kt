/*
 * Builds the dialog only when the Single is subscribed, and resolves the Single from the builder's
 * button and cancel listeners. The Config texts go straight into the builder, and each
 * subscription shows a fresh dialog.
 */
package app.mad.libs.mageclient.shared.dialog

import android.content.Context
import io.reactivex.Single

/**
 * A two-button StyledDialog whose answer arrives as a Single: the positive button gives Positive,
 * the negative button or cancelling gives Negative. Disposing before an answer closes the dialog.
 */
object DialogForResult {

    data class Config(
        val title: String,
        val message: String,
        val positive: String,
        val negative: String
    )

    /**
     * Singleton objects let callers match the answer with an exhaustive when.
     */
    sealed class Result {
        object Positive : Result()
        object Negative : Result()
    }

    fun showDialog(context: Context, config: Config): Single<Result> = Single.create { emitter ->
        val dialog = StyledDialog.Builder(config.title, config.message).apply {
            positiveButtonText = config.positive
            negativeButtonText = config.negative
            positiveListener = { emitter.onSuccess(Result.Positive) }
            negativeListener = { emitter.onSuccess(Result.Negative) }
            cancelListener = { emitter.onSuccess(Result.Negative) }
        }.build(context)
        // Registered before show, so disposal at any time after creation dismisses the dialog.
        emitter.setCancellable { dialog.dismiss() }
        dialog.show()
    }
}
