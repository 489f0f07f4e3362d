/*
 * Holds a mutable integer result code and string parameter together as one object.
 */
package com.branevia.ipnewprotocol.event

class AddEndPointToTaskEvent(var mResult: Int, var mPara: String)
