/*
 * Shows a list of permissions, built by an adapter from the given flag, with two buttons. One
 * closes the dialog. The other opens this app's page in system settings, where the user can grant
 * permissions, and then closes it.
 */
package com.branevia.ipnewprotocol.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.adapter.PermissionGrantedAdapter;

public class PermissionGrantedDialog extends Dialog {
    /**
     * Scheme for the URI that ACTION_APPLICATION_DETAILS_SETTINGS takes, in the form
     * package:<package name>.
     */
    private static final String PACKAGE_URL_SCHEME = "package:";

    private Context context;
    private PermissionGrantedAdapter mAdapter;
    /**
     * Passed on only to PermissionGrantedAdapter, which chooses the list content from it.
     */
    private int flag;
    private Button btn_todo, btn_go_grant;
    private RecyclerView recyclerView;

    public PermissionGrantedDialog(@NonNull Context context, int flag) {
        super(context);
        this.context = context;
        this.flag = flag;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_granted);
        btn_todo = findViewById(R.id.btn_todo);
        btn_go_grant = findViewById(R.id.btn_go_grant);
        recyclerView = findViewById(R.id.recyclerView);


        btn_todo.setOnClickListener(v -> dismiss());
        // Launches settings before dismissing, using the context the dialog was created with.
        btn_go_grant.setOnClickListener(v -> {
            startAppSettings(context);
            dismiss();
        });

        mAdapter = new PermissionGrantedAdapter(context, flag);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 启动应用的设置
     */
    private static void startAppSettings(Context context) {
        // Targets this app's details screen by package name.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + context.getPackageName()));
        context.startActivity(intent);
    }
}
