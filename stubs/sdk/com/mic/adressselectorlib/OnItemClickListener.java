// Stand-in for the address selector library's OnItemClickListener: told of each tap on a place in
// an AddressSelector's list.
package com.mic.adressselectorlib;

public interface OnItemClickListener {

    /**
     * @param selector    the selector tapped in
     * @param city        the place tapped
     * @param tabPosition the index of the tab that was selected when it was tapped
     */
    void itemClick(AddressSelector selector, CityInterface city, int tabPosition);
}
