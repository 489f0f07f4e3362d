/*
 * Holds the single shared WebSocket client and the calls used around it: starting and stopping
 * WebSocketService, starting its heartbeat, opening the client and sending requests. The client
 * lives in the companion, so WebSocketService and this class read and replace the same field.
 * closeWebSocketClient nulls it so that connection or the heartbeat can build a new one.
 */
package com.branevia.ipnewprotocol.channels.websocket

import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.branevia.ipnewprotocol.R
import com.branevia.ipnewprotocol.application.IPBroadcastApplication
import com.branevia.ipnewprotocol.cache.AppDataCache
import com.branevia.ipnewprotocol.event.ConnectionStatusEvent
import com.branevia.ipnewprotocol.utils.ToastUtil

import org.greenrobot.eventbus.EventBus
import org.java_websocket.client.WebSocketClient
import org.json.JSONObject

import ren.solid.skinloader.application.SkinBaseApplication

class WebSocketTool private constructor() {

    private val context: Context = IPBroadcastApplication.getContext()

    companion object {

        val instance: WebSocketTool by lazy {
            WebSocketTool()
        }

        //全局的websocket对象
        var mWebSocketClient: WebSocketClient? = null

        lateinit var MsgID: String

        private val gsonPrint: Gson by lazy { GsonBuilder().setPrettyPrinting().create() }

        // Wraps param in an envelope with a fixed company, the actioncode, the cached token and
        // empty result fields, then sends it as text. Synchronized on the companion, so concurrent
        // callers send one at a time. An open client sends. An existing but closed one shows a
        // toast and posts ConnectionStatusEvent(1, false). A null client drops the request without
        // notice.
        @Synchronized
        fun requestBody(param: JSONObject, actionCode: String) {
            val jsonObject = JSONObject()
            jsonObject.put("company", "BL")
            jsonObject.put("actioncode", actionCode)
            jsonObject.put("token", AppDataCache.getInstance().getString("Token"))
            jsonObject.put("data", param)
            jsonObject.put("result", 0)
            jsonObject.put("return_message", "")
            val client = mWebSocketClient
            if (client != null) {
                if (client.isOpen) {
                    client.send(jsonObject.toString())
                    Log.i("请求数据", "=====actionCode:" + actionCode + "=======" + jsonObject)
                }else{
                    ToastUtil.show(SkinBaseApplication.context,R.string.login_failed_connect_to_server)
                    EventBus.getDefault().post(ConnectionStatusEvent(1,false))
                }
            }
        }

        //开启心跳
        fun startWebSocketHeartbeat() {
            WebSocketService.startHeartbeat()
        }

        //开启服务
        fun startWebSocketService() {
            val intent = Intent(SkinBaseApplication.context, WebSocketService::class.java)
            SkinBaseApplication.context.startService(intent)
        }

        //关闭服务
        fun closeWebSocketService() {
            val intent = Intent(SkinBaseApplication.context, WebSocketService::class.java)
            SkinBaseApplication.context.stopService(intent)

        }

        //关闭连接
        fun closeWebSocketClient() {
            if (mWebSocketClient != null) {
                mWebSocketClient?.close()
                mWebSocketClient = null
            }
        }
    }


    //链接WebSocket
    fun connection(url: String, data: Map<String, String>?, time: Int) {
        // Only builds a client when none exists, so calling this while connected or connecting
        // does nothing; time goes to MyWebSocketClient unchanged.
        if (mWebSocketClient == null) {
            mWebSocketClient = MyWebSocketClient(url, data, time)
            mWebSocketClient?.connect()
        }
    }
}
