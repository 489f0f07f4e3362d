package com.branevia.ipnewprotocol.event

/**
 *============================================================
 * 功能：获取任务信息回调
 *==========================================================
 */
class GetTaskInfoEvent(var mResult: Int,
                       var mGetTaskInfoStrStr: String)
