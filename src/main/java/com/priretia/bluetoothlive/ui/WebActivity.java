package com.priretia.bluetoothlive.ui;

import ads.AdConsentUseCase;

import callbacks.ActivityProducer;

import screens.WebViewModel;

import V2.a_2;

import lazy.TaskHolder;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import j.h_2;

import p6.q_2;

/**
 * Shows one page whose URL comes from WebViewModel.
 */
public final class WebActivity extends h_2 {
    public AdConsentUseCase binding;
    public final TaskHolder viewModel = new TaskHolder(q_2.a(WebViewModel.class), 13, new ActivityProducer(this, 6));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setRequestedOrientation(1);
        View view = this.getLayoutInflater().inflate(2131427360, null, false);
        WebView webView = (WebView) a_2.j(view, 2131231349);
        // The layout must contain the WebView, otherwise this fails at once and names the missing
        // resource.
        if (webView == null) {
            String resourceName = view.getResources().getResourceName(2131231349);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout layout;
        this.binding = new AdConsentUseCase(layout = (LinearLayout) view, webView);
        this.setContentView(layout);
        AdConsentUseCase current = this.binding;
        if (current == null) {
            p6.h_2.g("binding");
            throw null;
        }

        WebView page = (WebView) current.view;
        // Together with the wide viewport, this lays the page out at its own viewport width and
        // zooms it out to fit the screen.
        page.getSettings().setLoadWithOverviewMode(true);
        page.getSettings().setUseWideViewPort(true);
        page.loadUrl(((WebViewModel) this.viewModel.getValue()).url);
    }
}
