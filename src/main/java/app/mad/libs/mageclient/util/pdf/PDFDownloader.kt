/*
 * Decodes a Base64 string into bytes and writes them to a new file in the app's external Downloads
 * directory, picking a name that leaves any existing file untouched. Success or any exception is
 * reported through the callbacks instead of being returned or thrown.
 */
package app.mad.libs.mageclient.util.pdf

import android.content.Context
import android.os.Environment
import android.util.Base64
import java.io.File
import java.io.FileOutputStream

object PDFDownloader {
    fun getFileFromBase64AndSave(context: Context, base64: String?, filename: String, extension: String, onComplete: () -> Unit, onError: (error: Exception) -> Unit) {
        try {
            val dir = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString())
            if (!dir.exists()) {
                dir.mkdir()
            }

            // Make sure not to replace old PDF files
            var pdfFile: File
            var increment = 2
            pdfFile = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/MRP" + filename + extension)
            // Example: with filename "report" and extension ".pdf", MRPreport.pdf is tried first,
            // then MRPreport(2).pdf, MRPreport(3).pdf and so on, stopping at the first name not
            // already on disk.
            while (pdfFile.exists()) {
                // allow multiple downloads of same file
                pdfFile = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/MRP" + filename + "($increment)" + extension)
                increment++
            }

            val pdfAsBytes = Base64.decode(base64, 0)
            val os = FileOutputStream(pdfFile, false)
            os.write(pdfAsBytes)
            os.flush()
            os.close()
            onComplete()
        } catch (e: Exception) {
            onError(e)
        }
    }
}
