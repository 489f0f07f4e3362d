package com.branevia.ipnewprotocol.event

/**
 *@Description:订阅事件，分组选择
 *
 */
class SelectGroupItemEvent
