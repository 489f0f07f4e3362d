/*
 * Callback reporting a click on an adapter item's view and its position.
 */
package com.branevia.ipnewprotocol.interfaces;

import android.view.View;

public interface IAdapterClickListener {
	public void adapterClick(View v, int position);
}
