package com.hy.trading.callback

/** The caller's callback for the SMS calls. */
interface SendSmsCallback : BaseCallback
