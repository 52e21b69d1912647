/*
 * Forwards the SMS-send response for a verification code to an optional SendSmsCallback. The
 * server's code and message go to onError, and a non-null Boolean payload leads to onSuccess.
 */
package com.hy.trading

import com.hy.trading.base.network.bean.ResponseBean
import com.hy.trading.callback.SendSmsCallback
import sh.sh.sh.sh.sh.RequestHelper
import sh.sh.sh.xq.SendSmsRequest

internal class SendSmsForVerifyCodeCallback(private val sendSmsCallback: SendSmsCallback?, private val request: SendSmsRequest) : RequestHelper.Callback<ResponseBean<Boolean?>?>() {
    override fun onRequestDefeat(data: ResponseBean<*>) {
        sendSmsCallback?.onError(data.code, data.msg)
    }

    override fun onRequestSuccess(data: ResponseBean<Boolean?>?) {
        // Because only null is rejected with -100, true and false payloads are both treated as
        // success.
        if (data?.data == null) {
            sendSmsCallback?.onError(-100, "接口数据错误，请稍后重试")
            return
        }

        if (data.data != null) {
            // The value passed is taken from the request.
            sendSmsCallback?.onSuccess(request.result)
        }
    }
}
