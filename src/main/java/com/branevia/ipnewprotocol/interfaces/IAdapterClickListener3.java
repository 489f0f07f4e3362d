/*
 * Two callbacks that separate a click on a child view from a whole-item click.
 */
package com.branevia.ipnewprotocol.interfaces;

import android.view.View;

public interface IAdapterClickListener3 {
	public void adapterViewClick(View v, int position);
	public void adapterItemClick(View v, int position);
}
