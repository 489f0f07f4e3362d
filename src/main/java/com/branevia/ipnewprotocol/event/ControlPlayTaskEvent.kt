package com.branevia.ipnewprotocol.event

/**
 *============================================================
 * 功能： 启动、停止、删除、 结果
 *==========================================================
 */
class ControlPlayTaskEvent(val mResult: Int,  // 结果码
                           val mPara: String) //结果 传任务ID
