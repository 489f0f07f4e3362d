/*
 * Holds a result code and user-deletion string; both fields stay reassignable.
 */
package com.branevia.ipnewprotocol.event

class GetUserDeleteEvent(resultCode: Int , userDeleteStr:String) {
    var mResult = resultCode
    var mUserDeleteStr = userDeleteStr
}
