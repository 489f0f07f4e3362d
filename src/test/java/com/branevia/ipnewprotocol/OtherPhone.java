package com.branevia.ipnewprotocol;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** A second phone on the same server (a plain WebSocket client): logs in with an account and keeps what the server sends it. */
public class OtherPhone {
    public final List<String> received = new CopyOnWriteArrayList<>();
    private final WebSocketClient client;

    public OtherPhone() throws Exception {
        client = new WebSocketClient(new URI("ws://127.0.0.1:51330/")) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
                received.add(message);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception ex) {
            }
        };
        if (!client.connectBlocking(5, TimeUnit.SECONDS)) throw new IllegalStateException("other phone cannot connect");
    }

    /** Sends c2ls_user_login as the app does and returns once the server has answered it. */
    public void login(String account, String password, boolean force) throws Exception {
        JSONObject data = new JSONObject().put("UserName", account).put("Password", password).put("ForceLogin", force ? 1 : 0);
        client.send(new JSONObject().put("company", "BL").put("actioncode", "c2ls_user_login").put("token", "")
                .put("data", data).put("result", 0).put("return_message", "").toString());
        long end = System.currentTimeMillis() + 5000;
        while (received.stream().noneMatch(m -> m.contains("ls2c_user_login")) && System.currentTimeMillis() < end) Thread.sleep(10);
    }

    public boolean got(String text) {
        return received.stream().anyMatch(m -> m.contains(text));
    }

    public void close() throws InterruptedException {
        client.closeBlocking();
    }
}
