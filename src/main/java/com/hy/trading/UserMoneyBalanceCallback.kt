package com.hy.trading

import com.hy.trading.base.network.bean.ResponseBean
import com.hy.trading.callback.BaseCallback

import sh.sh.sh.sh.sh.RequestHelper
import sh.sh.sh.xq.UserMoneyBalanceRequest

internal class UserMoneyBalanceCallback(val baseCallback: BaseCallback?, val  request: UserMoneyBalanceRequest) : RequestHelper.Callback<ResponseBean<Any?>>(){
    override fun onRequestDefeat(data: ResponseBean<*>) {
        baseCallback?.onError(data.code, data.msg)
    }

    /**
     * On success the caller gets request.result, not the response data; the data only has to be
     * non-null.
     */
    override fun onRequestSuccess(data: ResponseBean<Any?>?) {
        if (data != null && data.data != null) {
            data.data?.let {
                baseCallback?.onSuccess(request.result)
            }
            return
        }
        baseCallback?.onError(-100, "接口数据错误，请稍后重试")
    }

}
