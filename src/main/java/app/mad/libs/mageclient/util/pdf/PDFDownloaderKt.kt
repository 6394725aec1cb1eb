/*
 * Requests nothing itself; it simply invokes the callback at once, synchronously.
 */
@file:JvmName("PDFDownloaderKt")

package app.mad.libs.mageclient.util.pdf

fun enableRunTimePermissionForPDFDownloads(onComplete: () -> Unit) {
    onComplete()
}
