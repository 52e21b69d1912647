/*
 * Maps the target-mine-commodity response onto an optional BaseCallback. A defeat forwards the
 * server's code and message, and success needs a payload but reports the request's own result.
 */
package com.hy.trading

import com.hy.trading.base.network.bean.ResponseBean
import com.hy.trading.callback.BaseCallback
import sh.sh.sh.sh.sh.RequestHelper
import sh.sh.sh.xq.TargetMineCommodityRequest

internal class TargetMineCommodityCallback(private val baseCallback: BaseCallback?, private val request: TargetMineCommodityRequest) : RequestHelper.Callback<ResponseBean<Any?>?>() {
    override fun onRequestDefeat(data: ResponseBean<*>) {
        baseCallback?.onError(data.code, data.msg)
    }

    override fun onRequestSuccess(data: ResponseBean<Any?>?) {
        // A null body or payload is turned into error -100 with a fixed message before any success
        // handling.
        if (data?.data == null) {
            baseCallback?.onError(-100, "接口数据错误，请稍后重试")
            return
        }

        if (data.data != null) {
            // The payload's contents are ignored here; onSuccess gets request.result.
            baseCallback?.onSuccess(request.result)
        }
    }
}
