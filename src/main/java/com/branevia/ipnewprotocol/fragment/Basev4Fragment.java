/*
 * Support-library base fragment that keeps the skin support and zero window dimming of
 * BaseFragment. Its loading dialog is static, so one dialog is shared by every instance and
 * subclass, and the show and close methods are static.
 */
package com.branevia.ipnewprotocol.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.branevia.ipnewprotocol.widget.LoadingDialog;

import ren.solid.skinloader.base.SkinBaseV4Fragment;

public abstract class Basev4Fragment extends SkinBaseV4Fragment {
    /**
     * One dialog for the whole process, built with the context of whichever caller first shows it
     * after a close.
     */
    private static LoadingDialog mLoadingDialog = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().getWindow().setDimAmount(0);
    }

    /**
     * 显示加载 等待框
     *
     * @param context 上下文语句
     * @param message 提示信息
     */
    public static void showLoadingDialog(Context context, String message) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(context);
        }
        // If any fragment already has the shared dialog showing, this call does nothing, including
        // leaving its message unchanged.
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.setMessage(message);
            mLoadingDialog.show();
        }
    }

    /**
     * 关闭 显示加载的等待框
     */
    public static void closeLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs in onDestroy rather than onDestroyView. Because the dialog is shared, destroying
        // any subclass also dismisses a dialog that another fragment opened.
        closeLoadingDialog();
    }
}
