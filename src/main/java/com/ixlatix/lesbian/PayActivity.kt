/*
 * Shows a payment page in a WebView, started by MainActivity with url and referer extras. The
 * client hands pay-app scheme links to an outside app and shows the finish button for the weixin
 * scheme. It closes the screen on any url containing return_pay. Back, up and that button all just
 * finish, which fires MainActivity's onActivityResult.
 */
package com.ixlatix.lesbian

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import kotlinx.android.synthetic.main.activity_pay.*
import org.jetbrains.anko.browse

class PayActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_pay)
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        payFinishButton.setOnClickListener {
            onBackPressed()
        }

        webView.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // The bar is looked up on every progress event and keeps receiving values even
                // after onPageFinished has hidden it.
                val progressBar = findViewById<ProgressBar>(R.id.loading)
                progressBar.progress = newProgress
            }
        }

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                val progressBar = findViewById<ProgressBar>(R.id.loading)
                progressBar.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url?.toString()
                // These schemes cannot load inside a WebView, so Anko's browse opens them in an
                // external app, and returning true cancels the WebView load.
                if (url != null &&
                        (url.startsWith("weixin://wap/pay") || url.startsWith("alipays://platformapi/startApp"))) {
                    browse(url,false)
                    if(url.startsWith("weixin://wap/pay")) {
                        // Only the weixin flow shows the button, letting the user close the page
                        // after coming back from the pay app.
                        findViewById<Button>(R.id.payFinishButton).visibility = View.VISIBLE
                    }
                    return true
                }
                // Any url containing return_pay anywhere, in path or query, ends the payment
                // screen instead of loading.
                if(url != null && url.contains("return_pay")){
                    onBackPressed()
                    return true
                }
                return super.shouldOverrideUrlLoading(view, request)
            }
        }
        // Set before loadUrl below, so scripts on the first page run.
        webView.settings.javaScriptEnabled = true

        val url = intent.getStringExtra("url")
        val referer = intent.getStringExtra("referer")
        Log.e("jsTag", "referer111 = $referer")

        // For a url ending in ?pay_code=wx the Referer header is sent with the load. Any other or
        // missing pay_code loads with no extra headers.
        val pay_code = Uri.parse(url).getQueryParameter("pay_code")
        if(pay_code == "wx") {
            webView.loadUrl(url,mapOf("Referer" to referer))
        }  else {
            webView.loadUrl(url)
        }
    }



    override fun onBackPressed() {
        // Finishes without setting a result, so the caller receives RESULT_CANCELED. MainActivity
        // checks only the request code.
        finish()
    }


}
