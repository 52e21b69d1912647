/*
 * Relays the sell-config request's outcome to an optional BaseCallback. The server's code and
 * message go to onError, and a non-null payload goes to onSuccess.
 */
package com.hy.trading

import com.hy.trading.base.network.bean.ResponseBean
import com.hy.trading.callback.BaseCallback
import sh.sh.sh.sh.sh.RequestHelper
import sh.sh.sh.xq.SellConfigRequest

internal class SellConfigCallback(private val baseCallback: BaseCallback?, private val request: SellConfigRequest) : RequestHelper.Callback<ResponseBean<Any?>?>() {
    override fun onRequestDefeat(data: ResponseBean<*>) {
        baseCallback?.onError(data.code, data.msg)
    }

    override fun onRequestSuccess(data: ResponseBean<Any?>?) {
        // A null response or payload is reported as -100 and ends handling.
        if (data?.data == null) {
            baseCallback?.onError(-100, "接口数据错误，请稍后重试")
            return
        }

        if (data.data != null) {
            // The value sent is request.result, not the response data.
            baseCallback?.onSuccess(request.result)
        }
    }
}
