package com.branevia.ipnewprotocol.event

/**
 *广播回调事件  当广播状态变化时回调的事件
 */
class UpdateRemoteBroadcastEvent(val mResult: Int, val mPara: String)
