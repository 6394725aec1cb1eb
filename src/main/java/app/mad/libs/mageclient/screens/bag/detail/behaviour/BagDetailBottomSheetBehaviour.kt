package app.mad.libs.mageclient.screens.bag.detail.behaviour

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The bottom sheet of the bag, checkout and pay screens' totals bar, named in their layouts'
 * layout_behavior. The screens collapse it when their list scrolls and raise its peek height for
 * made-to-order terms.
 */
class BagDetailBottomSheetBehaviour<V : View>(context: Context, attrs: AttributeSet?) :
    BottomSheetBehavior<V>(context, attrs)
