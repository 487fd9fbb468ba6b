/*
 * Shows the host-channel dialog. onCreateView requires four views in the inflated layout and keeps
 * three of them in a DialogBinding. It gives the two buttons ChannelClickListener instances that
 * differ only by index. binding is cleared in onDestroyView, so it is valid only while the view
 * exists.
 */
package com.priretia.bluetoothlive.ui.walkietalkie;

import bindings.DialogBinding;

import androidx.viewbinding.ViewBindings;

import app.ui.support.ChannelClickListener;
import app.ui.support.HostChannelFragmentBase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.priretia.bluetoothlive.R;

import errors.ErrorReporter;

public final class HostChannelFragment extends HostChannelFragmentBase {
    public DialogBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(2131427383, group, false);
        // id is reassigned before each lookup, so the exception at the end names the resource of
        // the last id assigned.
        int id = 2131230837;
        Button firstButton = ViewBindings.findChildViewById(view, R.id.button_dismiss);
        if (firstButton != null) {
            id = 2131230838;
            Button secondButton = ViewBindings.findChildViewById(view, R.id.button_host);
            if (secondButton != null) {
                id = 2131230941;
                EditText editText = ViewBindings.findChildViewById(view, R.id.edit_channel_name);
                if (editText != null) {
                    id = 2131231018;
                    // The channel name label is only checked for presence and is not kept in the
                    // binding.
                    if (ViewBindings.findChildViewById(view, R.id.label_channel_name) != null) {
                        binding = new DialogBinding((LinearLayout) view, firstButton, secondButton, editText);
                        // Index 0 goes directly on the host button and index 1 on the binding's
                        // primary button.
                        ErrorReporter.setOnClick(secondButton, new ChannelClickListener(this, 0));
                        ChannelClickListener primaryListener = new ChannelClickListener(this, 1);
                        ErrorReporter.setOnClick((Button) binding.primaryButton, primaryListener);
                        LinearLayout root = (LinearLayout) binding.root;
                        return root;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
