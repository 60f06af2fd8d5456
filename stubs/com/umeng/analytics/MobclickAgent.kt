// Stand-in for Umeng's analytics (not served).
package com.umeng.analytics

import android.content.Context

object MobclickAgent {
    fun onResume(context: Context) {}
    fun onPause(context: Context) {}
}
