/*
 * Registration-programme tab, which only shows the tab_reg_programme string through TabFragment.
 */
package com.bralavan.sportst.UI.Main.RegProgramme;

import com.bralavan.sportst.R;
import com.bralavan.sportst.UI.Basic.TabFragment;

public class RegProgrammeFragment extends TabFragment {

    public RegProgrammeFragment() {
        super(R.string.tab_reg_programme);
    }
}
