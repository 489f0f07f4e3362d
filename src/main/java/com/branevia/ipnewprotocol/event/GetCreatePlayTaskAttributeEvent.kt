package com.branevia.ipnewprotocol.event

/**
 *============================================================
 * 功能： 素材详细属性失败
 * 描述：getCreatePlayTaskAttribute 方法结果回调
 *==========================================================
 */
class GetCreatePlayTaskAttributeEvent(var mResult : Int,
                                      var mStrAttributeInfo: String)
