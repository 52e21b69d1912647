/*
 * Turns the response to a time-limited on-shelf request into BaseCallback calls. A failed request
 * forwards the server's code and message, and a present payload leads to onSuccess.
 */
package com.hy.trading

import com.hy.trading.base.network.bean.ResponseBean
import com.hy.trading.callback.BaseCallback
import sh.sh.sh.sh.sh.RequestHelper
import sh.sh.sh.xq.OnShelfTimeLimitRequest

internal class OnShelfTimeLimitCallback(private val baseCallback: BaseCallback?, private val request: OnShelfTimeLimitRequest) : RequestHelper.Callback<ResponseBean<Any?>?>() {
    override fun onRequestDefeat(data: ResponseBean<*>) {
        baseCallback?.onError(data.code, data.msg)
    }

    override fun onRequestSuccess(data: ResponseBean<Any?>?) {
        // Both a null body and a null payload become error -100 with a fixed message.
        if (data?.data == null) {
            baseCallback?.onError(-100, "接口数据错误，请稍后重试")
            return
        }

        if (data.data != null) {
            // The value reported is request.result, not data.data.
            baseCallback?.onSuccess(request.result)
        }
    }
}
