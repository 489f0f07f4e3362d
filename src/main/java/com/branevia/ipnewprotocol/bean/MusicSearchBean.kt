/*
 * Holds a list of MusicArrayGreenDao entries, which must be assigned before reading.
 */
package com.branevia.ipnewprotocol.bean

import com.branevia.ipnewprotocol.bean.dao.MusicArrayGreenDao

/**
 * @Description: 歌曲的搜索关系bean
 *
 */
class MusicSearchBean {
    lateinit var musicArray: List<MusicArrayGreenDao>
}
