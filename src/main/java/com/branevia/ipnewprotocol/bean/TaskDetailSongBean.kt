package com.branevia.ipnewprotocol.bean

/**
 * 描述: 菜谱任务详情的列表歌曲信息
 */
data class TaskDetailSongBean(
    var name: String,
    var time: String,
    var isSelect: Boolean,
    var isEdit: Boolean,
    var type: Int,
    var id: String,
    var isPlayType: Int,
    var isMusicDir: Boolean
)
