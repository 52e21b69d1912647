/*
 * Reports the SMS-send response for phone login to a SendSmsCallback, not a BaseCallback. Failures
 * forward the server's code and message, and the payload is typed as a nullable Boolean.
 */
package com.hy.trading

import com.hy.trading.base.network.bean.ResponseBean
import com.hy.trading.callback.SendSmsCallback
import sh.sh.sh.sh.sh.RequestHelper
import sh.sh.sh.xq.SendSmsRequest

internal class SendSmsForPhoneLoginCallback(private val sendSmsCallback: SendSmsCallback?, private val request: SendSmsRequest) : RequestHelper.Callback<ResponseBean<Boolean?>?>() {
    override fun onRequestDefeat(data: ResponseBean<*>) {
        sendSmsCallback?.onError(data.code,data.msg)
    }

    override fun onRequestSuccess(data: ResponseBean<Boolean?>?) {
        // Only a null Boolean is an error (-100); a false payload still leads to onSuccess.
        if (data?.data == null) {
            sendSmsCallback?.onError(-100, "接口数据错误，请稍后重试")
            return
        }

        if (data.data != null) {
            // The caller receives request.result, not the Boolean.
            sendSmsCallback?.onSuccess(request.result)
        }
    }
}
