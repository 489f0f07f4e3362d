package com.branevia.ipnewprotocol.event

import com.branevia.ipnewprotocol.bean.dao.GroupArrayBean
import com.branevia.ipnewprotocol.bean.dao.TerminalBean

/**
 * 选中的组及其终端数据
 */
class FormatSelectGroupDataEvent(var mGroupArray: List<GroupArrayBean>,
                                 var mChildList: List<List<TerminalBean>>)
