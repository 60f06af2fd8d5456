// Stand-in for the Flutter embedding (not served).
package io.flutter.app

open class FlutterApplication : android.app.Application()
