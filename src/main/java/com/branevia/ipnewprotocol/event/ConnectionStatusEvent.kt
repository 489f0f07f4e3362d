package com.branevia.ipnewprotocol.event

/**
 *============================================================
 * 功能： 链接状态
 *==========================================================
 */
class ConnectionStatusEvent(var mStatus: Int,   // 状态
                            var mIsActiveClose: Boolean)  // 是否主动断开
