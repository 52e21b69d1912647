package com.hy.trading.base.network.bean

/** The back end's answer: {"code":…,"msg":…,"data":…}. */
class ResponseBean<T>(var code: Int = 0, var msg: String? = null, var data: T? = null)
