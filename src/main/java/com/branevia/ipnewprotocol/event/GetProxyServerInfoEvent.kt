package com.branevia.ipnewprotocol.event

/**
 *============================================================
 * 功能： 获取代理服务器信息 回传
 *==========================================================
 */
class GetProxyServerInfoEvent(var mResult: Int,
                              var mGetTaskInfoStrStr: String)
