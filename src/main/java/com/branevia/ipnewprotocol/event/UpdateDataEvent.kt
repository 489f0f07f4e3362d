package com.branevia.ipnewprotocol.event

/**
 *@Description: 数据变化
 */
class UpdateDataEvent
