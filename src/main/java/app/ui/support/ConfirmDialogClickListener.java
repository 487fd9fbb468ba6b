/*
 * Dialog button handler for the walkie-talkie screen: a click moves the fragment's navigation up
 * one level and then runs the supplied callback. The clicked button index is never read, so every
 * button wired to this listener behaves the same.
 */
package app.ui.support;

import android.content.DialogInterface;

import androidx.navigation.fragment.NavHostFragment;
import com.priretia.bluetoothlive.ui.walkietalkie.WalkieTalkieFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final WalkieTalkieFragment fragment;
    public final Function0 postDismiss;

    public ConfirmDialogClickListener(WalkieTalkieFragment walkieTalkieFragment, Function0 postDismiss) {
        this.fragment = walkieTalkieFragment;
        this.postDismiss = postDismiss;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WalkieTalkieFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Function0 postDismiss = this.postDismiss;
        Intrinsics.checkNotNullParameter(postDismiss, "$postDismiss");
        // The navigate-up request is issued before the callback runs, so postDismiss always runs
        // after the screen has been asked to leave.
        NavHostFragment.findNavController(fragment).navigateUp();
        postDismiss.invoke();
    }
}
