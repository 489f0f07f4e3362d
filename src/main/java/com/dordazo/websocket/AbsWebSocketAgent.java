/*
 * Keeps one shared agent that owns at most one WebSocketServiceConnectManager at a time and is
 * registered as that manager's callback page, though every callback here is empty. Binding creates
 * and starts the manager, unbinding releases it, and sending and reconnecting are passed on to
 * whichever manager is current.
 */
package com.dordazo.websocket;

import android.content.Context;

public class AbsWebSocketAgent implements IWebSocketPage{

    private static AbsWebSocketAgent absWebSocketAgent = null;

    private WebSocketServiceConnectManager mConnectManager;

    public static AbsWebSocketAgent getInstance(){
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if(absWebSocketAgent == null){
            synchronized (AbsWebSocketAgent.class){
                if(absWebSocketAgent == null){
                    absWebSocketAgent = new AbsWebSocketAgent();
                }
            }
        }
        return absWebSocketAgent;
    }

    @Override
    public void onServiceBindSuccess() {

    }

    public void initBindWebSocketService(Context mContext) {
        // Each call releases and replaces any earlier manager, with this agent receiving its callbacks.
        if(mConnectManager!=null)mConnectManager.onDestroy();
        mConnectManager = new WebSocketServiceConnectManager(mContext,this);
        mConnectManager.onCreate();
    }

    public void unBindWebSocketService() {
        if(mConnectManager!=null)mConnectManager.onDestroy();
        // Clearing the field makes a repeated unbind do nothing.
        mConnectManager = null;
    }

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {

    }

    @Override
    public void onConnectError(Throwable cause) {

    }

    @Override
    public void onSendMessageError(ErrorResponse error) {

    }

    @Override
    public void onMessageResponse(Response message) {

    }

    @Override
    public void sendText(String text) {
        // Needs a prior initBindWebSocketService; after unbind or before any bind the manager is
        // null and this call throws.
        mConnectManager.sendText(text);
    }

    @Override
    public void reconnect() {
        mConnectManager.reconnect();
    }


}
