package com.bralavan.sportst.Adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A row per map, showing its "names" over its "qiulei"; otherwise as News3Adapter.
 */
public class News5Adapter extends News3Adapter {

    public News5Adapter(Context context, ArrayList<HashMap<String, Object>> data, OnItemClickListener listener) {
        super(context, data, listener, "names", "qiulei");
    }
}
