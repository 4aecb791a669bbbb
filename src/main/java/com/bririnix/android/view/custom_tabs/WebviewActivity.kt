/*
 * Shows a URL from the launching intent in an in-app WebView with JavaScript enabled. The URL is
 * used as the title, and an up button closes the screen.
 */
package com.bririnix.android.view.custom_tabs

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import com.bririnix.android.R
import com.bririnix.android.view.base.BaseActivity

class WebviewActivity : BaseActivity() {

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.webview)
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        // Binds the toolbar and webView fields, which must not be touched before this call.
        ButterKnife.bind(this)

        setSupportActionBar(toolbar)

        // This is read under the same key that WebviewLauncher writes.
        val url = intent.getStringExtra(KEY_URL)
        with(webView) {
            // A plain WebViewClient keeps followed links inside this WebView instead of handing
            // them to another app.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
        }

        title = url
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        webView.loadUrl(url)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                // Up finishes this activity, returning to whatever launched it.
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        private const val KEY_URL = "extra.url"
    }
}
