package com.branevia.ipnewprotocol.event

/**
 *============================================================
 * 功能： 获取创建播放任务的引擎类型 事件
 * 描述：getCreatePlayTaskEngine 方法结果回调
 *==========================================================
 */
class GetCreatePlayTaskEngineEvent(var mResult: Int,
                                   var mStrAttributeInfo: String)
