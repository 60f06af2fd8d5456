// Stand-in for the Flutter embedding (not served).
package io.flutter.embedding.engine.plugins.shim

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.PluginRegistry

class ShimPluginRegistry(private val engine: FlutterEngine) {
    fun registrarFor(key: String) = PluginRegistry.Registrar { engine.dartExecutor }
}
