package com.branevia.ipnewprotocol.event

/**
 * @Description:     获取到当前任务的放歌信息的回调事件
 */
class PlayTaskInformationEvent(val mResult:Int,val mPara :String)
