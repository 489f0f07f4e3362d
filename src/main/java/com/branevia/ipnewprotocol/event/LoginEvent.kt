/*
 * Pairs a result code with a string parameter, each kept in a reassignable field.
 */
package com.branevia.ipnewprotocol.event

/**
 * @Description:     登录事件
 */
class LoginEvent(result: Int,para :String) {
    var mResult = result
    var mPara = para
}
