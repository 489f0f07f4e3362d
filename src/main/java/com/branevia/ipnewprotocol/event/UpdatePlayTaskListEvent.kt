/*
 * Stores a string parameter and result code; the para field lacks the m prefix.
 */
package com.branevia.ipnewprotocol.event

class UpdatePlayTaskListEvent(result:Int ,para:String ){
    var para = para
    var mResult = result
}
