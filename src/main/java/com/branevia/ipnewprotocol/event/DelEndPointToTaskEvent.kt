package com.branevia.ipnewprotocol.event

/**
 *============================================================
 * 功能：移除任务播发端点事件
 *==========================================================
 */
class DelEndPointToTaskEvent(var mResult: Int, var mPara: String)
