/*
 * Pairs a result code with a string parameter, stored unchanged as public vars.
 */
package com.branevia.ipnewprotocol.event

class LoginOutEvent (result: Int,para :String) {
    var mResult = result
    var mPara = para
}
