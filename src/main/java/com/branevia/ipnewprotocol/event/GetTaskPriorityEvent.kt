package com.branevia.ipnewprotocol.event

/**
 *============================================================
 * 功能：获取任务优先级回调
 *==========================================================
 */
class GetTaskPriorityEvent(var mResult: Int,
                           var mTaskPriorityStr: String)
