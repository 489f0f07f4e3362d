package com.branevia.ipnewprotocol.event

/**
 * 广播对讲回调事件
 */
class RequestIntercomEvent (val mResult:Int,val mPara :String)
