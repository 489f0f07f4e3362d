package com.branevia.ipnewprotocol.event

/**
 *============================================================
 * 功能：获取任务停止信息回调
 *==========================================================
 */
class GetTaskStopInfoEvent(var mResult: Int,
                           var mTaskStopInfoStr: String)
