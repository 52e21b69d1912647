/*
 * Runs one request synchronously. send writes params, keeps the whole answer in result, parses it
 * into the type the callback declares, and calls exactly one callback method before returning.
 * Subclasses only fix the path.
 */
package sh.sh.sh.sh.sh

import com.google.gson.Gson
import com.hy.trading.TradingSDKManager
import com.hy.trading.base.network.bean.ResponseBean
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.net.HttpURLConnection
import java.net.URL

/**
 * A request to the trading back end: POSTs [params] (a JSON object, as text) to
 * [TradingSDKManager.baseUrl] + [path] and keeps the raw answer in [result].
 */
open class RequestHelper(val path: String, val params: String) {
    var result: String? = null

    abstract class Callback<T> {
        abstract fun onRequestDefeat(data: ResponseBean<*>)

        abstract fun onRequestSuccess(data: T?)
    }

    /** Code 200 goes to onRequestSuccess, any other code to onRequestDefeat; no answer to code -1. */
    @Suppress("UNCHECKED_CAST")
    fun <T> send(callback: Callback<T>) {
        // Any failure in here, from connecting to parsing, ends in onRequestDefeat with code -1
        // and the exception's message. That includes a callback class that does not directly
        // extend Callback with a concrete type argument, where the ParameterizedType cast throws.
        val bean = try {
            val connection = URL(TradingSDKManager.baseUrl + path).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(params.toByteArray()) }
            result = (connection.errorStream ?: connection.inputStream).use { String(it.readBytes()) }
            // Read into the callback's own type argument, e.g. ResponseBean<Boolean?>.
            val type = (callback.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
            // Gson gives null for an empty body, and the throw routes that case to the catch as -1
            // with msg "empty answer".
            Gson().fromJson<ResponseBean<*>>(result, type) ?: throw IOException("empty answer")
        } catch (e: Exception) {
            callback.onRequestDefeat(ResponseBean<Any>(-1, e.message))
            return
        }
        // Only the JSON code 200 counts as success; any other parsed code, such as 400, goes to
        // onRequestDefeat with the parsed bean.
        if (bean.code == 200) callback.onRequestSuccess(bean as T) else callback.onRequestDefeat(bean)
    }
}
