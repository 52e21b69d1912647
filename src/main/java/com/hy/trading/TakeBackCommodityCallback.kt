/*
 * Reports the outcome of a take-back-commodity request to an optional BaseCallback. Server
 * failures keep their code and message, and a non-null payload signals success.
 */
package com.hy.trading

import com.hy.trading.base.network.bean.ResponseBean
import com.hy.trading.callback.BaseCallback
import sh.sh.sh.sh.sh.RequestHelper
import sh.sh.sh.xq.TakeBackCommodityRequest

internal class TakeBackCommodityCallback(private val baseCallback: BaseCallback?, private val request: TakeBackCommodityRequest) : RequestHelper.Callback<ResponseBean<Any?>?>() {
    override fun onRequestDefeat(data: ResponseBean<*>) {
        baseCallback?.onError(data.code, data.msg)
    }

    override fun onRequestSuccess(data: ResponseBean<Any?>?) {
        // A null body and a null payload are handled the same way, as error -100 with a fixed
        // message.
        if (data?.data == null) {
            baseCallback?.onError(-100, "接口数据错误，请稍后重试")
            return
        }

        if (data.data != null) {
            // Success hands over request.result, not the response data.
            baseCallback?.onSuccess(request.result)
        }
    }
}
