package com.branevia.ipnewprotocol.event

import com.branevia.ipnewprotocol.bean.RemoteTaskInfoBean

/**
 *============================================================
 * 功能： 播放任务详细信息 事件
 *==========================================================
 */
class GetMusicRoomDetailInfoEvent(val result: RemoteTaskInfoBean, val isChange: Boolean)  //是否切歌
