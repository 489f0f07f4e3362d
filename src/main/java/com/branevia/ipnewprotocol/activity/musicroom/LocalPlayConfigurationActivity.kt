/*
 * Shows the local play configuration layout and adds no behavior of its own.
 */
package com.branevia.ipnewprotocol.activity.musicroom

import android.os.Bundle
import com.branevia.ipnewprotocol.R
import com.branevia.ipnewprotocol.activity.BaseActivity

class LocalPlayConfigurationActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_local_play_configuration)
    }
}
