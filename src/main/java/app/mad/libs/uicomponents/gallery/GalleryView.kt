/*
 * Shows the device gallery as a three-column vertical grid and reports the image the user taps.
 * The constructor only inflates the layout. setup must then be called to attach the grid and a
 * GalleryAdapter, which starts loading images and forwards taps into imageSelected.
 */
package app.mad.libs.uicomponents.gallery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.mad.libs.uicomponents.R
import app.mad.libs.uicomponents.util.bindView

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class GalleryView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val recycler by bindView<RecyclerView>(R.id.gallery_view_recycler)

    private val imageSelectedSubject: PublishSubject<GalleryImage> = PublishSubject.create()
    /**
     * hide() keeps callers from emitting into the subject. Because it is a PublishSubject, taps
     * made before a subscriber is attached are not replayed.
     */
    val imageSelected: Observable<GalleryImage> = imageSelectedSubject.hide()

    init {
        LayoutInflater.from(context).inflate(R.layout.gallery_view, this, true)
    }

    fun setup() {

        val layoutManager = ExtraSpaceGridLayoutManager(
            context = context,
            spanCount = 3,
            orientation = RecyclerView.VERTICAL,
            reverseLayout = false
        )
        recycler.layoutManager = layoutManager
        // Each call to setup builds a new adapter and therefore runs a new MediaStore query.
        recycler.adapter = GalleryAdapter(context) {
            imageSelectedSubject.onNext(it)
        }
    }

    inner class ExtraSpaceGridLayoutManager(
        context: Context,
        spanCount: Int,
        orientation: Int,
        reverseLayout: Boolean,
        private val extraSpace: Int = 1200
    ) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

        /**
         * Adds extraSpace, 1200 pixels by default, so rows just beyond the visible area are laid
         * out before they scroll into view.
         */
        override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
            return super.getExtraLayoutSpace(state) + extraSpace
        }
    }
}
