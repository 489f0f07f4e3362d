package com.branevia.ipnewprotocol.event

/**
 * @Description:     播放进度的事件
 */
class TaskPlayProgressEvent(val mResult: Int , val mPara: String)
