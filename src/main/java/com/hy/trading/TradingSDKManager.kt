/*
 * Exposes every trading call as a method on one singleton. Each method builds a request object
 * that fixes the endpoint path, wraps the caller's callback together with that request, and sends
 * it on the calling thread, so the callback has run by the time the method returns. Every send
 * reads baseUrl at that moment, so setting it changes all later calls. uploadFile is the only call
 * that uses RequestHelper directly instead of a request subclass.
 */
package com.hy.trading

import com.hy.trading.callback.BaseCallback
import com.hy.trading.callback.SendSmsCallback
import java.io.File
import java.net.MalformedURLException
import java.net.URL
import org.json.JSONObject
import sh.sh.sh.sh.sh.RequestHelper
import sh.sh.sh.xq.*

/**
 * The SDK's public calls. Each sends its params (a JSON object, as text) to the trading back end;
 * the callback gets the back end's raw answer through onSuccess, or onError.
 */
object TradingSDKManager {
    /** The trading back end's base URL; by default the stand-in back end of stubs/. */
    var baseUrl = "http://127.0.0.1:8089/"

    // The request is passed to its callback as well as sent, so the callback can reach the
    // request's result, which holds the raw answer text that send keeps.
    fun onShelf(params: String, callback: BaseCallback?) = OnShelfRequest(params).let { it.send(OnShelfCallback(callback, it)) }

    fun onShelfTimeLimit(params: String, callback: BaseCallback?) = OnShelfTimeLimitRequest(params).let { it.send(OnShelfTimeLimitCallback(callback, it)) }

    fun orderStatus(params: String, callback: BaseCallback?) = OrderStatusRequest(params).let { it.send(OrderStatusCallback(callback, it)) }

    fun payOrder(params: String, callback: BaseCallback?) = PayOrderRequest(params).let { it.send(PayOrderCallback(callback, it)) }

    fun placeOrder(params: String, callback: BaseCallback?) = PlaceOrderRequest(params).let { it.send(PlaceOrderCallback(callback, it)) }

    fun publishAccountCheck(params: String, callback: BaseCallback?) = PublishAccountCheckRequest(params).let { it.send(PublishAccountCheckCallback(callback, it)) }

    fun roleInfo(params: String, callback: BaseCallback?) = RoleInfoRequest(params).let { it.send(RoleInfoCallback(callback, it)) }

    fun saleCurrencyList(params: String, callback: BaseCallback?) = SaleCurrencyListRequest(params).let { it.send(SaleCurrencyListCallback(callback, it)) }

    fun sellConfig(params: String, callback: BaseCallback?) = SellConfigRequest(params).let { it.send(SellConfigCallback(callback, it)) }

    // Both SMS calls share SendSmsRequest and differ only in the path string given here, which is
    // the endpoint name.
    fun sendSmsForPhoneLogin(params: String, callback: SendSmsCallback?) = SendSmsRequest("sendSmsForPhoneLogin", params).let { it.send(SendSmsForPhoneLoginCallback(callback, it)) }

    fun sendSmsForVerifyCode(params: String, callback: SendSmsCallback?) = SendSmsRequest("sendSmsForVerifyCode", params).let { it.send(SendSmsForVerifyCodeCallback(callback, it)) }

    fun serverPage(params: String, callback: BaseCallback?) = ServerPageRequest(params).let { it.send(ServerPageCallback(callback, it)) }

    fun takeBackCommodity(params: String, callback: BaseCallback?) = TakeBackCommodityRequest(params).let { it.send(TakeBackCommodityCallback(callback, it)) }

    fun takeBackRole(params: String, callback: BaseCallback?) = TakeBackRoleRequest(params).let { it.send(TakeBackRoleCallback(callback, it)) }

    fun targetMineCommodity(params: String, callback: BaseCallback?) = TargetMineCommodityRequest(params).let { it.send(TargetMineCommodityCallback(callback, it)) }

    fun userMoneyBalance(params: String, callback: BaseCallback?) = UserMoneyBalanceRequest(params).let { it.send(UserMoneyBalanceCallback(callback, it)) }

    fun verifyCodeOpenConsignmentSwitch(params: String, callback: BaseCallback?) = VerifyCodeOpenConsignmentSwitchRequest(params).let { it.send(VerifyCodeOpenConsignmentSwitchCallback(callback, it)) }

    /** Asks the back end for an address to upload to, then uploads the file there. */
    fun uploadFile(filePath: String, callback: BaseCallback?) {
        // The file is not opened here and only its name is sent. A path to no file still gets this
        // far; for example, /no/such/file.png asks for an address for file.png.
        val file = File(filePath)
        // The file itself goes to UploadFileCallback, not into the request, whose params carry
        // only the name.
        RequestHelper("uploadAddress", JSONObject().put("fileName", file.name).toString()).send(UploadFileCallback(callback, file))
    }

    /** The path of [url] after its host, without the leading "/"; null when the text is no URL. */
    fun extractPathFromUrl(url: String): String? = try {
        // URL.path leaves out host, port and query, so a URL ending in /files/a.png?expires=600
        // gives files/a.png, and a URL with no path gives an empty string. Text with no protocol,
        // such as "no url", throws MalformedURLException.
        URL(url).path.removePrefix("/")
    } catch (e: MalformedURLException) {
        null
    }
}
