/*
 * Installs MultiDex as soon as the base context is attached, so classes in secondary dex files
 * load. Otherwise it behaves as FlutterApplication.
 */
package com.ixlatix.lesbian

import android.content.Context
import androidx.multidex.MultiDex
import io.flutter.app.FlutterApplication

class MainApplication : FlutterApplication() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)//分包
    }

    override fun onCreate() {
        super.onCreate()
    }
}
