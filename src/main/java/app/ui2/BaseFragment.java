package app.ui2;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the app's dialog screens (host, join, menu, payment, channel joiners): a bottom sheet that
 * opens fully expanded.
 */
public abstract class BaseFragment extends BottomSheetDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new ExpandOnShowListener());
        return dialog;
    }
}
