/*
 * Carries one Long endpoint id in a field receivers can reassign.
 */
package com.branevia.ipnewprotocol.event

/**
 *@Description: 从终端详情跳转到广播室
 */
class TerminalDetailJumpBroadcastRoomEvent (terminalDetailEndPointId:Long) {
    var mTerminalDetailEndPointId = terminalDetailEndPointId
}
