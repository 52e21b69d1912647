/*
 * Forwards the role-info response to an optional BaseCallback. Defeats pass the server's code and
 * message through, and a non-null payload yields the request's result.
 */
package com.hy.trading

import com.hy.trading.base.network.bean.ResponseBean
import com.hy.trading.callback.BaseCallback
import sh.sh.sh.sh.sh.RequestHelper
import sh.sh.sh.xq.RoleInfoRequest

internal class RoleInfoCallback(private val baseCallback: BaseCallback?, private val request: RoleInfoRequest) : RequestHelper.Callback<ResponseBean<Any?>?>() {
    override fun onRequestDefeat(data: ResponseBean<*>) {
        baseCallback?.onError(data.code, data.msg)
    }

    override fun onRequestSuccess(data: ResponseBean<Any?>?) {
        // A missing body or payload is reported as error -100 with a fixed message, then handling
        // ends.
        if (data?.data == null) {
            baseCallback?.onError(-100, "接口数据错误，请稍后重试")
            return
        }

        if (data.data != null) {
            // This uses request.result rather than the payload just checked.
            baseCallback?.onSuccess(request.result)
        }
    }
}
