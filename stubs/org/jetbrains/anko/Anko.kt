// Replacement for the two Anko calls used here (not served).
package org.jetbrains.anko

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.Serializable

inline fun <reified T : Activity> Activity.startActivityForResult(requestCode: Int, vararg params: Pair<String, Any?>) =
    startActivityForResult(Intent(this, T::class.java).apply {
        params.forEach { (key, value) -> putExtra(key, value as Serializable?) }
    }, requestCode)

fun Context.browse(url: String, newTask: Boolean) = try {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply { if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
    true
} catch (e: ActivityNotFoundException) {
    false
}
