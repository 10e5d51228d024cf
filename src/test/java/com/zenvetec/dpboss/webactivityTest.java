/*
 * Tests the chart screen's WebView: which page the intent extras choose, the four-cell loader
 * animation and how it stops on destroy, hiding the overlay when a page finishes or fails, handing
 * upi links to another app, and toasting page alerts. The tests fetch the clients the screen
 * installs from the Robolectric WebView shadow and call them directly, since no page really loads.
 */
package com.zenvetec.dpboss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class webactivityTest {

    private static webactivity open(Intent intent) {
        return Robolectric.buildActivity(webactivity.class, intent).setup().get();
    }

    private static WebView webView(webactivity activity) {
        return activity.findViewById(R.id.webVieww);
    }

    private static String loaded(Intent intent) {
        // The shadow records the URL given to loadUrl without fetching it.
        return shadowOf(webView(open(intent))).getLastLoadedUrl();
    }

    private static WebResourceRequest request(String url) {
        // Every method of this proxy returns the parsed Uri, so only getUrl gives a usable answer.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    @Test
    public void theFirstNonEmptyExtraPicksThePage() {
        // The extras are tried in the order s, p, gamename, gamenames. A non-empty s wins even
        // when p is set, while an empty s falls through to p. The extras are not copied as given:
        // s "1" loads s=2 and p "1" loads p=3. gamename leads to the jodi page and gamenames to
        // the pana page.
        assertEquals("https://charts.example/chart.php?s=2", loaded(new Intent().putExtra("s", "1").putExtra("p", "1")));
        assertEquals("https://charts.example/chart.php?p=3", loaded(new Intent().putExtra("s", "").putExtra("p", "1")));
        assertEquals("https://charts.example/jodi0b8c.php?market=KALYAN", loaded(new Intent().putExtra("gamename", "KALYAN")));
        assertEquals("https://charts.example/pana0b8c.php?market=MILAN", loaded(new Intent().putExtra("gamenames", "MILAN")));
    }

    @Test
    public void theLoaderMovesOneCellEvery300ms() {
        GridLayout grid = open(new Intent()).findViewById(R.id.loaderGrid);
        // At each step only cell step mod 4 is #F9AF29 and the rest are #D3D3D3. Five steps cover
        // the wrap from cell 3 back to cell 0, and each 300 ms of looper time moves the highlight
        // one cell.
        for (int step = 0; step < 5; step++) {
            for (int cell = 0; cell < 4; cell++) {
                int color = ((ColorDrawable) grid.getChildAt(cell).getBackground()).getColor();
                assertEquals(Color.parseColor(cell == step % 4 ? "#F9AF29" : "#D3D3D3"), color);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
    }

    @Test
    public void theLoaderStopsWhenTheScreenIsDestroyed() {
        // After destroy, 300 ms of looper time leaves cell 1 grey, so the pending step was removed
        // rather than run.
        GridLayout grid = Robolectric.buildActivity(webactivity.class, new Intent()).setup().destroy().get().findViewById(R.id.loaderGrid);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(Color.parseColor("#D3D3D3"), ((ColorDrawable) grid.getChildAt(1).getBackground()).getColor());
    }

    @Test
    public void theOverlayHidesWhenThePageFinishesOrFails() {
        webactivity activity = open(new Intent());
        WebViewClient client = shadowOf(webView(activity)).getWebViewClient();
        // When the page finishes, the progress overlay hides.
        client.onPageFinished(webView(activity), "https://charts.example/");
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());

        // A fresh screen is used for the error case so that the first test's hiding can't hide a
        // failure here. An error both toasts a retry message and hides the overlay.
        activity = open(new Intent());
        client = shadowOf(webView(activity)).getWebViewClient();
        client.onReceivedError(webView(activity), -2, "host lookup", "https://charts.example/");
        assertEquals("Failed to load page. Please try again.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void upiLinksGoToAnAppAndOthersStayInThePage() {
        webactivity activity = open(new Intent());
        WebViewClient client = shadowOf(webView(activity)).getWebViewClient();
        String upi = "upi://pay?pa=shop@bank&am=10";
        // checkActivities makes startActivity throw when nothing resolves the intent, as on a
        // device, which lets the no-app toast path run.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        assertTrue(client.shouldOverrideUrlLoading(webView(activity), request(upi)));
        assertEquals("UPI app not installed", ShadowToast.getTextOfLatestToast());

        Intent pay = new Intent(Intent.ACTION_VIEW, Uri.parse(upi));
        // Once a resolver is registered for the same ACTION_VIEW intent, the link opens in another
        // app with the upi URL as its data. The call still returns true.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(pay, new ResolveInfo());
        assertTrue(client.shouldOverrideUrlLoading(webView(activity), request(upi)));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(upi, started.getDataString());

        // Other schemes return false, so the WebView loads them itself.
        assertFalse(client.shouldOverrideUrlLoading(webView(activity), request("https://charts.example/next")));
    }

    @Test
    public void aPageAlertIsToastedAndConfirmed() {
        webactivity activity = open(new Intent());
        boolean[] confirmed = {false};
        // The JsResult reports to this callback, so confirmed records whether the client called
        // confirm.
        JsResult result = new JsResult(done -> confirmed[0] = done.getResult());

        // onJsAlert returns true, which tells the WebView the client handled the alert itself and
        // no dialog is shown.
        assertTrue(shadowOf(webView(activity)).getWebChromeClient().onJsAlert(webView(activity), "https://charts.example/", "Result declared", result));
        assertEquals("Result declared", ShadowToast.getTextOfLatestToast());
        assertTrue(confirmed[0]);
    }
}
