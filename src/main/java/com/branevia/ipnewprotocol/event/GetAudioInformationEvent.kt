package com.branevia.ipnewprotocol.event

/**
 *============================================================
 * 功能：获取音柱，音量回传数据
 *==========================================================
 */
class GetAudioInformationEvent(var mResult: Int, var mPara: String)
