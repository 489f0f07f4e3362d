package com.branevia.ipnewprotocol.event

/**
 *============================================================
 * 功能：获取授权策略执行结果
 *==========================================================
 */
class GetTerminalDefConfigEvent(var mResult: Int,
                                var mDefConfigStr: String)
