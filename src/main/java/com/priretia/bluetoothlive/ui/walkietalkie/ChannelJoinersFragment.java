/*
 * Shows a channel's joiners. onCreateView inflates the layout and binds four required child views.
 * It writes the joiner names after a localized label and renders the secret from the navigation
 * arguments as a square QR bitmap. It then sets the secondary button's text from isHost and wires
 * both buttons. The device name from SettingsStore is fed to a label updater only while the view
 * lifecycle is at least RESUMED. settingsRepository has to be set before onCreateView runs, and
 * binding is usable only between onCreateView and onDestroyView.
 */
package com.priretia.bluetoothlive.ui.walkietalkie;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.core.SettingsStore;

import com.google.zxing.qrcode.QRCodeWriter;

import androidx.viewbinding.ViewBindings;

import app.ui.support.ChannelJoinersArgs;
import app.ui.support.FragmentArgumentsProvider;
import app.ui.support.ChannelJoinersClickListener;
import app.ui.support.ChannelJoinersFragmentBase;
import app.ui.support.ChannelNameLabelUpdater;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.FlowExtKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavArgsLazy;

import com.priretia.bluetoothlive.R;
import com.priretia.bluetoothlive.model.Joiner;

import errors.ErrorReporter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

import viewbindings.ChannelJoinersBinding;

import com.google.zxing.common.BitMatrix;

public final class ChannelJoinersFragment extends ChannelJoinersFragmentBase {
    /**
     * Non-null only from a successful onCreateView until onDestroyView clears it.
     */
    public ChannelJoinersBinding binding;
    public SettingsStore settingsRepository;
    /**
     * Arguments are resolved lazily from the fragment's arguments. The same holder's getValue is
     * read for the joiners, the secret and isHost.
     */
    public final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(ChannelJoinersArgs.class), new FragmentArgumentsProvider(this, 0));

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        try {
            View view = inflater.inflate(2131427382, group, false);
            // id is reassigned before each lookup. The error at the end names the resource of
            // whichever id was assigned last, so each assignment must stay next to its lookup.
            int id = 2131230835;
            Button primaryButton = ViewBindings.findChildViewById(view, R.id.button_change_device_name);
            if (primaryButton != null) {
                id = 2131230851;
                Button secondaryButton = ViewBindings.findChildViewById(view, R.id.button_quit_channel);
                if (secondaryButton != null) {
                    id = 2131231000;
                    ImageView imageView = ViewBindings.findChildViewById(view, R.id.image_qr_code);
                    if (imageView != null) {
                        id = 2131231303;
                        TextView textView = ViewBindings.findChildViewById(view, R.id.text_joiners);
                        if (textView != null) {
                            binding = new ChannelJoinersBinding((LinearLayout) view, primaryButton, secondaryButton, imageView, textView, 3);
                            String label = getString(2131820697);
                            NavArgsLazy argsHolder = args;
                            Joiner[] joiners = ((ChannelJoinersArgs) argsHolder.getValue()).getJoiners();
                            StringBuilder builder = new StringBuilder();
                            builder.append("");
                            // count puts a ", " separator before every name but the first. For
                            // names A, B, C the text becomes label + ": A, B, C". An empty array
                            // leaves only label + ": ".
                            int count = 0;
                            for (Joiner joiner : joiners) {
                                if (++count > 1) {
                                    builder.append(", ");
                                }
                                builder.append(joiner.getName());
                            }
                            builder.append("");
                            String names = builder.toString();
                            String joinersText = label + ": " + names;
                            ((TextView) binding.textView).setText(joinersText);
                            ChannelJoinersBinding qrBinding = binding;
                            String secret = ((ChannelJoinersArgs) argsHolder.getValue()).getSecret();
                            // Encode the channel id as a QR code bitmap
                            BitMatrix matrix;
                            // The code fills the 200 dp image view.
                            int size = (int) (200 * getResources().getDisplayMetrics().density);
                            // The requested size is 200 times the display density, for example 400
                            // by 400 pixels at density 2.0. The bitmap below uses the matrix's own
                            // width and height rather than this value.
                            try {
                                BarcodeFormat format = BarcodeFormat.QR_CODE;
                                // Any other exception from encoding is wrapped as a
                                // WriterException. Both kinds reach the outer catch and are
                                // rethrown unchanged.
                                matrix = new QRCodeWriter().encode(secret, format, size, size);
                            } catch (WriterException writerException) {
                                throw writerException;
                            } catch (Exception e) {
                                throw new WriterException(e);
                            }
                            int width = matrix.getWidth();
                            int height = matrix.getHeight();
                            // One int per pixel, row-major: pixel (x, y) sits at y * width + x,
                            // which matches the stride of width passed to setPixels.
                            int[] pixels = new int[width * height];
                            for (int y = 0; y < height; y++) {
                                int offset = y * width;
                                for (int x = 0; x < width; x++) {
                                    // Set modules get one colour value and unset modules the
                                    // other, so the image holds exactly two colours.
                                    pixels[offset + x] = matrix.get(x, y) ? -16777216 : -1;
                                }
                            }
                            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                            ((ImageView) qrBinding.imageView).setImageBitmap(bitmap);
                            SettingsStore settings = settingsRepository;
                            // If settingsRepository was never assigned, the Kotlin helper throws
                            // and the outer catch rethrows it.
                            if (settings == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("settingsRepository");
                                throw null;
                            }
                            Flow deviceNameFlow = settings.getDeviceName();
                            ChannelNameLabelUpdater labelUpdater = new ChannelNameLabelUpdater(this, null);
                            // flowWithLifecycle collects only while the view lifecycle is at least
                            // RESUMED. launchIn on the view's lifecycle scope ends collection when
                            // the view is destroyed, so each new view starts its own collection.
                            Flow flow = FlowExtKt.flowWithLifecycle(FlowKt.onEach(deviceNameFlow, labelUpdater), getViewLifecycleOwner().getLifecycle(),
                                    Lifecycle.State.RESUMED);
                            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                            FlowKt.launchIn(flow, LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner));
                            ChannelJoinersClickListener primaryListener = new ChannelJoinersClickListener(this, 0);
                            ErrorReporter.setOnClick((Button) binding.primaryButton, primaryListener);
                            // A host gets the close_channel text and anyone else leave_channel.
                            // Both cases share listener index 1.
                            String secondaryText = getString(((ChannelJoinersArgs) argsHolder.getValue()).isHost() ? R.string.close_channel : R.string.leave_channel);
                            ((Button) binding.secondaryButton).setText(secondaryText);
                            ChannelJoinersClickListener secondaryListener = new ChannelJoinersClickListener(this, 1);
                            ErrorReporter.setOnClick((Button) binding.secondaryButton, secondaryListener);
                            LinearLayout root = (LinearLayout) binding.root;
                            return root;
                        }
                    }
                }
            }
            // Reached only when a lookup returned null. The message names the resource of the last
            // id assigned.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } catch (Throwable thrown) {
            // Every throwable, including a checked WriterException, is rethrown as it is, without
            // onCreateView having to declare it.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // After this the fragment no longer holds the destroyed view hierarchy, and any use of
        // binding sees null until the next onCreateView.
        binding = null;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
