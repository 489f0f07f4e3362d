/*
 * Fragment that inflates the broadcast studio layout and keeps the host activity after the view is
 * created. For skinning, zero window dimming and the shared loading dialog, it relies on
 * Basev4Fragment.
 */
package com.branevia.ipnewprotocol.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.branevia.ipnewprotocol.R;

//广播
public class BroadcastStudioFragment extends Basev4Fragment {
    private Activity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_broadcast_studio, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mActivity is assigned only here, so it is null before onViewCreated runs.
        mActivity = getActivity();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initData() {

    }
}
