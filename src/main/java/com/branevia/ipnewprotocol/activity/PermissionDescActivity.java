/*
 * Shows a fixed permission-description screen: it inflates its layout, titles the top bar with
 * permission_desc_2 and closes when the back control is tapped.
 */
package com.branevia.ipnewprotocol.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.branevia.ipnewprotocol.R;

public class PermissionDescActivity extends BaseActivity {
    private TextView tv_permission_desc;

    private TextView common_top_bar_back_image;
    private TextView common_top_bar_view01_title_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_desc);

        tv_permission_desc = findViewById(R.id.tv_permission_desc);

        common_top_bar_back_image = findViewById(R.id.common_top_bar_back_image);
        // Back only finishes the screen; no result is returned to the caller.
        common_top_bar_back_image.setOnClickListener((view)->{
            finish();
        });

        common_top_bar_view01_title_text = findViewById(R.id.common_top_bar_view01_title_text);
        common_top_bar_view01_title_text.setText(getString(R.string.permission_desc_2));
    }
}
