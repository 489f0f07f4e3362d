// A small working replacement of contrarywind wheelview 4.x's API subset this project uses, written from this
// project's callers: called when the wheel settles on an item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
