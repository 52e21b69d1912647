/*
 * Maps the order-status request's response onto an optional BaseCallback. Server failures keep
 * their code and message, and a missing payload becomes error -100.
 */
package com.hy.trading

import com.hy.trading.base.network.bean.ResponseBean
import com.hy.trading.callback.BaseCallback
import sh.sh.sh.sh.sh.RequestHelper
import sh.sh.sh.xq.OrderStatusRequest

internal class OrderStatusCallback(private val baseCallback: BaseCallback?, private val request: OrderStatusRequest) : RequestHelper.Callback<ResponseBean<Any?>?>() {
    override fun onRequestDefeat(data: ResponseBean<*>) {
        baseCallback?.onError(data.code, data.msg)
    }

    override fun onRequestSuccess(data: ResponseBean<Any?>?) {
        if (data?.data == null) {
            baseCallback?.onError(-100, "接口数据错误，请稍后重试")
            return
        }

        if (data.data != null) {
            // The payload only gates success; the value handed on is taken from the request.
            baseCallback?.onSuccess(request.result)
        }
    }
}
