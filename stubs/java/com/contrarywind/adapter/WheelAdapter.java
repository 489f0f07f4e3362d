// A small working replacement of contrarywind wheelview 4.x's API subset this project uses, written from this
// project's callers: the items of a WheelView.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
