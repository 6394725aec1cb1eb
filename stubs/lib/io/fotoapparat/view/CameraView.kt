// Stand-in for Fotoapparat's camera preview view (not served by any registry here; a camera device, not
// rebuilt): a plain dark view, as no camera draws into it.
package io.fotoapparat.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

class CameraView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        setBackgroundColor(Color.BLACK)
    }
}
