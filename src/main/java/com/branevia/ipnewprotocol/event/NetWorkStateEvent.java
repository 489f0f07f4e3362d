/*
 * Event carrying one connection-success flag, set at construction. BroadcastRoomFragment reads the
 * flag to refresh the local IP and hash key.
 */
package com.branevia.ipnewprotocol.event;

public class NetWorkStateEvent {
    boolean isConnectSuccess = false;

    public NetWorkStateEvent(boolean isSuccess) {
        this.isConnectSuccess = isSuccess;
    }

    public boolean isConnectSuccess() {
        return isConnectSuccess;
    }
}
