/*
 * Callers implement both: onSuccess takes answer text, onError a code and message.
 */
package com.hy.trading.callback

/** What the SDK's caller hands in to hear a call's outcome. */
interface BaseCallback {
    fun onSuccess(result: String?)

    fun onError(code: Int, msg: String?)
}
