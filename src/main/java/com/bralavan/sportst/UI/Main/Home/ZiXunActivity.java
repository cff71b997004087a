package com.bralavan.sportst.UI.Main.Home;

import android.os.Bundle;

import com.bralavan.sportst.R;
import com.bralavan.sportst.UI.Basic.BasicActivity;

/**
 * News of one sport: its title and the sport.
 */
public class ZiXunActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showExtras(R.string.zixun_detail, "title", "name");
    }
}
