/*
 * Carries a result code and string parameter, stored unchanged as mutable fields.
 */
package com.branevia.ipnewprotocol.event

class ModifyPasswordEvent (result: Int,para :String) {
    var mResult = result
    var mPara = para
}
