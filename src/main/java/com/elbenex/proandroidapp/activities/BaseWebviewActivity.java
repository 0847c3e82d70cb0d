/*
 * Base screen for pages shown in a WebView. onCreate inflates the shared layout, binds the views,
 * then configures the web view with a client that drives the StatefulLayout. A finished page swaps
 * a showing progress state for the content. A failed main-frame load, but not a failed
 * subresource, shows the offline state, whose retry button calls the subclass's retry and shows
 * progress again.
 */
package com.elbenex.proandroidapp.activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elbenex.proandroidapp.R;

import cz.garberix.jakub.view.StatefulLayout;

import timber.log.Timber;

public abstract class BaseWebviewActivity extends ChildActivity {
    @Bind(R.id.content_webview)
    protected WebView mWebview;
    @Bind(R.id.stateful_view)
    protected StatefulLayout mStatefulView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_webview);
        // ButterKnife.bind must follow setContentView, since it looks the views up in the layout
        // just set. initWebview then needs both fields filled.
        ButterKnife.bind(this);

        initWebview();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mWebview != null) {
            mWebview.stopLoading();
        }
    }

    @OnClick(R.id.webview_label_retry_button)
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.webview_label_retry_button:
                // Let sub-class do its own stuff
                retry();

                // onPageFinished only swaps to content while the layout is in PROGRESS, so this
                // call is what lets the next finished load show the page again.
                mStatefulView.showProgress();
                break;
        }
    }

    private void initWebview() {
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setUseWideViewPort(true);
        mWebview.getSettings().setLoadWithOverviewMode(true);

        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (mStatefulView.getState() == StatefulLayout.State.PROGRESS) {
                    mStatefulView.showContent();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                    WebResourceError error) {
                if (request.isForMainFrame()) {
                    mStatefulView.showOffline();
                }
            }
        });
        mWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    protected String getAndroidVersionString() {
        String version = "2.91";

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.w("NameNotFoundException when getting packageInfo");
        }

        // For a versionName of 3.0 this returns "&androidver=3.0". If the package lookup fails,
        // the hard-coded starting value is used instead.
        return "&androidver=" + version;
    }

    public abstract void retry();
}
