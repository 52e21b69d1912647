/*
 * Delivers the result of a pay-order request to BaseCallback. A defeat carries the server's code
 * and message through unchanged, and success needs a non-null payload.
 */
package com.hy.trading

import com.hy.trading.base.network.bean.ResponseBean
import com.hy.trading.callback.BaseCallback
import sh.sh.sh.sh.sh.RequestHelper
import sh.sh.sh.xq.PayOrderRequest

internal class PayOrderCallback(private val baseCallback: BaseCallback?, private val request: PayOrderRequest) : RequestHelper.Callback<ResponseBean<Any?>?>() {
    override fun onRequestDefeat(data: ResponseBean<*>) {
        baseCallback?.onError(data.code, data.msg)
    }

    override fun onRequestSuccess(data: ResponseBean<Any?>?) {
        // A null body or payload is reported as -100 and stops here, so onSuccess is never called
        // for it.
        if (data?.data == null) {
            baseCallback?.onError(-100, "接口数据错误，请稍后重试")
            return
        }

        if (data.data != null) {
            // The payload is not passed on; only request.result reaches the caller.
            baseCallback?.onSuccess(request.result)
        }
    }
}
