/*
 * Member tab, which only shows the tab_member string through TabFragment.
 */
package com.bralavan.sportst.UI.Main.Member;

import com.bralavan.sportst.R;
import com.bralavan.sportst.UI.Basic.TabFragment;

public class MemberFragment extends TabFragment {

    public MemberFragment() {
        super(R.string.tab_member);
    }
}
