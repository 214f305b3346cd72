/*
 * Launches the activity under Robolectric with a registered WebView package, then requests the
 * last loaded URL plus a trailing slash from the bridge's local server and checks that the reply
 * is an HTML shell with an empty body and a head script mentioning nativeBridge.
 */
package com.bridanix.radarfotomultas;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import java.lang.reflect.Proxy;
import java.util.Map;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchServesAppPage() throws Exception {
        var webView = new PackageInfo();
        webView.packageName = "com.android.webview";
        webView.versionName = "120";
        ShadowWebView.setCurrentWebViewPackage(webView);
        var bridge = Robolectric.setupActivity(MainActivity.class).getBridge();
        var url = Uri.parse(Shadows.shadowOf(bridge.getWebView()).getLastLoadedUrl() + "/");
        // The proxy answers getUrl with the built URL and every other method with an empty map.
        var request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { WebResourceRequest.class }, (p, m, a) -> m.getName().equals("getUrl") ? url : Map.of());
        var page = new String(bridge.getLocalServer().shouldInterceptRequest(request).getData().readAllBytes());
        // The (?s) flag lets .* match across the newlines in the page.
        Assert.assertTrue(page.matches("(?s)<html><head>\n<script.*nativeBridge.*</head><body></body></html>\n"));
    }
}
