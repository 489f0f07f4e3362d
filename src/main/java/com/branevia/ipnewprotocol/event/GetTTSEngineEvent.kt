package com.branevia.ipnewprotocol.event

/**
 *============================================================
 * 功能： TTS 引擎 事件
 *==========================================================
 */
class GetTTSEngineEvent(var mResult : Int,
                        var mPara: String)
