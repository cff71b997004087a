package com.bralavan.sportst.UI.Basic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bralavan.sportst.R;

/**
 * Base of the app's screens. Subclasses pass themselves as the click listener of their views.
 */
public abstract class BasicActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Colors the status bar.
     */
    protected void setSystemBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    /**
     * Keeps the content view below the status bar.
     */
    protected void setSystemBarHeight() {
        ViewGroup content = findViewById(android.R.id.content);
        content.getChildAt(0).setFitsSystemWindows(true);
    }

    /**
     * Shows the starting intent's extras under the given keys, in that order, through the format
     * string.
     */
    protected void showExtras(int format, String... keys) {
        setContentView(R.layout.text_page);
        Object[] values = new Object[keys.length];
        for (int i = 0; i < keys.length; i++) {
            values[i] = getIntent().getStringExtra(keys[i]);
        }
        TextView tv_detail = findViewById(R.id.tv_detail);
        tv_detail.setText(getString(format, values));
    }

    @Override
    public void onClick(View v) {
    }
}
