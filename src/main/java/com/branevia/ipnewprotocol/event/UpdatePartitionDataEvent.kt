/*
 * Wraps a list of TerminalBean items in one mutable field; the List type exposes no add or remove.
 */
package com.branevia.ipnewprotocol.event

import com.branevia.ipnewprotocol.bean.dao.TerminalBean

/**
 *@Description: 更新分区数据
 */
class UpdatePartitionDataEvent(terminalArray: List<TerminalBean>) {
    var mTerminalArray: List<TerminalBean> = terminalArray
}
