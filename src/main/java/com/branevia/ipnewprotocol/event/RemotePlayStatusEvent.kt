/*
 * Carries a result code and string parameter, stored unchanged as mutable fields.
 */
package com.branevia.ipnewprotocol.event

/**
 * @Description:     获取到当前远程对讲的方式（广播、对讲）
 */
class RemotePlayStatusEvent(result: Int,para :String) {
    var mResult = result
    var mPara = para
}
