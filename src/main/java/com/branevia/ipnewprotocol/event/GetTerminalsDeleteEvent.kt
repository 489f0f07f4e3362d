/*
 * Holds a result code and deletion info string, both reassignable after construction.
 */
package com.branevia.ipnewprotocol.event

class GetTerminalsDeleteEvent(resultCode: Int , deleteInfoStr:String) {
    var mResult = resultCode
    var mDeleteInfoStrr = deleteInfoStr
}
