/*
 * Builds the menu screen's view. It inflates a layout and checks that five buttons and a version
 * label are present. It then fills a MenuBinding and gives each button a MenuClickListener with
 * its own index from 0 to 4. If any child is absent, the method throws a NullPointerException that
 * names the first missing resource. The binding exists only between onCreateView and
 * onDestroyView, which sets it back to null.
 */
package com.priretia.bluetoothlive.ui.walkietalkie;

import domain.CheckInternetUseCase;

import bindings.MenuBinding;

import androidx.viewbinding.ViewBindings;

import app.ui.support.MenuClickListener;
import app.ui.support.MenuFragmentBase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import errors.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;

public final class MenuFragment extends MenuFragmentBase {
    public CheckInternetUseCase checkInternetUseCase;
    /**
     * Null before onCreateView succeeds and again after onDestroyView, so it may only be read
     * while the view exists.
     */
    public MenuBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. The container is passed only so the root's layout params are resolved
        // against it.
        View view = inflater.inflate(2131427385, container, false);
        // Each required child is looked up in turn; the id of the first missing one is reported
        int missingId = 2131230839;
        Button button = (Button) ViewBindings.findChildViewById(view, 2131230839);
        if (button != null) {
            missingId = 2131230840;
            Button button1 = (Button) ViewBindings.findChildViewById(view, 2131230840);
            if (button1 != null) {
                missingId = 2131230845;
                Button button2 = (Button) ViewBindings.findChildViewById(view, 2131230845);
                if (button2 != null) {
                    missingId = 2131230850;
                    Button button3 = (Button) ViewBindings.findChildViewById(view, 2131230850);
                    if (button3 != null) {
                        missingId = 2131230853;
                        Button button4 = (Button) ViewBindings.findChildViewById(view, 2131230853);
                        if (button4 != null) {
                            missingId = 2131231296;
                            TextView versionView = (TextView) ViewBindings.findChildViewById(view, 2131231296);
                            if (versionView != null) {
                                // The inflated root itself becomes the binding root, so the
                                // layout's top element must be a LinearLayout or this cast throws
                                // ClassCastException.
                                LinearLayout layout = (LinearLayout) view;
                                MenuBinding menuBinding = new MenuBinding();
                                menuBinding.root = layout;
                                menuBinding.button = button;
                                menuBinding.button2 = button2;
                                menuBinding.button3 = button3;
                                menuBinding.button4 = button4;
                                menuBinding.versionText = versionView;
                                binding = menuBinding;
                                // Index 0 goes to button1, which is wired from the local variable
                                // and not stored in the binding. The other four indices are
                                // attached through the binding's fields.
                                ErrorReporter.setOnClick(button1, new MenuClickListener(this, 0));
                                assert binding != null;
                                ErrorReporter.setOnClick((Button) binding.button, new MenuClickListener(this, 1));
                                assert binding != null;
                                ErrorReporter.setOnClick((Button) binding.button4, new MenuClickListener(this, 2));
                                assert binding != null;
                                ErrorReporter.setOnClick((Button) binding.button3, new MenuClickListener(this, 3));
                                assert binding != null;
                                ErrorReporter.setOnClick((Button) binding.button2, new MenuClickListener(this, 4));
                                assert binding != null;

                                String appName = getString(2131820980);
                                // The label is the app-name string with a space and a fixed
                                // version number appended after it.
                                String version = appName.concat(" 14.2.1");
                                ((TextView) binding.versionText).setText(version);
                                assert binding != null;
                                LinearLayout root = (LinearLayout) binding.root;
                                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                return root;
                            }
                        }
                    }
                }
            }
        }
        // By this point missingId holds the id of the first lookup that returned null. The message
        // uses that id's resource entry name, not the raw number.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the fragment from holding the destroyed view hierarchy.
        binding = null;
    }
}
