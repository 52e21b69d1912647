/*
 * Converts the response to a place-order request into onError or onSuccess on an optional
 * BaseCallback. If baseCallback is null, nothing is reported.
 */
package com.hy.trading

import com.hy.trading.base.network.bean.ResponseBean
import com.hy.trading.callback.BaseCallback
import sh.sh.sh.sh.sh.RequestHelper
import sh.sh.sh.xq.PlaceOrderRequest

internal class PlaceOrderCallback(private val baseCallback: BaseCallback?, private val request: PlaceOrderRequest) : RequestHelper.Callback<ResponseBean<Any?>?>() {
    override fun onRequestDefeat(data: ResponseBean<*>) {
        baseCallback?.onError(data.code, data.msg)
    }

    override fun onRequestSuccess(data: ResponseBean<Any?>?) {
        // A successful transport call with an empty payload still counts as an error, reported as
        // -100.
        if (data?.data == null) {
            baseCallback?.onError(-100, "接口数据错误，请稍后重试")
            return
        }

        if (data.data != null) {
            // The success value is request.result, whatever the payload holds.
            baseCallback?.onSuccess(request.result)
        }
    }
}
