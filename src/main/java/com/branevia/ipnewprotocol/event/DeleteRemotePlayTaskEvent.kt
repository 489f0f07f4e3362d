package com.branevia.ipnewprotocol.event

/**
 * 删除播放任务
 */
class DeleteRemotePlayTaskEvent(val mResult: Int,  // 结果码
                                val mPara: String) //任务ID
