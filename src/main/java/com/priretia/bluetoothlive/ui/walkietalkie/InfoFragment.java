/*
 * Inflates the fragment_info layout, finds its three buttons and wraps them with the root in a
 * ViewBindingHolder kept in binding. Each bound button gets its own FragmentAction with code 0, 1
 * or 2. If any button is absent, creation fails with the resource name of the first one missing,
 * and onDestroyView clears binding so it only holds views while they exist.
 */
package com.priretia.bluetoothlive.ui.walkietalkie;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.priretia.bluetoothlive.R;

import bindings.ViewBindingHolder;

import errors.ErrorReporter;

import androidx.viewbinding.ViewBindings;

import app.ui2.BaseFragment;
import fragments.FragmentAction;

import kotlin.jvm.internal.Intrinsics;

public final class InfoFragment extends BaseFragment {
    /**
     * Non-null only between a successful onCreateView and the next onDestroyView.
     */
    public ViewBindingHolder binding;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View v = inflater.inflate(R.layout.fragment_info, container, false);

        // Tracks the id of the view looked up last, for the error message
        int missingId = R.id.button_how_to_use;
        // Lookups are nested so missingId always names the first absent button; if the
        // introduction button is missing, the error names button_introduction.
        Button buttonHowToUse = ViewBindings.findChildViewById(v, R.id.button_how_to_use);
        if (buttonHowToUse != null) {
            missingId = R.id.button_introduction;
            Button buttonIntroduction = ViewBindings.findChildViewById(v, R.id.button_introduction);
            if (buttonIntroduction != null) {
                missingId = R.id.button_privacy_policy;
                Button buttonPrivacyPolicy = ViewBindings.findChildViewById(v, R.id.button_privacy_policy);
                if (buttonPrivacyPolicy != null) {
                    binding = new ViewBindingHolder((LinearLayout) v, buttonHowToUse, buttonIntroduction, buttonPrivacyPolicy, 13);
                    // Which physical button each code reaches depends on how ViewBindingHolder
                    // assigns firstView, secondView and thirdView from its arguments.
                    ErrorReporter.setOnClick(binding.secondView, new FragmentAction(this, 0));
                    ErrorReporter.setOnClick(binding.firstView, new FragmentAction(this, 1));
                    ErrorReporter.setOnClick(binding.thirdView, new FragmentAction(this, 2));
                    LinearLayout root = (LinearLayout) binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference lets the destroyed views be released while the fragment instance
        // itself may live on.
        this.binding = null;
    }
}
