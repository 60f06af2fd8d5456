// Stand-in for Mob's SDK (not served).
package com.mob

import android.content.Context

object MobSDK {
    fun init(context: Context, key: String, secret: String) {}
}
