/*
 * Holds one user head string in a field receivers can reassign.
 */
package com.branevia.ipnewprotocol.event

/**
 *@Description: 获取到用户头像
 */
class UpdateUserHeadEvent(userHeadStr:String) {
    var mUserHeadStr = userHeadStr
}
