package com.branevia.ipnewprotocol.event

/**
 *============================================================
 * 功能： 创建播放任务结果
 *==========================================================
 */
class CreatePlayTasktEvent(var mResult: Int, //0成功 -1 失败
                           var mPara: String)  //多个组,以#分割
