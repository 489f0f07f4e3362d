package com.branevia.ipnewprotocol.event

/**
 *@Description:  选择终端列表确定时候发出的订阅事件
 *
 */
class SelectTerminalSureEvent
