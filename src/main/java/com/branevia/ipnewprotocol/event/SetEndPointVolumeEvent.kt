/*
 * Carries a result code and string parameter, stored unchanged as mutable fields.
 */
package com.branevia.ipnewprotocol.event

/**
 * @Description:     设置终端音量的回调
 */
class SetEndPointVolumeEvent(result: Int,para :String) {
    var mResult = result
    var mPara = para
}
