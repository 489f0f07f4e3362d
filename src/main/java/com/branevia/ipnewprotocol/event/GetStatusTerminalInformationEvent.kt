package com.branevia.ipnewprotocol.event

/**
 *============================================================
 * 功能： 报告接收结果事件
 *==========================================================
 */
class GetStatusTerminalInformationEvent(var mResult: Int,
                                        var mTerminalStr: String)
