/*
 * Keeps one WebSocket connection to the cached host alive from a foreground service. Starting the
 * service connects through WebSocketTool and shows an ongoing notification. The heartbeat is a
 * separate step, started through startHeartbeat, that every 3 seconds pings an open client,
 * reconnects a closed one, or builds a new one when the shared client is null. onDestroy closes
 * the client, removes the notification and shuts the executor down.
 */
package com.branevia.ipnewprotocol.channels.websocket

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat

import com.branevia.ipnewprotocol.R
import com.branevia.ipnewprotocol.activity.MainActivity
import com.branevia.ipnewprotocol.cache.AppDataCache
import com.branevia.ipnewprotocol.event.ConnectionStatusEvent

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus
import org.java_websocket.client.WebSocketClient

class WebSocketService : Service() {

    companion object {
        /**
         * Set once by startHeartbeat and cleared in onDestroy; while it is non-null, further
         * startHeartbeat calls schedule nothing.
         */
        private var mScheduledExecutorService: ScheduledExecutorService? = null

        //超时时间
        private var time = 2 * 4000

        // 全部心跳时间
        private var allHeartbeatTime = 3 * 5000L

        //发送心跳的间隔(秒)
        private var heartbeatTime = 3L

        //发送对应的心跳
        private var heartbeatRunnable = Runnable {
            Log.i("jfiojesifeo447744s", "======")
            // Closing on a stale pong leaves the shared field null, so recovery on the following
            // tick comes through this branch.
            if (WebSocketTool.mWebSocketClient == null) {
                startWebSocketRunnable.run()
                Log.i("MyWebSocketClient", "重新连接11")
            } else {
                val client = WebSocketTool.mWebSocketClient
                try {
                    // The staleness check only runs after a ping on an open client; a client that
                    // exists but is not open is reconnected in place instead.
                    if (client != null && client.isOpen) {
                        Log.e("==MyWebSocketClient", "发送ping帧消息")
                        client.sendPing()
                        testingHeartbeatTime()
                    } else {
                        Log.i("MyWebSocketClient", "重新连接22")
                        client?.reconnect()
                    }
                } catch (e: Exception) {
                    Log.e("MyWebSocketClient", "heartbeat error", e)
                }
            }

        }

        //开启服务链接webSocket对应的事件.
        private var startWebSocketRunnable = Runnable {
            WebSocketTool.instance.connection("ws://" + AppDataCache.getInstance().getString("hostIp") + "/", null, time)
        }

        //开启websocket心跳对应的事件.
        fun startHeartbeat() {
            if (mScheduledExecutorService == null) {
                mScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
                // First run after 3 seconds, then 3 seconds between the end of one run and the
                // start of the next, all on one background thread.
                mScheduledExecutorService?.scheduleWithFixedDelay(heartbeatRunnable, 3L, heartbeatTime, TimeUnit.SECONDS)
            }
        }

        //测试超时时间
        private fun testingHeartbeatTime(): Boolean {
            // A value of zero or less skips the check. Example: last pong at 10,000 ms and now
            // 25,000 ms gives 15,000, which reaches allHeartbeatTime, so the channel is closed; at
            // 24,999 ms it stays open. The heartbeat never reads the result.
            val pongBackHeartbeatTime = MyWebSocketClient.pongBackHeartbeatTime
            if (pongBackHeartbeatTime > 0) {
                val currentTime = System.currentTimeMillis()
                if ((currentTime - pongBackHeartbeatTime) >= allHeartbeatTime) {
                    MyWebSocketClient.connectionSuccessStatus = 1
                    EventBus.getDefault().post(ConnectionStatusEvent(1, true))
                    WebSocketTool.closeWebSocketClient()
                    Log.e("MyWebSocketClient", "==主动关闭通道")
                    return true
                }
            }
            return false
        }
    }

    private lateinit var notification: Notification
    private lateinit var rv: RemoteViews
    private lateinit var notificationManager: NotificationManager

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    //显示通知
    private fun showNotification() {
        val channelId = "channel_0"
        val channelName = "ip"
        val notificationBuilder: NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(channelId, channelName, importance)
            notificationManager.createNotificationChannel(channel)
            notificationBuilder = NotificationCompat.Builder(this, channelId)
        } else {
            notificationBuilder = NotificationCompat.Builder(this, channelId)
        }

        // The view is created once and reused, so repeated start commands post the same view.
        if (!::rv.isInitialized) {
            rv = RemoteViews(packageName, R.layout.layout_ip_notification)
        }

        if (!::notification.isInitialized) {
            notification = Notification()
        }
        if (!::notificationManager.isInitialized) {
            notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }


        notificationBuilder
                .setContent(rv)
                .setOngoing(true)
                .setSmallIcon(R.mipmap.icon_logo)
        notification = notificationBuilder.build()
        val intent = Intent(this, MainActivity::class.java)
        val pi = PendingIntent.getActivity(this, 0, intent, 0)
        rv.setOnClickPendingIntent(R.id.notice, pi)
        // Both calls use id 73, the same id onDestroy cancels.
        startForeground(73, notification)
        notificationManager.notify(73, notification)
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Runs on every start command; a repeat start does not open a second client.
        startWebSocketRunnable.run()
        showNotification()
        // If the process is killed, the system restarts the service and redelivers the intent,
        // which reconnects and reposts the notification.
        return START_REDELIVER_INTENT
    }





    //终止
    override fun onDestroy() {
        super.onDestroy()
        Log.e("==onDestroy==", "==webSocket服务器关闭")
        // Marked disconnected before the close, so the client's own close is not reported as a
        // lost connection.
        MyWebSocketClient.connectionSuccessStatus = 1
        WebSocketTool.closeWebSocketClient()

        stopForeground(true)
        //释放Notification
        if (::rv.isInitialized) {
            stopForeground(true)
            // Only reached when rv exists, that is, after showNotification has run at least once.
            notificationManager.cancel(73)
        }

        //停止发送心跳
        mScheduledExecutorService?.shutdownNow()
        // Nulling it lets a later startHeartbeat create and schedule a fresh executor.
        mScheduledExecutorService = null
    }

    override fun onUnbind(intent: Intent?): Boolean {
        return super.onUnbind(intent)

    }

}
