package com.branevia.ipnewprotocol.event

/**
 * 任务停止完毕 事件
 */
class GetStopTaskEvent(val taskId :String)
