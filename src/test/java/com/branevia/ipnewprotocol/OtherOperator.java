package com.branevia.ipnewprotocol;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import standin.server.BroadcastServerStandIn;

/** Another operator's console on the same server: a plain WebSocket client that logs in and sends requests. */
public class OtherOperator implements AutoCloseable {
    private final BlockingQueue<JsonObject> replies = new LinkedBlockingQueue<>();
    private final List<String> received = new CopyOnWriteArrayList<>();
    private final WebSocketClient client;
    private String token = "";

    public OtherOperator(String account, String password) throws Exception {
        this(account, password, false);
    }

    /** Logs in; with force, takes the account over from a phone that is logged in with it. */
    public OtherOperator(String account, String password, boolean force) throws Exception {
        client = new WebSocketClient(new URI("ws://127.0.0.1:" + BroadcastServerStandIn.WS_PORT + "/")) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
                received.add(message);
                replies.add(JsonParser.parseString(message).getAsJsonObject());
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        if (!client.connectBlocking(5, TimeUnit.SECONDS)) throw new IllegalStateException("no connection");
        JsonObject login = new JsonObject();
        login.addProperty("UserName", account);
        login.addProperty("Password", password);
        login.addProperty("ForceLogin", force ? 1 : 0);
        token = send("c2ls_user_login", login, "ls2c_user_login").getAsJsonObject("data").get("Token").getAsString();
    }

    /** Sends a request and returns the server's reply to it. */
    public JsonObject send(String action, JsonObject data, String replyCode) throws InterruptedException {
        JsonObject request = new JsonObject();
        request.addProperty("actioncode", action);
        request.addProperty("token", token);
        request.add("data", data);
        client.send(request.toString());
        long end = System.currentTimeMillis() + AppTest.WAIT;
        for (JsonObject reply; (reply = replies.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
            if (replyCode.equals(reply.get("actioncode").getAsString())) return reply;
        }
        throw new IllegalStateException("no " + replyCode);
    }

    public void stopTask(String taskId) throws InterruptedException {
        JsonObject data = new JsonObject();
        data.addProperty("TaskID", taskId);
        send("c2ls_stop_task", data, "ls2c_stop_task");
    }

    /** Starts a talk with one terminal from this console; its task ID is "other-" and the terminal's ID. */
    public void talkTo(long endpointId) throws InterruptedException {
        send("c2ls_mobile_app_talk", start(endpointId), "ls2c_mobile_phone_talk");
    }

    /** Starts a broadcast to one terminal from this console. */
    public void broadcastTo(long endpointId) throws InterruptedException {
        send("c2ls_mobile_app_boradcast", start(endpointId), "ls2c_mobile_phone_boradcast");
    }

    private static JsonObject start(long endpointId) {
        JsonObject data = new JsonObject();
        data.addProperty("TaskID", "other-" + endpointId);
        data.addProperty("EndPointIDs", String.valueOf(endpointId));
        data.addProperty("LocalHashKey", "127.0.0.1:5999");
        return data;
    }

    /** Whether the server has sent this console a message holding the text. */
    public boolean got(String text) {
        return received.stream().anyMatch(m -> m.contains(text));
    }

    @Override
    public void close() throws InterruptedException {
        client.closeBlocking();
    }
}
