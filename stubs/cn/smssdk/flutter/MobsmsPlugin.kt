// Stand-in for Mob's SMS plugin (not served).
package cn.smssdk.flutter

import io.flutter.plugin.common.PluginRegistry

object MobsmsPlugin {
    fun registerWith(registrar: PluginRegistry.Registrar) {}
    fun recycle() {}
}
