/*
 * Event class with no data. BroadcastFragment and BroadcastRoomFragment subscribe to it to reload
 * skinned views and avatars.
 */
package com.branevia.ipnewprotocol.event;

public class UpdateSkinSuccessEvent {
    public UpdateSkinSuccessEvent() {
    }
}
