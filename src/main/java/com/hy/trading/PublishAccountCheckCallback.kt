/*
 * Reports the publish-account-check request's outcome through BaseCallback. A server failure keeps
 * its own code and message, and a null payload is turned into error -100.
 */
package com.hy.trading

import com.hy.trading.base.network.bean.ResponseBean
import com.hy.trading.callback.BaseCallback
import sh.sh.sh.sh.sh.RequestHelper
import sh.sh.sh.xq.PublishAccountCheckRequest

internal class PublishAccountCheckCallback(private val baseCallback: BaseCallback?, private val request: PublishAccountCheckRequest) : RequestHelper.Callback<ResponseBean<Any?>?>() {
    override fun onRequestDefeat(data: ResponseBean<*>) {
        baseCallback?.onError(data.code, data.msg)
    }

    override fun onRequestSuccess(data: ResponseBean<Any?>?) {
        // The early return makes sure that at most one of onError and onSuccess fires per
        // response.
        if (data?.data == null) {
            baseCallback?.onError(-100, "接口数据错误，请稍后重试")
            return
        }

        if (data.data != null) {
            // The caller receives request.result; the response payload is only tested for null.
            baseCallback?.onSuccess(request.result)
        }
    }
}
