package com.branevia.ipnewprotocol.event

/**
 * @Description:     停止任务请求的回调
 */
class RequestStopTaskEvent(val mResult:Int,val mPara :String)
