/*
 * Tracks load errors for each page and tells WebViewFragment whether to show its content or its
 * error view. It also serves runtime-data.js from the fragment's preloaded string. onPageStarted
 * clears the error flag, either onReceivedError sets it and shows the error view, and
 * onPageFinished reveals content only if no error was seen since the page began.
 */
package com.cyvofen.client.teenage.fragment;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import com.orhanobut.logger.Logger;

class WebViewLoadClient extends WebViewClient {
    private boolean hasError = false;
    final WebViewFragment fragment;

    WebViewLoadClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        hasError = false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        hasError = true;
        fragment.showError();

        // For local file loading.
        if (fragment.isLocalFile()) {
            Logger.e("onReceivedError %d %s %s", errorCode, description, failingUrl);
        }
    }

    /**
     * 加载本地文件时忽略未知错误（ERROR_UNKNOWN）
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (fragment.isLocalFile()) {
            if (error.getErrorCode() == WebViewClient.ERROR_UNKNOWN) {
                return;
            }
        }

        hasError = true;
        fragment.showError();

        // For local file loading.
        if (fragment.isLocalFile()) {
            Logger.e("onReceivedErrorNew %s %s", request.getUrl(), error);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!hasError) {
            fragment.showContent();
        }
    }

    // serves runtime-data.js from the preloaded runtime data string
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        try {
            // Any URL ending in runtime-data.js, from any host, gets the runtime data as a UTF-8
            // JavaScript response. Returning null lets the WebView fetch the request normally.
            if (fragment.runtimeData != null && url.endsWith("runtime-data.js")) {
                InputStream targetInput = new ByteArrayInputStream(fragment.runtimeData.getBytes("utf-8"));
                WebResourceResponse response = new WebResourceResponse("text/javascript", "utf-8", targetInput);
                return response;
            }
        } catch (Exception er) {
            //fall through to do the default
        }
        return null;
    }

}
