package com.branevia.ipnewprotocol.event

/**
 *============================================================
 * 功能： 播放任务列表
 *==========================================================
 */
class GetPlayTaskListEvent(var mResult : Int,
                           var para: String)
