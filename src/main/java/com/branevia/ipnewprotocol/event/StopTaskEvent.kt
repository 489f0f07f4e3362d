package com.branevia.ipnewprotocol.event

/**
 * @Description:     停止任务的回调
 */
class StopTaskEvent(val mResult:Int,val mPara :String)
