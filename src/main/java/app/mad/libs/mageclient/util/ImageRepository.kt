/*
 * Keeps bitmaps by UUID in an in-memory map and as PNG files in the app cache directory. saveImage
 * puts the bitmap in the map at once and starts a background PNG write. Once that write succeeds,
 * the map entry is removed, so later reads decode the file. getImage answers from the map when the
 * entry is present, and otherwise reads the file when subscribed.
 */
package app.mad.libs.mageclient.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.UUID

import javax.inject.Inject

import za.callelix.mrp.util.rx.easySubscribe

class ImageRepository @Inject constructor(
        private val context: Context
) {

    private val images = LinkedHashMap<UUID, Bitmap>()

    /**
     * Save a [Bitmap] associated with an [UUID] and return [UUID]
     */
    fun saveImage(bitmap: Bitmap,
                  imageId: UUID = UUID.randomUUID()
    ): UUID = imageId.also {
        /** First immediately go in memory cache
         * to later be available if the caller needs to quickly access the [Bitmap]
         **/
        images[imageId] = bitmap
        // disk cache
        saveImageToDisk(imageId, bitmap)
    }

    /**
     * Getting the [Bitmap] from caches if not, reading from disk
     */
    fun getImage(id: UUID): Single<Bitmap> {

        return when {
            images.containsKey(id) -> {
                Single.just(images[id])
            }

            else -> {
                retrieveImageFromDisk(id)
            }
        }
    }

    private fun getImageFile(id: UUID): File? {
        // The file name matches the one saveImageToDisk writes. Null means no file exists yet for
        // this id.
        val f = File(context.cacheDir, "$id.PNG")
        return when {
            f.exists() -> f
            else -> null
        }
    }

    private fun saveImageToDisk(newId: UUID, bitmap: Bitmap) {
        val saveOnDiskSingle = Single.fromCallable {

            val file = File(context.cacheDir, "$newId.PNG")
            val outputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.flush()
            outputStream.close()
        }
                .subscribeOn(Schedulers.io())

        // After a successful write, the memory copy is dropped and the PNG file is the only copy.
        val removeFromCacheBlock: (Unit) -> Unit = {
            images.remove(newId)
        }

        // Only the success lambda removes the entry, so after a failed write the bitmap stays in
        // memory.
        val error: (Throwable) -> Unit = {
            // do nothing
        }

        saveOnDiskSingle.easySubscribe(removeFromCacheBlock, error)
    }

    private fun retrieveImageFromDisk(id: UUID): Single<Bitmap> {

        val retrieveImageSingle = Single.fromCallable<Bitmap> {
            try {
                val f = getImageFile(id)
                val b: Bitmap

                val opt = BitmapFactory.Options()
                opt.inPreferredConfig = Bitmap.Config.ARGB_8888
                // A missing file (f!!) or undecodable data (decodeStream returning null) throws,
                // and the catch below absorbs it.
                b = BitmapFactory.decodeStream(FileInputStream(f!!), null, opt)!!

                return@fromCallable b
            } catch (e: Exception) {
            }

            // When fromCallable returns null, the Single signals a NullPointerException error
            // instead of emitting a value.
            null
        }

        return retrieveImageSingle
    }
}
