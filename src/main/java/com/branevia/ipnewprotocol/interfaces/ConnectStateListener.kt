/*
 * Callback that is handed a connection state, as an integer, each time that state changes.
 */
package com.branevia.ipnewprotocol.interfaces

interface ConnectStateListener {
    fun onConnectStateChanged(state: Int)
}
