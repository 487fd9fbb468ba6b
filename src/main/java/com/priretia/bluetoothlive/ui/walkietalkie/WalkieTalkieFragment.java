/*
 * Drives the walkie-talkie dialing screen. onCreateView inflates the layout and checks that twelve
 * child views exist, throwing a NullPointerException that names the first one missing. It stores
 * them in a DialingBinding and then requests runtime permissions, with the permission set chosen
 * by API level and two WalkieTalkieAction callbacks. The fragment also holds lazily built
 * navigation arguments, a lazily built permission dialog, a service connection and a mode that
 * starts as push-to-talk. showAlertDialog keeps its latest dialog so onPause can dismiss it.
 * onDestroyView dismisses the dialogs still held and unbinds the service if one was set.
 */
package com.priretia.bluetoothlive.ui.walkietalkie;

import app.audio.WalkieTalkieBaseService;

import app.core.EventBus;

import app.ui.support.ConfirmDialogClickListener;
import app.ui.support.FragmentArgumentsProvider;
import app.ui.support.WalkieTalkieAction;
import app.ui.support.WalkieTalkieFragmentArgs;
import app.ui.support.WalkieTalkieFragmentBase;

import connection.ServiceConnectionAdapter;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.aghajari.waveanimation.AXLineWaveView;
import com.aghajari.waveanimation.AXWaveView;
import com.priretia.bluetoothlive.model.WalkieTalkieMode;
import com.google.android.material.button.MaterialButton;

import androidx.navigation.NavArgsLazy;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import app.ui.PermissionRequester;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import databinding.DialingBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

public final class WalkieTalkieFragment extends WalkieTalkieFragmentBase {
    public EventBus eventBus;
    public DialingBinding binding;
    /**
     * Non-null marks a bound service; onDestroyView unbinds only in that case.
     */
    public WalkieTalkieBaseService service;
    /**
     * Static, so it is shared by every instance of this fragment, and any instance's onDestroyView
     * dismisses whatever dialog it holds.
     */
    public static AlertDialog activeDialog;
    /**
     * Holds only the dialog built by the latest showAlertDialog call; each new call overwrites it.
     */
    public AlertDialog dialog;

    /**
     * On first getValue, NavArgsLazy takes the Bundle from the provider and builds
     * WalkieTalkieFragmentArgs through that class's fromBundle method. Later reads return the
     * cached result.
     */
    public final NavArgsLazy viewModelDelegate =
            new NavArgsLazy(Reflection.getOrCreateKotlinClass(WalkieTalkieFragmentArgs.class),
                    new FragmentArgumentsProvider(this, 1));

    /**
     * Built by WalkieTalkieAction index 0 only on first access to getValue, then cached for the
     * fragment's lifetime.
     */
    public final Lazy permissionDialog = LazyKt.lazy(new WalkieTalkieAction(this, 0));
    /**
     * Created once per fragment, so the same instance given when binding is the one passed to
     * unbindService, as Android requires.
     */
    public final ServiceConnectionAdapter serviceConnection = new ServiceConnectionAdapter(this, 1);
    /**
     * Every new fragment starts in push-to-talk mode.
     */
    public WalkieTalkieMode mode = WalkieTalkieMode.PushToTalk.INSTANCE;

    public final WalkieTalkieFragmentArgs getViewModel() {
        return (WalkieTalkieFragmentArgs) this.viewModelDelegate.getValue();
    }

    /**
     * title and message are string resource ids, and message may be null to show no body.
     * okHandler goes to ConfirmDialogClickListener, which receives the OK button's click.
     */
    public final void showAlertDialog(int title, Integer message, Function0 okHandler) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.requireContext());
        builder.setTitle(title);
        // Together with setCanceledOnTouchOutside(false) below, this means neither Back nor an
        // outside tap closes the dialog, so the positive button is the only way out.
        builder.setCancelable(false);
        builder.setPositiveButton(android.R.string.ok,
                new ConfirmDialogClickListener(this, okHandler));

        AlertDialog alertDialogAvailable = builder.create();
        // Stored before show so that onPause can dismiss this dialog.
        dialog = alertDialogAvailable;
        alertDialogAvailable.setCanceledOnTouchOutside(false);
        // With a null message the dialog shows only a title and an OK button.
        if (message != null) {
            String text = this.getString(message.intValue());
            alertDialogAvailable.setMessage(text);
        }
        alertDialogAvailable.show();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(2131427392, container, false);
        // Each required child is looked up in turn; the id of the first missing one is reported
        int missingId = 2131230842;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, 2131230842);
        if (button != null) {
            missingId = 2131230843;
            MaterialButton button1 = (MaterialButton) ViewBindings.findChildViewById(view, 2131230843);
            if (button1 != null) {
                missingId = 2131230852;
                MaterialButton button2 = (MaterialButton) ViewBindings.findChildViewById(view, 2131230852);
                if (button2 != null) {
                    missingId = 2131230875;
                    Chronometer chronometer = (Chronometer) ViewBindings.findChildViewById(view, 2131230875);
                    if (chronometer != null) {
                        missingId = 2131230889;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131230889);
                        if (frameLayout != null) {
                            missingId = 2131231297;
                            TextView textView1 = (TextView) ViewBindings.findChildViewById(view, 2131231297);
                            if (textView1 != null) {
                                missingId = 2131231298;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131231298);
                                if (textView2 != null) {
                                    missingId = 2131231304;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131231304);
                                    if (textView3 != null) {
                                        missingId = 2131231305;
                                        AppCompatTextView compatTextView =
                                                (AppCompatTextView) ViewBindings.findChildViewById(view, 2131231305);
                                        if (compatTextView != null) {
                                            missingId = 2131231341;
                                            RelativeLayout relativeLayout =
                                                    (RelativeLayout) ViewBindings.findChildViewById(view, 2131231341);
                                            if (relativeLayout != null) {
                                                missingId = 2131231354;
                                                AXLineWaveView lineWaveView =
                                                        (AXLineWaveView) ViewBindings.findChildViewById(view, 2131231354);
                                                if (lineWaveView != null) {
                                                    missingId = 2131231355;
                                                    AXWaveView waveView =
                                                            (AXWaveView) ViewBindings.findChildViewById(view, 2131231355);
                                                    if (waveView != null) {
                                                        // Reached only when all twelve lookups succeed; the
                                                        // inflated root must be a ConstraintLayout for this
                                                        // cast.
                                                        binding = new DialingBinding((ConstraintLayout) view, button,
                                                                button1, button2, chronometer, frameLayout, textView1,
                                                                textView2, textView3, compatTextView, relativeLayout,
                                                                lineWaveView, waveView);

                                                        // The groups depend on the API level because
                                                        // NEARBY_WIFI_DEVICES and POST_NOTIFICATIONS are
                                                        // runtime permissions only from API 33. On API 33 or
                                                        // higher, three groups of one permission each are
                                                        // passed. On API 32 or lower, two groups are passed:
                                                        // fine and coarse location together, then
                                                        // RECORD_AUDIO. WalkieTalkieAction indices 1 and 2
                                                        // are handed to PermissionRequester as its two
                                                        // callbacks.
                                                        PermissionRequester.request(
                                                                this,
                                                                (String[][]) (Build.VERSION.SDK_INT >= 33 ?
                                                                        new String[][]{
                                                                                {"android.permission.NEARBY_WIFI_DEVICES"},
                                                                                {"android.permission.RECORD_AUDIO"},
                                                                                {"android.permission.POST_NOTIFICATIONS"}
                                                                        } :
                                                                        new String[][]{
                                                                                {"android.permission.ACCESS_FINE_LOCATION",
                                                                                        "android.permission.ACCESS_COARSE_LOCATION"},
                                                                                {"android.permission.RECORD_AUDIO"}
                                                                        }),
                                                                new WalkieTalkieAction(this, 1),
                                                                new WalkieTalkieAction(this, 2)
                                                        );

                                                        assert binding != null;
                                                        ConstraintLayout root = binding.root;
                                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Both the shared activeDialog and the permission dialog are dismissed. Reading
        // permissionDialog runs its lazy initializer if it has not run yet, so that dialog is
        // built here even when it was never shown.
        Dialog shownDialog = activeDialog;
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
        ((AlertDialog) this.permissionDialog.getValue()).dismiss();
        // unbindService is called only when a service was set, and it is given the same
        // serviceConnection instance used when binding.
        if (this.service != null) {
            this.requireContext().unbindService(this.serviceConnection);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the latest dialog from showAlertDialog is closed here, and the field keeps its
        // reference afterwards. Calling dismiss on a dialog that is already closed has no effect.
        Dialog shownDialog = this.dialog;
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
    }
}
