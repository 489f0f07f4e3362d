/*
 * Base for skinnable fragments. It turns off window dimming once the view exists and manages one
 * loading dialog per fragment instance. showLoadingDialog creates the dialog on first use and
 * shows it only if it is not already visible. closeLoadingDialog dismisses it and drops the
 * reference. onDestroyView calls closeLoadingDialog, so the dialog does not outlive the fragment's
 * view.
 */
package com.branevia.ipnewprotocol.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.branevia.ipnewprotocol.widget.LoadingDialog;

import ren.solid.skinloader.base.SkinBaseFragment;

public abstract class BaseFragment extends SkinBaseFragment {
    private LoadingDialog mLoadingDialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A dim amount of 0 removes the darkening behind the host window; this runs again each
        // time the view is created.
        requireActivity().getWindow().setDimAmount(0);
    }

    /**
     * 显示加载 等待框
     *
     * @param context 上下文语句
     * @param message 提示信息
     */
    public void showLoadingDialog(Context context, String message) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(context);
        }
        // While the dialog is already showing, the new message is ignored, so a second call cannot
        // change the text of a visible dialog.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.setMessage(message);
            mLoadingDialog.show();
        }
    }

    /**
     * 关闭 显示加载的等待框
     */
    public void closeLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            // Dropping the reference makes the next show build a new dialog with the context
            // passed to that call.
            mLoadingDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        closeLoadingDialog();
    }
}
