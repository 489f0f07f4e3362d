/*
 * Stores a result code and parameter string in fields named without the m prefix.
 */
package com.branevia.ipnewprotocol.event

class PushRemoteExecuteEvent(result:Int , param:String) {
    var result = result
    var param = param
}
