package com.branevia.ipnewprotocol.event

/**
 *============================================================
 * 功能：报告接收结果事件
 *==========================================================
 */
class GetRegiterInfoEvent(var mResult: Int,
                          var mGetTaskInfoStrStr: String)
