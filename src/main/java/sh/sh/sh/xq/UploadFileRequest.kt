/*
 * Performs the PUT step of an upload. url and callback must be set before upload, which reads the
 * whole file into memory, sends it and reports only the HTTP status.
 */
package sh.sh.sh.xq

import com.hy.trading.base.network.bean.ResponseBean
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import sh.sh.sh.sh.sh.RequestHelper

/** The file upload: PUTs a file's bytes to [url], the address that the back end gave. */
class UploadFileRequest {
    /**
     * If this is left empty, the URL constructor throws inside upload's try, so the callback hears
     * code -1.
     */
    var url: String = ""
    lateinit var callback: RequestHelper.Callback<ResponseBean<Any?>>

    fun upload(file: File) {
        val answer = try {
            val bytes = file.readBytes()
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "PUT"
            connection.doOutput = true
            connection.outputStream.use { it.write(bytes) }
            ResponseBean<Any?>(connection.responseCode, connection.responseMessage)
        } catch (e: Exception) {
            callback.onRequestDefeat(ResponseBean<Any>(-1, e.message))
            return
        }
        // Any 2xx status succeeds, such as 201. The bean carries the status code and reason
        // phrase, with no data.
        if (answer.code in 200..299) callback.onRequestSuccess(answer) else callback.onRequestDefeat(answer)
    }
}
