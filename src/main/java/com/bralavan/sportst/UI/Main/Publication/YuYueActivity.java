package com.bralavan.sportst.UI.Main.Publication;

import android.os.Bundle;

import com.bralavan.sportst.R;
import com.bralavan.sportst.UI.Basic.BasicActivity;

/**
 * Reservation of a course: its sport, introduction, place, and class with sport.
 */
public class YuYueActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showExtras(R.string.yuyue_detail, "name", "jianjie", "weizhi", "banqiu");
    }
}
