/*
 * Handles the sale-currency-list response, whose payload is typed as a nullable ArrayList, and
 * reports it to BaseCallback. Failures forward the server's code and message.
 */
package com.hy.trading

import com.hy.trading.base.network.bean.ResponseBean
import com.hy.trading.callback.BaseCallback
import java.util.ArrayList
import sh.sh.sh.sh.sh.RequestHelper
import sh.sh.sh.xq.SaleCurrencyListRequest

internal class SaleCurrencyListCallback(private val baseCallback: BaseCallback?, private val request: SaleCurrencyListRequest) : RequestHelper.Callback<ResponseBean<ArrayList<Any?>?>?>() {
    override fun onRequestDefeat(data: ResponseBean<*>) {
        baseCallback?.onError(data.code, data.msg)
    }

    override fun onRequestSuccess(data: ResponseBean<ArrayList<Any?>?>?) {
        // Only a null list is rejected, with error -100; an empty but non-null list still counts
        // as success.
        if (data?.data == null) {
            baseCallback?.onError(-100, "接口数据错误，请稍后重试")
            return
        }

        if (data.data != null) {
            // The list itself is not passed on; the caller gets request.result.
            baseCallback?.onSuccess(request.result)
        }
    }
}
