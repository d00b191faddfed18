/*
 * Callback that reports an action on the row at a position.
 */
package com.valvovex.view;

public interface ItemPositionListener {

    void onItemAction(int position);

}
