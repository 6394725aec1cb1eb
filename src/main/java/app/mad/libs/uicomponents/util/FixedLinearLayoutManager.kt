/*
 * Vertical LinearLayoutManager whose only change is turning off predictive item animations; the
 * item animator still runs its simple animations.
 */
package app.mad.libs.uicomponents.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A vertical LinearLayoutManager without predictive item animations, so a data change that
 * arrives during an animation can't leave the recycler with stale positions.
 */
class FixedLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
