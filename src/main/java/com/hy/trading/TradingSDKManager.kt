package com.hy.trading

import java.net.MalformedURLException
import java.net.URL

object TradingSDKManager {
    /** The trading back end's base URL; by default the stand-in back end of stubs/. */
    var baseUrl = "http://127.0.0.1:8089/"

    /** The path of [url] after its host, without the leading "/"; null when the text is no URL. */
    fun extractPathFromUrl(url: String): String? = try {
        URL(url).path.removePrefix("/")
    } catch (e: MalformedURLException) {
        null
    }
}
