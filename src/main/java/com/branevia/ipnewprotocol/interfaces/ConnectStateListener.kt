package com.branevia.ipnewprotocol.interfaces

interface ConnectStateListener {
    fun void_(state: Int)
}
