/*
 * Carries one boolean type flag in a field receivers can reassign.
 */
package com.branevia.ipnewprotocol.event

/**
 * @Description:    更新任务列表
 */
class UpdateTaskListEvent(type:Boolean) {
    var mType = type
}
