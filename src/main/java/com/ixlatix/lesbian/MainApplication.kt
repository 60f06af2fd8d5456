package com.ixlatix.lesbian

import androidx.multidex.MultiDex
import io.flutter.app.FlutterApplication

class MainApplication : FlutterApplication() {


    override fun onCreate() {
        super.onCreate()
        // Makes classes split across extra dex files loadable.
        MultiDex.install(this)//分包
    }
}
