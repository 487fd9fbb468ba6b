/*
 * Click handler for the menu screen, where one class serves several rows, chosen by index. Index 0
 * opens the intro activity directly. Every other index first asks the fragment's
 * CheckInternetUseCase to check connectivity within the fragment's lifecycle scope and hands it a
 * MenuLinkAction to run. That action's index is one lower than this listener's index for 1 to 3,
 * and 3 for any other value.
 */
package app.ui.support;


import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.priretia.bluetoothlive.ui.IntroActivity;
import com.priretia.bluetoothlive.ui.walkietalkie.MenuFragment;

import domain.CheckInternetUseCase;
import kotlin.jvm.internal.Intrinsics;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Selects which menu row this listener serves; it is fixed at construction.
     */
    public final int index;
    public final MenuFragment fragment;

    public MenuClickListener(MenuFragment menuFragment, int index) {
        this.index = index;
        this.fragment = menuFragment;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 needs no network, so it skips the connectivity check that all other cases go
        // through.
        switch (index) {
            case 0:
                {
                    Fragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    fragment.startActivity(new Intent(fragment.requireContext(), IntroActivity.class));
                    return;
                }
            case 1:
                {
                    MenuFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    CheckInternetUseCase checkInternetUseCase = fragment.checkInternetUseCase;
                    // The use case is assigned to the fragment after construction; if it is still
                    // null at click time, this throws an uninitialized-property exception instead
                    // of going on.
                    if (checkInternetUseCase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("checkInternetUseCase");
                        throw null;
                    }
                    // The lifecycle scope ties any work the check launches to the fragment, and
                    // requireContext throws if the fragment is not attached.
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    // Example: a click with index 1 arrives here and passes MenuLinkAction index
                    // 0, the video link; whether and when that action runs is decided by the use
                    // case.
                    checkInternetUseCase.execute(scope, context, new MenuLinkAction(fragment, 0));
                    return;
                }
            case 2:
                {
                    MenuFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    CheckInternetUseCase checkInternetUseCase = fragment.checkInternetUseCase;
                    if (checkInternetUseCase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("checkInternetUseCase");
                        throw null;
                    }
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    // Index 2 maps to action index 1, the terms-of-service page.
                    checkInternetUseCase.execute(scope, context, new MenuLinkAction(fragment, 1));
                    return;
                }
            case 3:
                {
                    MenuFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    CheckInternetUseCase checkInternetUseCase = fragment.checkInternetUseCase;
                    if (checkInternetUseCase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("checkInternetUseCase");
                        throw null;
                    }
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    // Index 3 maps to action index 2, the privacy-policy page.
                    checkInternetUseCase.execute(scope, context, new MenuLinkAction(fragment, 2));
                    return;
                }
            // Any index outside 0 to 3, negatives included, lands here and maps to action index 3,
            // the developer listing page.
            default:
                {
                    MenuFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    CheckInternetUseCase checkInternetUseCase = fragment.checkInternetUseCase;
                    if (checkInternetUseCase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("checkInternetUseCase");
                        throw null;
                    }
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                    Context context = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                    checkInternetUseCase.execute(scope, context, new MenuLinkAction(fragment, 3));
                    return;
                }
        }
    }
}
