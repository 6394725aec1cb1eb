/*
 * Backs a RecyclerView with image file paths read from the device's MediaStore. Construction
 * starts a one-shot load: the query runs on an io thread, and the resulting list replaces items on
 * the main thread before the whole list is redrawn. Each bound row loads its path through Glide,
 * and a tap hands that row's GalleryImage to the constructor callback.
 */
package app.mad.libs.uicomponents.gallery

import android.content.Context
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.util.bindView

import com.bumptech.glide.Glide

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class GalleryAdapter(
    val context: Context,
    private val imageSelectedCallback: (GalleryImage) -> Unit
) :
    RecyclerView.Adapter<GalleryAdapter.VisualSearchGalleryViewHolder>() {

    /**
     * Starts empty, so getItemCount reports zero until the background load succeeds; only the
     * success handler on the main thread replaces it.
     */
    private var items = listOf<GalleryImage>()

    init {
        // defer postpones the MediaStore query until subscription, so with subscribeOn it runs on
        // an io thread rather than inside the constructor; both the result and any error are
        // delivered on the main thread.
        Single.defer { getGalleryImages() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : DisposableSingleObserver<List<GalleryImage>>() {
                override fun onSuccess(t: List<GalleryImage>) {
                    items = t
                    notifyDataSetChanged()
                    // The returned subscription is not stored anywhere, so the observer disposes
                    // itself once the Single has emitted.
                    dispose()
                }

                // On failure, including a query that throws or a missing data column, items keeps
                // its previous contents.
                override fun onError(e: Throwable) {
                    dispose()
                }
            })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VisualSearchGalleryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.gallery_view_item,
            parent, false)
        return VisualSearchGalleryViewHolder(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: VisualSearchGalleryViewHolder, position: Int) {
        holder.update(items[position])
        // The listener is replaced on every bind and reads items at click time, using the position
        // given when the row was bound.
        holder.onClick {
            imageSelectedCallback(items[position])
        }
    }

    /**
     * Collects file paths of external images, newest DATE_TAKEN first, and wraps them in a Single
     * that has already completed. A null resolver or cursor yields an empty list.
     */
    private fun getGalleryImages(pageIndex: Int = 0, pageSize: Int = 200): Single<List<GalleryImage>> {
        val imageUrls = mutableListOf<String>()
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        val orderColumn = MediaStore.Images.Media.DATE_TAKEN
        val projectionColumns = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )

        val cursor = context.contentResolver?.query(
            collection,
            projectionColumns,
            null,
            null,
            "$orderColumn DESC"
        )

        val columnIndex = cursor?.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)

        if (pageIndex > 0) {
            cursor?.moveToPosition(pageIndex * pageSize)
        }

        // The size is checked before each add, so with the defaults (page 0, size 200) reading
        // stops once 201 paths are held, or earlier if the rows run out.
        while (cursor?.moveToNext() == true && imageUrls.size <= ((1 + pageIndex) * pageSize)) {
            columnIndex?.let {
                imageUrls.add(cursor.getString(it))
            }
        }
        // The cursor is closed before mapping, so it is released even when no rows matched.
        cursor?.close()

        return imageUrls.map {
            GalleryImage(it)
        }.let {
            Single.just(it)
        }
    }

    /**
     * Holds one grid cell's image view, which bindView resolves lazily.
     */
    class VisualSearchGalleryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val image by bindView<AppCompatImageView>(R.id.gallery_image)

        fun update(galleryImage: GalleryImage) {
            with(image) {
                Glide.with(itemView.context)
                    .load(galleryImage.imagePath)
                    .into(this)
            }
        }

        fun onClick(function: () -> Unit) {
            itemView.setOnClickListener {
                function()
            }
        }
    }
}
