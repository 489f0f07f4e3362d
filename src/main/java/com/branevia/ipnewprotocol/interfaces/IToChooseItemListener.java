/*
 * Callback that receives how many items are currently chosen.
 */
package com.branevia.ipnewprotocol.interfaces;

public interface IToChooseItemListener {
	public void toChooseListener(int chooseCount);
}
