/*
 * Declares a class in the WebSocket package that has no fields, methods or state.
 */
package com.branevia.ipnewprotocol.channels.websocket

class OKWebSocketClient {
}
