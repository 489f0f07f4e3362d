/*
 * Second click callback passing the clicked view and its adapter position.
 */
package com.branevia.ipnewprotocol.interfaces;

import android.view.View;

public interface IAdapterClickListener2 {
    void adapterClick2(View v, int position);
}
