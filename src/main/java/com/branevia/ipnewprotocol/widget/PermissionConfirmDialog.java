/*
 * Lists permission explanations and, on its button, dismisses itself and asks for READ_PHONE_STATE
 * if that is not yet granted. The description text opens PermissionDescActivity. All views are
 * bound in onCreate, and the list, the request and the link all use the stored context.
 */
package com.branevia.ipnewprotocol.widget;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branevia.ipnewprotocol.R;
import com.branevia.ipnewprotocol.activity.PermissionDescActivity;
import com.branevia.ipnewprotocol.adapter.PermissionListAdapter;
import com.branevia.ipnewprotocol.utils.PermissionUtils;

import java.util.List;

public class PermissionConfirmDialog extends Dialog {
    /**
     * Request code sent with the permission request, used to match the result.
     */
    public static final int PERMISSION_REQUEST_CODE = 101;

    public static final String PERMISSION_READ_PHONE_STATE = Manifest.permission.READ_PHONE_STATE;

    private Context context;

    /**
     * Permissions checked by the button; only the ones not yet granted are requested.
     */
    private String[] permissions = new String[]{PERMISSION_READ_PHONE_STATE};


    private RecyclerView recyclerView;
    private Button bt_start_permission;
    private TextView tv_permission_desc;


    protected PermissionConfirmDialog(@NonNull Context context, boolean cancelable,
                                      @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public PermissionConfirmDialog(@NonNull Context context) {
        this(context, 0);
        this.context = context;
    }

    /**
     * Delegates with cancelable false and no cancel listener, so the back key does not close this
     * dialog.
     */
    public PermissionConfirmDialog(@NonNull Context context, int themeResId) {
        this(context, false, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission);
        recyclerView = findViewById(R.id.recyclerView);
        tv_permission_desc = findViewById(R.id.tv_permission_desc);
        bt_start_permission = findViewById(R.id.bt_start_permission);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        PermissionListAdapter adapter = new PermissionListAdapter(context);
        recyclerView.setAdapter(adapter);

        // Dismisses first; when everything is already granted, the click only closes the dialog.
        bt_start_permission.setOnClickListener(v -> {
            dismiss();
            List<String> permissionList = PermissionUtils.checkMorePermissions(context, permissions);
            if (!permissionList.isEmpty()) {//未授权的权限为空，表示都授予了
                PermissionUtils.requestMorePermissions(context, permissionList, PERMISSION_REQUEST_CODE);
            }
        });

        // Opens the longer permission description as its own activity without closing this dialog.
        tv_permission_desc.setOnClickListener(v -> {
            context.startActivity(new Intent(context, PermissionDescActivity.class));
        });
    }
}
