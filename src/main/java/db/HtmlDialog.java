/*
 * Builds an alert dialog whose body is a 400-pixel-tall WebView that renders the given HTML
 * string, with JavaScript, zoom and a raised minimum font size.
 */
package db;

import android.app.AlertDialog;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import app.callbacks.RateAppClickListener;

public final class HtmlDialog extends AlertDialog.Builder {

    public HtmlDialog(Context context, String htmlText) {
        super(context);

        // Back presses and outside taps won't dismiss it, so the negative button is the way to
        // close it.
        this.setCancelable(false);

        final LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        final WebView webView = new WebView(context);

        System.out.println(htmlText);

        LinearLayout.LayoutParams container = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400);
        linearLayout.addView(webView, container);
        webView.setWebViewClient(new WebViewClient());
        webView.loadData(htmlText, "text/html", null);

        //make the content responsive to width
        final WebSettings webSettings = webView.getSettings();
        //enable javascript
        webSettings.setJavaScriptEnabled(true);
        //load content responsively
        webSettings.setLoadWithOverviewMode(true);
        // Wide viewport together with overview mode scales the page out to fit the content's
        // width.
        webSettings.setUseWideViewPort(true);
        int defaultSize = webSettings.getDefaultFontSize();
        // The floor is four times the default font size, so a default of 16 gives a minimum of 64.
        webSettings.setMinimumFontSize(4 * defaultSize);
        //enable zoom
        webSettings.setBuiltInZoomControls(true);
        LinearLayout.LayoutParams dialogParams = new LinearLayout.LayoutParams(400, 600);
        linearLayout.setLayoutParams(dialogParams);

        this.setView(linearLayout);

        this.setNegativeButton("OK", new RateAppClickListener(this, 2));

    }
}
