package com.bralavan.sportst.UI.Main.Publication;

import android.os.Bundle;

import com.bralavan.sportst.R;
import com.bralavan.sportst.UI.Basic.BasicActivity;

/**
 * A course: its class, sport, coach, introduction, date and venue.
 */
public class InfoActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showExtras(R.string.info_detail, "banji", "qiulei", "name", "jianjie", "date", "changdi");
    }
}
