/*
 * Shows the join-channel dialog. The constructor registers a multiple-permission launcher and a
 * lazily built dialog while the fragment is being constructed, before it is created, as
 * registerForActivityResult requires. onCreateView binds the cancel button, channel list and
 * loading view. It then asks for the discovery permissions through PermissionRequester, passing
 * JoinChannelInitializer callbacks with indexes 1 and 2. onDestroyView clears the binding and
 * dismisses the dialog.
 */
package com.priretia.bluetoothlive.ui.walkietalkie;

import com.priretia.bluetoothlive.R;

import bindings.DialogBinding;

import app.core.P2pController;
import app.core.PeerRepository;
import core.PermissionCallback;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.viewbinding.ViewBindings;

import app.ui.support.JoinChannelFragmentBase;
import app.ui.support.JoinChannelInitializer;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ui.PermissionRequester;

import androidx.activity.result.ActivityResultLauncher;

import androidx.appcompat.app.AlertDialog;

import kotlinx.coroutines.Job;

public final class JoinChannelFragment extends JoinChannelFragmentBase {
    public DialogBinding binding;
    public Job channelAdapter;
    public P2pController networkRepository;
    public PeerRepository locationRepository;
    /**
     * Built on the first getValue by JoinChannelInitializer index 0, and cast to AlertDialog where
     * it is used.
     */
    public final Lazy locationDialog;
    public final ActivityResultLauncher permissionLauncher;

    public JoinChannelFragment() {
        JoinChannelInitializer dialogInitializer = new JoinChannelInitializer(this, 0);
        locationDialog = LazyKt.lazy(dialogInitializer);
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionCallback(this, 7));
        permissionLauncher = launcher;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(2131427384, group, false);
        // id is reassigned before each lookup, so the exception at the end names the resource of
        // the last id assigned.
        int id = 2131230834;
        Button button = ViewBindings.findChildViewById(view, R.id.button_cancel_join);
        if (button != null) {
            id = 2131231030;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.list_channels);
            if (recyclerView != null) {
                id = 2131231341;
                if ((ProgressBar) ViewBindings.findChildViewById(view, R.id.view_loading) != null) {
                    // The loading view is required but is not kept in the binding.
                    binding = new DialogBinding((LinearLayout) view, button, recyclerView, 10);
                    // Android 13+ discovers peers with NEARBY_WIFI_DEVICES, older versions need location
                    PermissionRequester.request(this,
                            new String[][]{Build.VERSION.SDK_INT >= 33
                            ? new String[]{"android.permission.NEARBY_WIFI_DEVICES"}
                            : new String[]{"android.permission.ACCESS_FINE_LOCATION",
                            "android.permission.ACCESS_COARSE_LOCATION"}}, new JoinChannelInitializer(this, 1), new JoinChannelInitializer(this, 2));
                    LinearLayout root = (LinearLayout) binding.root;
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        // Reached only when a lookup returned null, before any permission request is made.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing binding here means callbacks that arrive after the view is gone see null.
        binding = null;
        ((AlertDialog) locationDialog.getValue()).dismiss();
    }
}
