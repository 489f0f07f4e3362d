/*
 * Click callback carrying the clicked view and its list position.
 */
package com.branevia.ipnewprotocol.interfaces;

import android.view.View;

public interface IOnTaskTypeListener {
	public void onClick(View v, int position);
}
