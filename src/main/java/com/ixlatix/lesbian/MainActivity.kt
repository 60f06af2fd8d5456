/*
 * Hosts the Flutter UI and links two method channels to native code. The pay call opens
 * PayActivity with url and referer and answers only when that activity returns. The push-alert
 * call replies at once and then opens notification settings. configureFlutterEngine binds both
 * channels to onMethodCall, and callback holds the pending Result until onActivityResult matches
 * request code 99.
 */
package com.ixlatix.lesbian

import android.content.Intent
import android.os.Build
import android.util.Log
import cn.smssdk.flutter.MobsmsPlugin
import com.mob.MobSDK
import com.umeng.analytics.MobclickAgent
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.shim.ShimPluginRegistry
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant
import org.jetbrains.anko.startActivityForResult

class MainActivity : FlutterActivity(),MethodChannel.MethodCallHandler {
    val H5CHANNEL="com.jingsong.lesbian.android.pay"
    val PUSHALERT="com.jingsong.lesbian.android.pushAlert"
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine);
        val shim =  ShimPluginRegistry(flutterEngine)
        // The SMS plugin uses the older registrar API, so it is registered through a shim registry
        // wrapping the engine.
        MobsmsPlugin.registerWith(shim.registrarFor("com.mob.smssdk"))
        MobSDK.init(this,"YOUR_MOB_APP_KEY","YOUR_MOB_APP_SECRET")
        // Channel names must equal the ones the Dart side uses.
        MethodChannel(shim.registrarFor(H5CHANNEL).messenger(), H5CHANNEL).setMethodCallHandler(this)

        // Both channels share this activity as handler, so onMethodCall tells them apart only by
        // method name.
        MethodChannel(shim.registrarFor(PUSHALERT).messenger(), PUSHALERT).setMethodCallHandler(this)
    }



    override fun onDestroy() {
        super.onDestroy()
        MobsmsPlugin.recycle()
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        Log.e("jsTag","onMethodCall. method: ${call.method} ")
        val url = call.argument<String>("url")
        val referer = call.argument<String>("referer")
        Log.e("jsTag", "url = $url")
        Log.e("jsTag", "referer = $referer")
        // Every call overwrites the stored Result, so only the latest call's Result is the one
        // answered when PayActivity returns.
        this.callback=result;

        when(call.method){
            "getWxPay"->{
                // The Result is not answered here. Request code 99 ties this launch to
                // onActivityResult, which replies later. A missing url or referer is passed on as
                // a null extra.
                startActivityForResult<PayActivity>(99,"url" to url,"referer" to referer)
            }
            "isPushAlert"->result.success(null)
            else->result.notImplemented()
        }
        // This runs after the reply above was already sent, so the Dart side receives null before
        // the settings screen opens. isPush is only logged.
        if (call.method == "isPushAlert") {
            val isPush = call.argument<String>("isPush")
            Log.e("isPush11 = ", "isPush = $isPush")
            pushAlert()
        }
    }
    fun pushAlert() {
        // Below KitKat this method does nothing.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            NotificationUtil.OpenNotificationSetting(this, object : NotificationUtil.OnNextListener {
                override fun onNext() {

                }

            })
        }
    }

    private var callback: MethodChannel.Result?=null
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode==99){
            // Replies with a fixed string whatever resultCode or data PayActivity returned, so no
            // payment outcome is passed back.
            callback?.success("请检查结果")

        }
    }
    /**
     * 页面获取焦点
     */
    override fun onResume() {
        super.onResume()
        Log.i("test", "onResume activity获得焦点")
        // Paired with the call in onPause, so MobclickAgent sees each visible period of this
        // activity.
        MobclickAgent.onResume(this)
    }

    /**
     * 页面失去焦点
     */
    override fun onPause() {
        Log.i("test", "onPause activity暂停")
        super.onPause()
        MobclickAgent.onPause(this)
    }
}
