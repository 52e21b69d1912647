/*
 * Relays the take-back-role response to BaseCallback. A failure passes the server's code and
 * message through, and a successful call needs a non-null payload before onSuccess fires.
 */
package com.hy.trading

import com.hy.trading.base.network.bean.ResponseBean
import com.hy.trading.callback.BaseCallback
import sh.sh.sh.sh.sh.RequestHelper
import sh.sh.sh.xq.TakeBackRoleRequest

internal class TakeBackRoleCallback(private val baseCallback: BaseCallback?, private val request: TakeBackRoleRequest) : RequestHelper.Callback<ResponseBean<Any?>?>() {
    override fun onRequestDefeat(data: ResponseBean<*>) {
        baseCallback?.onError(data.code, data.msg)
    }

    override fun onRequestSuccess(data: ResponseBean<Any?>?) {
        // A missing payload is reported as -100, and the return stops a second callback from
        // firing.
        if (data?.data == null) {
            baseCallback?.onError(-100, "接口数据错误，请稍后重试")
            return
        }

        if (data.data != null) {
            // The value given to the caller comes from the request, not from the response.
            baseCallback?.onSuccess(request.result)
        }
    }
}
