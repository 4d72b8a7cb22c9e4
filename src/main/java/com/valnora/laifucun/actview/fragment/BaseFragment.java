/*
 * Base fragment that inflates the layout named by attachLayoutId and hands setup to subclass
 * hooks. onCreate stores the host activity as context and calls injectPresenter. onCreateView then
 * opens the "config" preferences, reads user_id, and calls initView before initData, so data
 * loading can use views already looked up.
 */
package com.valnora.laifucun.actview.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valnora.laifucun.utils.SharedPrefUtility;

public abstract class BaseFragment extends Fragment {

    protected abstract void initData() throws NullPointerException;

    protected abstract void initView(View mView);

    protected abstract void injectPresenter();

    public Context context;

    protected abstract int attachLayoutId();

    public String user_id ;

    public SharedPreferences sp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        injectPresenter();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(attachLayoutId(), container, false);
        sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        // Falls back to an empty string when no user id is stored.
        user_id = (String) SharedPrefUtility.getParam(context,"user_id","");
        initView(view);
        initData() ;
        return view;
    }
}
