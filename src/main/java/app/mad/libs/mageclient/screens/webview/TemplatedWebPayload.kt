/*
 * Fills a raw-resource HTML template with a payload, reading it lazily inside a Single so the work
 * runs on whichever scheduler subscribes.
 */
package app.mad.libs.mageclient.screens.webview

import android.content.Context
import io.reactivex.Single
import java.io.BufferedReader
import java.io.InputStreamReader

class TemplatedWebPayload(val payload: String,
                          val templateResource: Int,
                          val replaceKey: String = "{{html}}") {

    fun buildTemplatedHTML(context: Context): Single<String> {
        return Single.create { emitter ->
            var lineText: String?
            val ins = context.resources.openRawResource(templateResource)
            val r = BufferedReader(InputStreamReader(ins))
            val payload = StringBuffer()

            lineText = r.readLine()
            while (lineText != null){
                // The key is matched line by line, so a key split across two lines is left as it
                // is; e.g. "<b>{{html}}</b>" with payload "hi" yields "<b>hi</b>\n".
                payload.append(lineText.replace(replaceKey, this.payload) + "\n")
                lineText = r.readLine()
            }
            emitter.onSuccess(payload.toString())

        }
    }
}
