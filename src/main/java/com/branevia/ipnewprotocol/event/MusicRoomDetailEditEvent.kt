/*
 * Holds one boolean edit flag that receivers may reassign after construction.
 */
package com.branevia.ipnewprotocol.event

/**
 *@Description: 切换详情页的编辑状态
 */
class MusicRoomDetailEditEvent (isEdit:Boolean) {
    var mIsEdit = isEdit
}
