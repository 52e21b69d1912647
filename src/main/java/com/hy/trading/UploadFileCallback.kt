package com.hy.trading

import com.hy.trading.base.network.bean.ResponseBean
import com.hy.trading.callback.BaseCallback

import java.io.File

import org.json.JSONObject

import sh.sh.sh.sh.sh.RequestHelper
import sh.sh.sh.xq.UploadFileRequest

internal class UploadFileCallback(val baseCallback: BaseCallback?, val file: File) :
    RequestHelper.Callback<ResponseBean<String>>(){

    override fun onRequestDefeat(data: ResponseBean<*>) {
        baseCallback?.onError(data.code, data.msg)
    }

    /**
     * The string returned here becomes request.url of a second request that sends the file;
     * baseCallback hears only that second request's outcome.
     */
    override fun onRequestSuccess(data: ResponseBean<String>?) {
        if (data!=null && data.data!=null){
            data.data?.let {
                val request = UploadFileRequest()
                request.url = it

                request.callback = object : RequestHelper.Callback<ResponseBean<Any?>>() {
                    override fun onRequestDefeat(data: ResponseBean<*>) {
                        baseCallback?.onError(data.code, data.msg)
                    }

                    override fun onRequestSuccess(data: ResponseBean<Any?>?) {
                        //上传文件没有data，成功就返回
                        val index = request.url.indexOf("?")
                        // Everything from the first "?" on, if there is one, is dropped before the
                        // path is taken, e.g. "a/b.png?x=1" gives "a/b.png".
                        val url = if (index < 0) request.url else request.url.substring(0, index)
                        val path = TradingSDKManager.extractPathFromUrl(url)!!
                        // The caller gets a JSON string of the form
                        // {"code":200,"data":path,"msg":""}.
                        val jsonObject = JSONObject()
                        jsonObject.put("code", 200)
                        jsonObject.put("data", path)
                        jsonObject.put("msg", "")
                        baseCallback?.onSuccess(jsonObject.toString())
                    }
                }
                request.upload(file)
            }
            return
        }
        // A null response and a null data field both end here with code -100.
        baseCallback?.onError(-100, "接口数据错误，请稍后重试")
    }

}
