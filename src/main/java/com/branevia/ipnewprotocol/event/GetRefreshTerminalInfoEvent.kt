package com.branevia.ipnewprotocol.event

/**
 *============================================================
 * 功能： 主动刷新在线终端 事件
 *==========================================================
 */
class GetRefreshTerminalInfoEvent(var mResult: Int,
                                  var mGetUserRefreshTerminalInfoStr: String)
