/*
 * Callback that receives the number of checked items and an all-checked flag when an item's check
 * box is clicked.
 */
package com.branevia.ipnewprotocol.interfaces

interface IOnItemSongCheckClick {
    /**
     *
     * @param chooseNum  已经选中的数量
     */
    fun onItemSongCheckClick(chooseNum: Int, allCheck: Boolean)
}
