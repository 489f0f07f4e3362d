/*
 * Holds a result code and user-update string; both fields stay reassignable.
 */
package com.branevia.ipnewprotocol.event

class GetUserUpdateEvent(resultCode: Int , userUpdateStr:String) {
    var mResult = resultCode
    var mUserUpdateStr = userUpdateStr
}
