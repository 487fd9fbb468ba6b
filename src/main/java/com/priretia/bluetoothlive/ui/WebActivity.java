/*
 * Shows a portrait screen holding a single WebView and loads the URL carried in the navigation
 * arguments. It checks the inflated layout for the web view, binds it, and enables overview mode
 * with a wide viewport before loading.
 */
package com.priretia.bluetoothlive.ui;

import bindings.WebBinding;

import callbacks.ActivityProducer;

import screens.WebViewModel;

import androidx.viewbinding.ViewBindings;

import androidx.navigation.NavArgsLazy;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.priretia.bluetoothlive.R;

public final class WebActivity extends AppCompatActivity {
    public WebBinding binding;
    /**
     * The arguments are read only when getValue is first called; the producer supplies the Bundle
     * they come from.
     */
    public final NavArgsLazy viewModel = new NavArgsLazy(Reflection.getOrCreateKotlinClass(WebViewModel.class), new ActivityProducer(this, 6));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(1);
        View view = this.getLayoutInflater().inflate(2131427360, null, false);
        WebView webView = ViewBindings.findChildViewById(view, R.id.web_view);
        // Without the web view, creation fails with a NullPointerException naming the missing
        // resource.
        if (webView == null) {
            String resourceName = view.getResources().getResourceName(2131231349);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout layout;
        this.binding = new WebBinding(layout = (LinearLayout) view, webView);
        this.setContentView(layout);
        WebBinding current = this.binding;
        // binding was assigned just above, so this check cannot fail here.
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        WebView page = (WebView) current.view;
        // Together with the wide viewport, overview mode zooms a wide page out so its full width
        // fits on screen.
        page.getSettings().setLoadWithOverviewMode(true);
        page.getSettings().setUseWideViewPort(true);
        // This first getValue call triggers the read of the navigation arguments.
        page.loadUrl(((WebViewModel) this.viewModel.getValue()).url);
    }
}
