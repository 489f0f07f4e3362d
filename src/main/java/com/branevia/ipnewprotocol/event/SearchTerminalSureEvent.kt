/*
 * Wraps a list of TerminalBean items in one mutable field; the List type exposes no add or remove.
 */
package com.branevia.ipnewprotocol.event

import com.branevia.ipnewprotocol.bean.dao.TerminalBean

/**
 * @Description:     确认搜索到的终端列表
 */
class SearchTerminalSureEvent(terminalBeanList: List<TerminalBean>) {
    var mTerminalBeanList = terminalBeanList
}
