package com.branevia.ipnewprotocol.event

/**
 *============================================================
 * 功能：获取代理服务器的声卡列表
 *==========================================================
 */
class GetServerSoundCardInfoEvent(var mResult: Int,
                                  var mGetTaskInfoStrStr: String)
