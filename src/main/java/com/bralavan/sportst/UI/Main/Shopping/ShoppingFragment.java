/*
 * Shopping tab, which only shows the tab_shopping string through TabFragment.
 */
package com.bralavan.sportst.UI.Main.Shopping;

import com.bralavan.sportst.R;
import com.bralavan.sportst.UI.Basic.TabFragment;

public class ShoppingFragment extends TabFragment {

    public ShoppingFragment() {
        super(R.string.tab_shopping);
    }
}
