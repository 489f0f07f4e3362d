/*
 * Shows a menu of help and legal entries and opens a page for each one tapped. The operation
 * handbook starts OperationHandBookActivity with "isInstruct" set to true. The user and privacy
 * agreements both start PolicyAndProtocolActivity, told apart only by the integer
 * "PolicyOrProtocol" extra. The toolbar arrow finishes the activity.
 */
package com.branevia.ipnewprotocol.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.branevia.ipnewprotocol.R;

/**
 * Description: 操作说明页面
 */

public class UseDescActivity extends BaseActivity implements View.OnClickListener{

    /**
     * All five views are TextViews, including the back control, which is only used as a click
     * target.
     */
    private TextView operation_handbook,user_protocol,privacy_protocol,common_top_bar_back_image,common_top_bar_view01_title_text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_desc);
        operation_handbook = findViewById(R.id.operation_handbook);//操作手册
        common_top_bar_back_image = findViewById(R.id.common_top_bar_back_image);
        common_top_bar_view01_title_text = findViewById(R.id.common_top_bar_view01_title_text);
        user_protocol = findViewById(R.id.user_protocol);//用户协议
        privacy_protocol = findViewById(R.id.privacy_protocol);//隐私协议
        operation_handbook.setOnClickListener(this);
        user_protocol.setOnClickListener(this);
        privacy_protocol.setOnClickListener(this);
        common_top_bar_back_image.setOnClickListener(this);
        common_top_bar_view01_title_text.setText(R.string.about_instruct);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.common_top_bar_back_image:
                finish();
                break;
            case R.id.user_protocol:
                Intent userProIntent = new Intent(this,PolicyAndProtocolActivity.class);
                // Value 2 is sent for the user agreement and 1 for the privacy policy; the
                // receiving activity relies on these two values to tell the entries apart.
                userProIntent.putExtra("PolicyOrProtocol",2);
                startActivity(userProIntent);
                break;
            case R.id.operation_handbook:
                Intent operationIntent = new Intent(this,OperationHandBookActivity.class);
                // The key's presence, not its value, is what UseInstructionActivity checks for
                // this same extra name.
                operationIntent.putExtra("isInstruct",true);
                startActivity(operationIntent);
                break;
            case R.id.privacy_protocol:
                Intent priIntent = new Intent(this,PolicyAndProtocolActivity.class);
                priIntent.putExtra("PolicyOrProtocol",1);
                startActivity(priIntent);
                break;
            default:
                break;

        }
    }
}
