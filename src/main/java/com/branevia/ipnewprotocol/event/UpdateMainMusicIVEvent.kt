package com.branevia.ipnewprotocol.event

/**
 * @Description:    更新主界面中的音乐按钮
 */
class UpdateMainMusicIVEvent
