package com.bralavan.sportst.UI.Basic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralavan.sportst.R;

/**
 * A main tab whose plain view shows its name; it has nothing to refresh.
 */
public abstract class TabFragment extends BasicFragment {
    private final int name;

    protected TabFragment(int name) {
        this.name = name;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = (TextView) inflater.inflate(R.layout.text_page, container, false);
        view.setText(name);
        return view;
    }

    @Override
    public void reShow() {
    }
}
