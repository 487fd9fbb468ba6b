package app.ui.support;

import android.content.DialogInterface;

import com.bumptech.glide.d_2;
import com.priretia.bluetoothlive.ui.walkietalkie.WalkieTalkieFragment;

import functions.Function0;
import intrinsics.BillingPreconditions;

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
        BillingPreconditions.checkNotNullParameter("this$0", fragment);
        Function0 postDismiss = this.postDismiss;
        BillingPreconditions.checkNotNullParameter("$postDismiss", postDismiss);
        d_2.u(fragment);
        postDismiss.invoke();
    }
}
