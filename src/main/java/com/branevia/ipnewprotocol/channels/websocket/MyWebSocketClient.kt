/*
 * Wraps the Java-WebSocket client (RFC 6455 draft) and turns its callbacks into shared connection
 * state and EventBus posts. On open it starts the heartbeat through WebSocketTool, sets the status
 * to 0 and posts a ConnectionStatusEvent, then sends the stored token again if one is cached. Each
 * text frame goes to WebSocketResponse.responseDistribute. Close and error set the status to 1 and
 * post a ConnectionStatusEvent. The companion fields are shared by every instance, so callbacks
 * from an old client can change them.
 */
package com.branevia.ipnewprotocol.channels.websocket

import android.util.Log
import com.branevia.ipnewprotocol.cache.AppDataCache
import com.branevia.ipnewprotocol.event.ConnectionStatusEvent
import com.branevia.ipnewprotocol.utils.StringUtil
import java.net.URI
import org.greenrobot.eventbus.EventBus
import org.java_websocket.WebSocket
import org.java_websocket.WebSocketListener
import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft_6455
import org.java_websocket.framing.Framedata
import org.java_websocket.handshake.ServerHandshake

/**
 * URI(serverUri) throws URISyntaxException on a malformed address before any connection is tried.
 */
class MyWebSocketClient(serverUri: String, httpHeaders: Map<String, String>?, connectTimeout: Int) : WebSocketClient(URI(serverUri), Draft_6455(), httpHeaders, connectTimeout), WebSocketListener {
    override fun onOpen(handshakedata: ServerHandshake?) {
        Log.e("MyWebSocketClient", "==连接成功==")
        WebSocketTool.startWebSocketHeartbeat()
        // The status is set before the post so that the event carries 0.
        connectionSuccessStatus = 0
        EventBus.getDefault().post(ConnectionStatusEvent(connectionSuccessStatus, false))
        //重新连接发送token
        if (!StringUtil.isEmpty(AppDataCache.getInstance().getString("Token"))) {
            // The token is sent again only when the cache holds a non-empty "Token", so a
            // connection made before login sends nothing.
            WebSocketRequest.getInstance().reSetTokenToService()
        }
    }

    override fun onClose(code: Int, reason: String?, remote: Boolean) {
        super.onClosing(code, reason, remote)
        Log.e("MyWebSocketClient", "==关闭===$code=====$reason====$remote")
        // Clears the last pong time, so no time from the closed connection remains.
        pongBackHeartbeatTime = 0
        // A close of the connected channel in use, refusal, connect timeout or code -1 post an
        // event here, and connectionSuccessStatus is set to 1 (disconnected) first. The app marks
        // the channel disconnected before it closes a client itself, and an old client's late close
        // says nothing of the one now in use.
        if ((connectionSuccessStatus == 0 && WebSocketTool.mWebSocketClient === this) || reason.equals("Connection refused") || reason.equals("connect timed out") || code == -1) {
            connectionSuccessStatus = 1
            EventBus.getDefault().post(ConnectionStatusEvent(connectionSuccessStatus, false))
        }

    }

    override fun onMessage(message: String) {
        // Any message whose text contains remote_task_progress_info anywhere is left out of the
        // log but is still dispatched.
        if (!message.contains("remote_task_progress_info"))
            Log.i("message", "======： $message")
        WebSocketResponse.responseDistribute(message)
    }

    override fun onError(ex: Exception) {
        ex.printStackTrace()
        // An error posts at most once while the status is 0. An onClose that follows posts again
        // only on refusal, timeout or code -1.
        if (connectionSuccessStatus == 0) {
            connectionSuccessStatus = 1
            ex.printStackTrace()
            Log.e("MyWebSocketClient", "==通道关闭===${Unit}")
            EventBus.getDefault().post(ConnectionStatusEvent(connectionSuccessStatus, false))
        }
    }

    override fun onWebsocketPong(conn: WebSocket?, f: Framedata?) {
        super.onWebsocketPong(conn, f)
        Log.e("==MyWebSocketClient", "收到Pong")
        // Stores the wall-clock time of the latest pong, in milliseconds since the epoch.
        pongBackHeartbeatTime = System.currentTimeMillis()
    }

    override fun onWebsocketPing(conn: WebSocket?, f: Framedata?) {
        super.onWebsocketPing(conn, f)
        Log.e("==MyWebSocketClient", "收到Ping")
    }

    companion object {
        //连接状态：0 已连接，1 未连接
        var connectionSuccessStatus = 1
        /**
         * Holds 0 until the first pong and again after each close.
         */
        var pongBackHeartbeatTime = 0L
    }
}
