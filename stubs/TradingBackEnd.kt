// Stand-in for the trading back end, which can't be had here; not the real service. It answers
// every POST with {"code","msg","data"} computed from the JSON params, and stores PUT uploads
// under files/ in a folder under the temp dir.
package stubs

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.Paths
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** Starts the stand-in on [port] (0: a free one), storing uploads in [uploads]. */
fun startTradingBackEnd(port: Int, uploads: Path = Files.createTempDirectory("trading-uploads")): HttpServer {
    val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    server.createContext("/") { exchange ->
        val body = exchange.requestBody.readBytes()
        val path = exchange.requestURI.path.removePrefix("/")
        if (exchange.requestMethod == "PUT" && path.startsWith("files/")) {
            val stored = uploads.resolve(Paths.get(path).fileName)
            Files.write(stored, body)
            println("stored $path at $stored")
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
            return@createContext
        }
        val answer = JSONObject()
        try {
            val params = JSONObject(String(body))
            val empty = params.keySet().firstOrNull { params.optString(it).isEmpty() }
            if (empty != null) {
                answer.put("code", 400).put("msg", "$empty is empty")
            } else {
                answer.put("code", 200).put("msg", "").put("data", when (path) {
                    "saleCurrencyList" -> JSONArray().put(params)
                    "sendSmsForPhoneLogin", "sendSmsForVerifyCode" -> true
                    "uploadAddress" -> "http://127.0.0.1:${server.address.port}/files/${params.get("fileName")}?expires=600"
                    else -> params
                })
            }
        } catch (e: JSONException) {
            answer.put("code", 400).put("msg", "params are no JSON object: ${e.message}")
        }
        val bytes = answer.toString().toByteArray()
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
    server.start()
    return server
}

fun main(args: Array<String>) {
    val server = startTradingBackEnd(args.firstOrNull()?.toInt() ?: 8089)
    println("trading back end stand-in on http://127.0.0.1:${server.address.port}/")
}
