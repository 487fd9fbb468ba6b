/*
 * Opens a bottom sheet dialog fully expanded as soon as it is shown, rather than at the sheet's
 * default state.
 */
package app.ui2

import android.content.DialogInterface
import android.widget.FrameLayout
import com.priretia.bluetoothlive.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** 展開底單 */
 class ExpandOnShowListener: DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        // The cast throws for any other dialog type, and if the sheet container is not found the
        // state is left unchanged.
        val sheetDialog = di as BottomSheetDialog
        // 展開底單
        sheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { layout ->
            BottomSheetBehavior.from(layout).state =
                BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
