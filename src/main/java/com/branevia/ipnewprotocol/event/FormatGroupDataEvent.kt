package com.branevia.ipnewprotocol.event

import com.branevia.ipnewprotocol.bean.dao.GroupArrayBean
import com.branevia.ipnewprotocol.bean.dao.TerminalBean

/**
 *============================================================
 * 功能： 返回组统计 封装的数据
 *==========================================================
 */
class FormatGroupDataEvent(var mGroupArray: List<GroupArrayBean>,
                           var mChildList: List<List<TerminalBean>>)
