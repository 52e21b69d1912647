/*
 * Relays the outcome of an on-shelf request to an optional BaseCallback: failures pass on the
 * server's code and message, and a non-null payload triggers onSuccess. If baseCallback is null,
 * every outcome is dropped.
 */
package com.hy.trading

import com.hy.trading.base.network.bean.ResponseBean
import com.hy.trading.callback.BaseCallback
import sh.sh.sh.sh.sh.RequestHelper
import sh.sh.sh.xq.OnShelfRequest

internal class OnShelfCallback(private val baseCallback: BaseCallback?, private val request: OnShelfRequest) : RequestHelper.Callback<ResponseBean<Any?>?>() {
    override fun onRequestDefeat(data: ResponseBean<*>) {
        baseCallback?.onError(data.code, data.msg)
    }

    override fun onRequestSuccess(data: ResponseBean<Any?>?) {
        if (data?.data == null) {
            baseCallback?.onError(-100, "接口数据错误，请稍后重试")
            return
        }

        if (data.data != null) {
            // The result comes from the request object, not from the response payload.
            baseCallback?.onSuccess(request.result)
        }
    }
}
