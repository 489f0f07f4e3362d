package com.branevia.ipnewprotocol.event

/**
 *============================================================
 * 功能：根据组别获取终端信息
 *==========================================================
 */
class GetTerminalGroupEvent(var mResult: Int,
                            var mTerminalGroupStr: String,
                            var mIsRefresh: Boolean)
