/*
 * Runs one SDK call from the command line. The method named by args[0] is found by reflection and
 * given args[1] and a callback that prints the outcome. An unknown name makes first throw
 * NoSuchElementException.
 */
package com.hy.trading

import com.hy.trading.callback.SendSmsCallback

/** Plays the SDK's caller: calls the TradingSDKManager call named by args[0] with args[1]. */
fun main(args: Array<String>) {
    val callback = object : SendSmsCallback {
        override fun onSuccess(result: String?) = println("onSuccess: $result")

        override fun onError(code: Int, msg: String?) = println("onError: $code $msg")
    }
    TradingSDKManager.javaClass.methods.first { it.name == args[0] }.invoke(TradingSDKManager, args[1], callback)
}
