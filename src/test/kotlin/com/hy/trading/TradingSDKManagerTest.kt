/*
 * Checks the SDK end to end against a back end started once per class on a free port. Each test
 * points TradingSDKManager.baseUrl at it, calls public methods and inspects outcomes recorded as
 * strings. Because send is synchronous, outcomes can be asserted right after each call. Direct
 * calls to the callbacks cover null data, which the back end never sends.
 */
package com.hy.trading

import com.hy.trading.base.network.bean.ResponseBean
import com.hy.trading.callback.SendSmsCallback
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.ServerSocket
import java.nio.file.Files
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import sh.sh.sh.xq.OnShelfRequest
import sh.sh.sh.xq.UserMoneyBalanceRequest
import stubs.startTradingBackEnd

class TradingSDKManagerTest {
    /** Records each outcome as "success <result>" or "error <code> <msg>". */
    private class Recorder : SendSmsCallback {
        val outcomes = mutableListOf<String>()

        override fun onSuccess(result: String?) {
            outcomes += "success $result"
        }

        override fun onError(code: Int, msg: String?) {
            outcomes += "error $code $msg"
        }

        /**
         * Passes only with exactly one outcome: a success whose text parses to code 200, an empty
         * msg and the given data. similar compares JSON by content, so key order does not matter.
         */
        fun assertSuccess(data: Any) {
            assertEquals(outcomes.toString(), 1, outcomes.size)
            val answer = JSONObject(outcomes[0].removePrefix("success "))
            assertTrue(outcomes[0], answer.similar(JSONObject().put("code", 200).put("msg", "").put("data", data)))
        }
    }

    companion object {
        private val uploads = Files.createTempDirectory("uploads")
        private lateinit var server: HttpServer
        private lateinit var backEndUrl: String

        @BeforeClass @JvmStatic
        fun startBackEnd() {
            // Port 0 lets the system pick a free port, and backEndUrl is built from the port
            // actually bound. It ends in a slash because request paths are appended straight to
            // it.
            server = startTradingBackEnd(0, uploads)
            backEndUrl = "http://127.0.0.1:${server.address.port}/"
        }

        @AfterClass @JvmStatic
        fun stopBackEnd() = server.stop(0)
    }

    private val params = """{"roleId":"1001","price":"9.9"}"""
    private val recorder = Recorder()

    @Before
    fun pointAtBackEnd() {
        // baseUrl is global, and errorsReachOnError leaves it pointing at a closed port, so each
        // test sets it back first.
        TradingSDKManager.baseUrl = backEndUrl
    }

    @Test
    fun eachCallGetsTheBackEndsAnswer() {
        // Each value is the data that call's answer must carry. Most calls expect the params
        // echoed as an object; saleCurrencyList expects them wrapped in an array, and the two SMS
        // calls expect true.
        val calls = mapOf<(String, SendSmsCallback) -> Unit, Any>(
            TradingSDKManager::onShelf to JSONObject(params),
            TradingSDKManager::onShelfTimeLimit to JSONObject(params),
            TradingSDKManager::orderStatus to JSONObject(params),
            TradingSDKManager::payOrder to JSONObject(params),
            TradingSDKManager::placeOrder to JSONObject(params),
            TradingSDKManager::publishAccountCheck to JSONObject(params),
            TradingSDKManager::roleInfo to JSONObject(params),
            TradingSDKManager::saleCurrencyList to JSONArray().put(JSONObject(params)),
            TradingSDKManager::sellConfig to JSONObject(params),
            TradingSDKManager::sendSmsForPhoneLogin to true,
            TradingSDKManager::sendSmsForVerifyCode to true,
            TradingSDKManager::serverPage to JSONObject(params),
            TradingSDKManager::takeBackCommodity to JSONObject(params),
            TradingSDKManager::takeBackRole to JSONObject(params),
            TradingSDKManager::targetMineCommodity to JSONObject(params),
            TradingSDKManager::userMoneyBalance to JSONObject(params),
            TradingSDKManager::verifyCodeOpenConsignmentSwitch to JSONObject(params),
        )
        for ((call, data) in calls) {
            val callback = Recorder()
            call(params, callback)
            callback.assertSuccess(data)
        }
    }

    @Test
    fun uploadFileSendsTheBytesAndAnswersWithTheirPath() {
        val file = File.createTempFile("avatar", ".png").apply { writeText("png bytes") }
        TradingSDKManager.uploadFile(file.path, recorder)
        // The address the back end hands out carries a query, yet only files/<name> is expected,
        // so the query must be dropped before onSuccess.
        recorder.assertSuccess("files/${file.name}")
        assertEquals("png bytes", uploads.resolve(file.name).toFile().readText())
        val noQuery = Recorder()
        UploadFileCallback(noQuery, file)
            .onRequestSuccess(ResponseBean(200, "", "${backEndUrl}files/${file.name}"))
        noQuery.assertSuccess("files/${file.name}")
    }

    @Test
    fun errorsReachOnError() {
        // Three failures land on one recorder, in order: an empty roleId answered with code 400, a
        // file that does not exist, and a port with nothing listening.
        TradingSDKManager.onShelf("""{"roleId":""}""", recorder)
        TradingSDKManager.uploadFile("/no/such/file.png", recorder)
        // The socket is closed when use ends, so normally nothing listens on its port by the time
        // userMoneyBalance connects.
        ServerSocket(0).use { TradingSDKManager.baseUrl = "http://127.0.0.1:${it.localPort}/" }
        TradingSDKManager.userMoneyBalance(params, recorder)
        assertEquals(3, recorder.outcomes.size)
        assertEquals("error 400 roleId is empty", recorder.outcomes[0])
        assertTrue(recorder.outcomes.toString(), recorder.outcomes.drop(1).all { it.startsWith("error -1 ") })
    }

    @Test
    fun nullDataIsADataError() {
        // Null data in a 200 answer is fed straight to each callback. All three must turn it into
        // onError with -100 and the same fixed message.
        OnShelfCallback(recorder, OnShelfRequest(params)).onRequestSuccess(ResponseBean(200, "", null))
        UserMoneyBalanceCallback(recorder, UserMoneyBalanceRequest(params)).onRequestSuccess(ResponseBean(200, "", null))
        UploadFileCallback(recorder, File("")).onRequestSuccess(ResponseBean(200, "", null))
        assertEquals(List(3) { "error -100 接口数据错误，请稍后重试" }, recorder.outcomes)
    }

    @Test
    fun extractPathFromUrlNeedsAUrl() {
        // Host and port are dropped along with the leading slash.
        assertEquals("files/a.png", TradingSDKManager.extractPathFromUrl("http://h:1/files/a.png"))
        assertNull(TradingSDKManager.extractPathFromUrl("no url"))
    }
}
