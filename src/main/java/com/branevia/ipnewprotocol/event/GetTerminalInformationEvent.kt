package com.branevia.ipnewprotocol.event

/**
 *============================================================
 * 功能： 请求终端列表事件
 *==========================================================
 */
class GetTerminalInformationEvent(var mResult: Int, var mTerminalStr: String)
