/*
 * Fragment that hosts a WebView, loads a URL with a cookie header and exposes itself to page
 * scripts as the JavaScript object Android. newInstanceWithData packs the URL, style, optional
 * runtime data and headers into the arguments. onCreateView unpacks them, inflates one of two
 * layouts and starts the load, while WebViewLoadClient switches between the loading, error and
 * content views. Bridge methods are called off the UI thread, so each one posts a small Runnable
 * to the WebView to reach the UI thread and the hosting activity.
 */
package com.cyvofen.client.teenage.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvofen.client.teenage.R;
import com.cyvofen.client.teenage.helper.UiHelper;
import com.cyvofen.client.teenage.rpc.ApiServices;
import com.orhanobut.logger.Logger;

import java.util.Map;

public class WebViewFragment extends Fragment implements View.OnClickListener {
    /**
     * Optional script text served in place of any request ending in runtime-data.js.
     * WebViewLoadClient reads it, so it is package-visible.
     */
    String runtimeData;

    private String url;

    /**
     * Request headers unpacked from the arguments. Before each load, the Cookie entry is also
     * copied into CookieManager.
     */
    private Map<String, String> headers;

    private WebView webView;

    private ImageView loadingView;

    private View emptyView;

    private View backButton;

    private View shareButton;

    /**
     * A value of 0 picks the untitled layout and any other value picks the titled one. A value of
     * 1 also toggles the share button during loading.
     */
    private int style;

    public static WebViewFragment newInstance(String url, int style) {
        return newInstanceWithData(url, style, null);
    }

    /**
     * WebViewFragment newInstance and add runtimeData as preload string
     */
    public static WebViewFragment newInstanceWithData(String url, int style, String runtimeData) {
        Bundle bundle = new Bundle();
        // The Cookie value is computed when the fragment is created, not each time it loads.
        WebViewFragment.putCookieHeader(bundle);
        bundle.putString("extra_url", url);
        bundle.putString("extra_runtime_data", runtimeData);
        bundle.putInt("extra_style", style);

        Logger.d("url %s %s", url, runtimeData);

        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    public static void putCookieHeader(Bundle bundle) {
        Map<String, String> headers = new ArrayMap<>(1);
        headers.put("Cookie", ApiServices.getHeaders().buildCookie());
        putHeaders(bundle, headers);
    }

    /**
     * Flattens the map into a nested Bundle under extra_headers, one string entry per header. A
     * later call replaces the whole set.
     */
    public static void putHeaders(Bundle bundle, Map<String, String> headers) {
        Bundle headerBundle = new Bundle();
        for (String key : headers.keySet()) {
            headerBundle.putString(key, headers.get(key));
        }
        bundle.putBundle("extra_headers", headerBundle);
    }

    /**
     * Rebuilds the header map. A missing or empty extra_headers gives an empty map, never null.
     */
    public static Map<String, String> readHeaders(Bundle bundle) {
        Map<String, String> headers = new ArrayMap<>();
        if (bundle.containsKey("extra_headers")) {
            Bundle headerBundle = bundle.getBundle("extra_headers");
            if (headerBundle != null && headerBundle.size() > 0) {
                for (String key : headerBundle.keySet()) {
                    headers.put(key, headerBundle.getString(key));
                }
            }
        }
        return headers;
    }

    /**
     * Chooses the error text and whether load errors are logged. url is set in onCreateView, so
     * this is valid only after that.
     */
    final boolean isLocalFile() {
        return url.startsWith("file://");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Saved state holds a copy of the arguments (see onSaveInstanceState), so either bundle
        // carries the same keys.
        Bundle args = UiHelper.lastNonNullBundle(getArguments(), savedInstanceState);

        url = args.getString("extra_url");
        runtimeData = args.getString("extra_runtime_data");
        headers = readHeaders(args);
        style = args.getInt("extra_style");

        View contentView = inflater.inflate(style == 0 ?
                R.layout.fragment_web_view : R.layout.fragment_web_view_with_title, container, false);

        webView = (WebView) contentView.findViewById(R.id.web_view);
        loadingView = (ImageView) contentView.findViewById(R.id.loading);
        emptyView = contentView.findViewById(R.id.empty_view);
        backButton = contentView.findViewById(R.id.back);
        backButton.setOnClickListener(this);

        // The share button may be absent from the layout, so it is checked here. The back button,
        // empty view and web view are used unchecked.
        shareButton = contentView.findViewById(R.id.share);
        if (null != shareButton) {
            shareButton.setOnClickListener(this);
        }

        emptyView.setOnClickListener(this);

        TextView emptyTextView = (TextView) emptyView.findViewById(R.id.empty_text);
        // Remote pages show a retry hint, since tapping the empty view reloads; local files show a
        // contact message instead.
        if (!isLocalFile()) {
            emptyTextView.setText("网络不给力\n点击重新加载");
        } else {
            emptyTextView.setText("抱歉，加载资源失败\n请联系我们");
        }

        configureWebView(webView);

        // The client must be set before loadUrl so the first load's start, error and finish
        // callbacks reach it.
        webView.setWebViewClient(new WebViewLoadClient(this));

        loadUrl(url);

        return contentView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copies all arguments so a recreated fragment can restore the url, style, runtime data
        // and headers from saved state.
        outState.putAll(getArguments());
    }

    @Override
    public void onDestroyView() {
        webView.stopLoading();
        webView.destroy();
        super.onDestroyView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(WebView webView) {
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);

        // Exposes every @JavascriptInterface method of this fragment to page scripts as
        // window.Android.
        webView.addJavascriptInterface(this, "Android");

        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
    }

    @SuppressWarnings("deprecation")
    private void loadUrl(String url) {
        showLoading();

        // Cookies are reset on every load, including retries. Session cookies are removed, the
        // Cookie header is set for this url, and the store is synced before the request starts.
        CookieSyncManager.createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.setCookie(url, headers.get("Cookie"));

        CookieSyncManager.getInstance().sync();

        // The same headers are also sent explicitly with this request.
        webView.loadUrl(url, headers);
    }

    /**
     * With style 1 the share button is hidden while loading, and only showContent makes it visible
     * again.
     */
    private void showLoading() {
        backButton.setVisibility(View.VISIBLE);
        if (style == 1) {
            shareButton.setVisibility(View.GONE);
        }

        webView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);

        Glide.with(this)
                .load(Integer.valueOf(R.drawable.loading_normal))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(loadingView);
    }

    /**
     * Called by WebViewLoadClient on a load error. The back button stays visible so the user can
     * leave, and the empty view retries when tapped.
     */
    final void showError() {
        backButton.setVisibility(View.VISIBLE);

        webView.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Called by WebViewLoadClient when a page finishes without error. Style 1 reveals the share
     * button; every other style hides the back button.
     */
    final void showContent() {
        if (style == 1) {
            shareButton.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.GONE);
        }

        webView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Returns true when the WebView handled back by going to its previous page. False lets the
     * activity handle it.
     */
    public boolean handleBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Back finishes the whole activity rather than navigating inside the page.
                getActivity().finish();
                break;
            case R.id.share:
                this.share();
                break;
            case R.id.empty_view:
                // Tapping the error view retries the original url with the same headers and
                // cookie.
                this.loadUrl(url);
                break;
            default:
                break;
        }
    }

    @JavascriptInterface
    public void home() {
        webView.post(new HomeAction(this));
    }

    @JavascriptInterface
    public void share() {
        webView.post(new OpenShareDialogAction(this));
    }

    @JavascriptInterface
    public void punchCard() {
        webView.post(new PunchCardAction(this));
    }

    /**
     * The course name is ignored; this behaves exactly like home.
     */
    @JavascriptInterface
    public void addCourse(String courseName) {
        webView.post(new HomeAction(this));
    }

    @JavascriptInterface
    public void debug(String message) {
        Logger.d((Object) message);
    }

    @JavascriptInterface
    public void quizFinish(String state) {
        // state is forwarded as text, and QuizFinishAction parses it.
        webView.post(new QuizFinishAction(this, state));
    }

    @JavascriptInterface
    public void playAudioFiles(String audiolist) {
        webView.post(new PlayAudioFilesAction(this, audiolist));
    }

    @JavascriptInterface
    public void playAudioRes(String resname) {
        webView.post(new PlayAudioResAction(this, resname));
    }

    /**
     * resname is ignored; any call stops the shared player.
     */
    @JavascriptInterface
    public void pauseAudio(String resname) {
        webView.post(new PauseAudioAction(this));
    }
}
