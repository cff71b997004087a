/*
 * Publication tab, which only shows the tab_publication string through TabFragment.
 */
package com.bralavan.sportst.UI.Main.Publication;

import com.bralavan.sportst.R;
import com.bralavan.sportst.UI.Basic.TabFragment;

public class PublicationFragment extends TabFragment {

    public PublicationFragment() {
        super(R.string.tab_publication);
    }
}
