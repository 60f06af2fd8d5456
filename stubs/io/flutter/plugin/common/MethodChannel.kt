// Stand-in for Flutter's method channels (not served); handleMessageFromDart plays Dart.
package io.flutter.plugin.common

class BinaryMessenger {
    val handlers = HashMap<String, MethodChannel.MethodCallHandler?>()

    fun handleMessageFromDart(channel: String, call: MethodCall, result: MethodChannel.Result) {
        handlers[channel]?.onMethodCall(call, result)
    }
}

interface PluginRegistry {
    fun interface Registrar {
        fun messenger(): BinaryMessenger
    }
}

class MethodCall(val method: String, val arguments: Any?) {
    fun <T> argument(key: String) = (arguments as? Map<*, *>)?.get(key) as T?
}

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun setMethodCallHandler(handler: MethodCallHandler?) {
        messenger.handlers[name] = handler
    }

    fun interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    interface Result {
        fun success(result: Any?)
        fun notImplemented()
    }
}
