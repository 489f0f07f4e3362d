package com.branevia.ipnewprotocol.event

/**
 * @Description:     发起广播回调的事件
 */
class RequestBroadcastEvent(val mResult:Int,val mPara :String)
