package com.ixlatix.lesbian

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.lang.reflect.Proxy
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val controller = buildActivity(MainActivity::class.java).setup()
    private val main = controller.get()
    private val answers = ArrayList<Any?>()

    private fun send(channel: String, method: String, vararg arguments: Pair<String, String>) =
        main.flutterEngine.dartExecutor.handleMessageFromDart("com.jingsong.lesbian.android.$channel",
            MethodCall(method, mapOf(*arguments)), object : MethodChannel.Result {
            override fun success(result: Any?) { answers += result }
            override fun notImplemented() { answers += "notImplemented" }
        })

    private fun follow(webView: WebView, url: String) = webView.webViewClient.shouldOverrideUrlLoading(webView,
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebResourceRequest::class.java)) { _, _, _ ->
            Uri.parse(url) } as WebResourceRequest)

    @Test
    fun launchesAndRunsThroughItsLifecycle() {
        assertTrue(main.application is MainApplication)
        assertTrue(controller.pause().stop().destroy().get().isDestroyed)
    }

    @Test
    fun getWxPayOpensThePayPageAndAnswersWhenItCloses() {
        val url = "https://p.test/?pay_code=wx"
        send("pay", "getWxPay", "url" to url, "referer" to "https://s.test")
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(99, request.requestCode)
        val page = buildActivity(PayActivity::class.java, request.intent).setup().get()
        val webView = page.findViewById<WebView>(R.id.webView)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertEquals(mapOf("Referer" to "https://s.test"), shadowOf(webView).lastAdditionalHttpHeaders)
        assertTrue(follow(webView, "https://s.test/return_pay") && page.isFinishing)
        shadowOf(main).receiveResult(request.intent, 0, null)
        assertEquals(listOf("请检查结果"), answers)
    }

    @Test
    fun payPageBranches() {
        val page = buildActivity(PayActivity::class.java,
            Intent().putExtra("url", "https://p.test/?pay_code=ali").putExtra("referer", "https://s.test")).setup().get()
        val webView = page.findViewById<WebView>(R.id.webView)
        val button = page.findViewById<View>(R.id.payFinishButton)
        assertTrue(shadowOf(webView).lastAdditionalHttpHeaders.isNullOrEmpty())
        assertTrue(follow(webView, "alipays://platformapi/startApp"))
        assertEquals("alipays://platformapi/startApp", shadowOf(page).nextStartedActivity.dataString)
        assertEquals(View.GONE, button.visibility)
        assertTrue(follow(webView, "weixin://wap/pay"))
        assertEquals(View.VISIBLE, button.visibility)
        assertFalse(follow(webView, "https://p.test/next") || page.isFinishing)
        button.performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun isPushAlertOpensSettingsOnlyWhenNotificationsAreOff() {
        send("pushAlert", "isPushAlert")
        assertNull(shadowOf(main).nextStartedActivity)
        shadowOf(main.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        send("pushAlert", "isPushAlert", "isPush" to "1")
        send("pushAlert", "other")
        assertEquals(listOf(null, null, "notImplemented"), answers)
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals("com.ixlatix.lesbian", settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
