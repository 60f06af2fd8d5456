// Replacement for Kotlin's Android extensions, whose plugin cannot load under Maven.
package kotlinx.android.synthetic.main.activity_pay

import android.app.Activity
import android.webkit.WebView
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import com.ixlatix.lesbian.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.webView: WebView get() = findViewById(R.id.webView)
val Activity.payFinishButton: Button get() = findViewById(R.id.payFinishButton)
