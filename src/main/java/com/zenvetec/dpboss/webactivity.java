package com.zenvetec.dpboss;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.common.util.concurrent.ExecutionError;

public class webactivity extends AppCompatActivity {

    /**
     * Created on the thread running the activity, so posted runnables run on the UI thread, where
     * touching the grid's views is allowed. It is a field so onDestroy can cancel the same queue.
     */
    private final Handler handler = new Handler();

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webactivity);
        Log.d("DebugLog", "Activity started");

        RelativeLayout progressBar = findViewById(R.id.progress);

        // Find the GridLayout and its child count
        GridLayout gridLayout = findViewById(R.id.loaderGrid);
        int childCount = gridLayout.getChildCount();

        // Start the looping color animation for child views
        // Moves a single highlighted cell through the grid every 300 ms. With 4 children the order
        // is 0, 1, 2, 3, 0 and so on, and the runnable re-posts itself until onDestroy.
        Runnable runnable = new Runnable() {
            int index = 0; // Track the currently active cell

            @Override
            public void run() {
                // Set all cells to gray initially
                for (int i = 0; i < childCount; i++) {
                    View child = gridLayout.getChildAt(i);
                    child.setBackgroundColor(Color.parseColor("#D3D3D3")); // Gray background
                }

                // Highlight the current index with #F9AF29
                gridLayout.getChildAt(index).setBackgroundColor(Color.parseColor("#F9AF29"));

                // Update index for the next highlight
                index = (index + 1) % childCount; // Loop back to 0 after the last cell

                // Run this again after 300ms
                handler.postDelayed(this, 300);
            }
        };

        // Start the loop
        handler.post(runnable);


        WebView webView = findViewById(R.id.webVieww);
        // Draws the WebView into a hardware layer, which can make scrolling and zooming the page
        // smoother.
        webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);

        WebSettings webSettings = webView.getSettings();
        // JavaScript is needed for the page's own scripts and for calls into the object registered
        // below as AndroidInterface; DOM storage lets the page keep data through localStorage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Together with the wide viewport, the page is laid out at the width its viewport tag asks
        // for and first shown zoomed out to fit the screen. Pinch zoom stays on while the
        // on-screen zoom buttons are hidden.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                if (url.startsWith("upi://")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "UPI app not installed", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                // false lets the WebView load every other URL inside this screen rather than in a
                // browser.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the overlay once any page finishes, including pages reached by following
                // links.
                progressBar.setVisibility(View.GONE);
                Log.d("DebugLog", "Page loaded successfully: " + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // The overlay is hidden here as well, so a failed load does not leave the loader
                // running over a blank page.
                Toast.makeText(webactivity.this, "Failed to load page. Please try again.", Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
                Log.e("ErrorLog", "Error loading page: " + description);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Returning true tells the WebView the alert is handled, so it shows no dialog of
                // its own. confirm() releases the page's script, which waits until the alert is
                // answered.
                Toast.makeText(webactivity.this, message, Toast.LENGTH_SHORT).show();
                result.confirm();
                return true;
            }
        });

        // Page scripts can call this object's annotated methods under the global name
        // AndroidInterface. It receives the WebView and this activity.
        JavaScriptInterface jsInterface = new JavaScriptInterface(webView, this);
        webView.addJavascriptInterface(jsInterface, "AndroidInterface");

        // URL Loading Logic
        if (!TextUtils.isEmpty(getIntent().getStringExtra("s"))) {
            try {
                webView.loadUrl("https://charts.example/chart.php?s=2");
                // loadUrl works asynchronously, so getUrl here may still return the previous
                // address, which is null on the first load, rather than the one just requested.
                Log.d("DebugLog", "Loading URL: " + webView.getUrl());
            } catch (ExecutionError e) {
                Log.e("ErrorLog", "Error loading URL: " + e.getMessage());
            }
        } else if (!TextUtils.isEmpty(getIntent().getStringExtra("p"))) {
            try {
                webView.loadUrl("https://charts.example/chart.php?p=3");
                Log.d("DebugLog", "Loading URL: " + webView.getUrl());
            } catch (ExecutionError e) {
                Log.e("ErrorLog", "Error loading URL: " + e.getMessage());
            }
        } else if (!TextUtils.isEmpty(getIntent().getStringExtra("gamename"))) {
            try {
                String gameName = getIntent().getStringExtra("gamename");
                webView.loadUrl("https://charts.example/jodi0b8c.php?market=" + gameName);
                Log.d("DebugLog", "Loading URL: " + webView.getUrl());
            } catch (ExecutionError e) {
                Log.e("ErrorLog", "Error loading URL: " + e.getMessage());
            }
        } else {
            try {
                // The market value is read from a different extra, gamenames, and appended to the
                // URL unchanged, as in the gamename branch.
                String gameName = getIntent().getStringExtra("gamenames");
                webView.loadUrl("https://charts.example/pana0b8c.php?market=" + gameName);
                Log.d("DebugLog", "Loading URL: " + webView.getUrl());
            } catch (ExecutionError e) {
                Log.e("ErrorLog", "Error loading URL: " + e.getMessage());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, including the self-reposting
        // loader runnable. Without this it would keep running every 300 ms and keep referencing
        // the grid after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
