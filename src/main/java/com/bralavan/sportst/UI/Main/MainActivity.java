/*
 * Hosts the app's bottom tab bar and its five tab fragments. initFragment adds all five to
 * fl_frame in one transaction and hides all but the first, so later switches only hide and show
 * existing instances. switchFragment greys every tab through initStatus, highlights the chosen one
 * and sets the status bar colour. It then hides currentFragment, shows the target and records it
 * as the new currentFragment. The FRAGMENT_TYPE Intent extra picks the starting tab, and the Back
 * key sends the user to the launcher instead of closing this activity.
 */
package com.bralavan.sportst.UI.Main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import com.bralavan.sportst.R;
import com.bralavan.sportst.UI.Basic.BasicActivity;
import com.bralavan.sportst.UI.Basic.BasicFragment;
import com.bralavan.sportst.UI.Main.Home.HomeFragment;
import com.bralavan.sportst.UI.Main.Member.MemberFragment;
import com.bralavan.sportst.UI.Main.Publication.PublicationFragment;
import com.bralavan.sportst.UI.Main.RegProgramme.RegProgrammeFragment;
import com.bralavan.sportst.UI.Main.Shopping.ShoppingFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BasicActivity {

    /**
     * Key of the int Intent extra that selects the opening tab; initFragment falls back to
     * HOME_FRAGMENT when it is absent.
     */
    public static final String FRAGMENT_TYPE = "fragment";
    /**
     * Tab indices, used directly as positions in fragmentBeanList, so their values must match the
     * order in which initFragment adds the fragments: 0 is home and 4 is member.
     */
    public static final int HOME_FRAGMENT = 0;
    public static final int PUBLICATION_FRAGMENT = 1;
    public static final int QR_CODE_FRAGMENT = 2;
    public static final int SHOPPING_FRAGMENT = 3;
    public static final int MEMBER_FRAGMENT = 4;
    private List<BasicFragment> fragmentBeanList;
    /**
     * Fragment now visible; switchFragment hides it before showing another and compares against it
     * to skip re-selecting the same tab.
     */
    private BasicFragment currentFragment = null;
    int lastIndex = 0;
    public static MainActivity mainActivity;
    ConstraintLayout cl_home;
    ConstraintLayout cl_reservation;
    ConstraintLayout cl_qrcode;
    ConstraintLayout cl_shopping;
    ConstraintLayout cl_member;
    ImageView iv_home;
    TextView tv_home;
    ImageView iv_reservation;
    TextView tv_reservation;
    ImageView iv_qrcode;
    TextView tv_reg_programme;
    ImageView iv_shopping;
    TextView tv_shopping;
    ImageView iv_member;
    TextView tv_member;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only these four containers get this activity as click listener; onClick maps each to a
        // tab index.
        cl_home = findViewById(R.id.cl_home);
        cl_home.setOnClickListener(this);
        cl_reservation = findViewById(R.id.cl_reservation);
        cl_reservation.setOnClickListener(this);
        cl_shopping = findViewById(R.id.cl_shopping);
        cl_shopping.setOnClickListener(this);
        cl_member = findViewById(R.id.cl_member);
        cl_member.setOnClickListener(this);
        iv_home = findViewById(R.id.iv_home);
        tv_home = findViewById(R.id.tv_home);
        iv_reservation = findViewById(R.id.iv_reservation);
        tv_reservation = findViewById(R.id.tv_reservation);
        tv_reg_programme = findViewById(R.id.tv_reg_programme);
        iv_shopping = findViewById(R.id.iv_shopping);
        tv_shopping = findViewById(R.id.tv_shopping);
        iv_member = findViewById(R.id.iv_member);
        tv_member = findViewById(R.id.tv_member);

        // Static handle to the most recently created instance; onDestroy clears it.
        mainActivity = this;

        initFragment();

    }

    protected void initFragment() {
        fragmentBeanList = new ArrayList<>();
        fragmentBeanList.add(new HomeFragment());
        fragmentBeanList.add(new PublicationFragment());
        fragmentBeanList.add(new RegProgrammeFragment());
        fragmentBeanList.add(new ShoppingFragment());
        fragmentBeanList.add(new MemberFragment());

        // Adding all five and hiding indexes 1 to 4 in one commit leaves only HomeFragment
        // visible, and hidden fragments keep their views.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_frame, fragmentBeanList.get(0));
        fragmentTransaction.add(R.id.fl_frame, fragmentBeanList.get(1));
        fragmentTransaction.add(R.id.fl_frame, fragmentBeanList.get(2));
        fragmentTransaction.add(R.id.fl_frame, fragmentBeanList.get(3));
        fragmentTransaction.add(R.id.fl_frame, fragmentBeanList.get(4));
        fragmentTransaction.hide(fragmentBeanList.get(1));
        fragmentTransaction.hide(fragmentBeanList.get(2));
        fragmentTransaction.hide(fragmentBeanList.get(3));
        fragmentTransaction.hide(fragmentBeanList.get(4));
        fragmentTransaction.commit();
        // currentFragment must point at the visible home fragment before switchFragment runs, so
        // that another start tab hides it. For example, an extra of 4 hides index 0 and shows
        // MemberFragment, while an extra of 0 matches currentFragment and only applies the tab
        // styling.
        currentFragment = fragmentBeanList.get(0);
        // An extra outside 0 to 4 makes fragmentBeanList.get throw IndexOutOfBoundsException.
        switchFragment(getIntent().getIntExtra(FRAGMENT_TYPE, HOME_FRAGMENT));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the static handle only when it still refers to this instance, so destroying an
        // older instance after a newer one was created keeps the newer reference.
        if (mainActivity == this) {
            mainActivity = null;
        }
    }

    public void switchFragment(int index) {
        BasicFragment fragment = fragmentBeanList.get(index);
        // Greying every tab first lets the caller unhighlight the previous tab without knowing
        // which one it was. The chosen tab then gets black text at size 11 against color_d2 at
        // size 10.
        initStatus();
        switch (index) {
            case HOME_FRAGMENT:
                iv_home.setImageDrawable(getDrawable(R.mipmap.home_icon));
                tv_home.setTextColor(getResources().getColor(R.color.black));
                tv_home.setTextSize(11.0F);
                if (fragment == null) {
                    fragment = new HomeFragment();
                }
                //顶部状态栏颜色
                setSystemBarHeight();
                // QR_CODE_FRAGMENT sets the status bar to color_f567 and MEMBER_FRAGMENT to
                // color_f9; the other three tabs use colorAccent.
                setSystemBarColor(getResources().getColor(R.color.colorAccent));
                break;
            case PUBLICATION_FRAGMENT:
                iv_reservation.setImageDrawable(getDrawable(R.mipmap.reservation_black));
                tv_reservation.setTextColor(getResources().getColor(R.color.black));
                tv_reservation.setTextSize(11.0F);
                if (fragment == null) {
                    fragment = new PublicationFragment();
                }
                setSystemBarHeight();
                setSystemBarColor(getResources().getColor(R.color.colorAccent));
                break;
            case QR_CODE_FRAGMENT:
                tv_reg_programme.setTextColor(getResources().getColor(R.color.black));
                tv_reg_programme.setTextSize(11.0F);
                if (fragment == null) {
                    fragment = new RegProgrammeFragment();
                }
                setSystemBarHeight();
                setSystemBarColor(getResources().getColor(R.color.color_f567));
                break;
            case SHOPPING_FRAGMENT:
                tv_shopping.setTextColor(getResources().getColor(R.color.black));
                iv_shopping.setImageDrawable(getDrawable(R.drawable.ic_message_black));
                tv_shopping.setTextSize(11.0F);
                if (fragment == null) {
                    fragment = new ShoppingFragment();
                }
                setSystemBarHeight();
                setSystemBarColor(getResources().getColor(R.color.colorAccent));
                break;
            case MEMBER_FRAGMENT:
                tv_member.setTextSize(11.0F);
                iv_member.setImageDrawable(getDrawable(R.mipmap.member_black));
                tv_member.setTextColor(getResources().getColor(R.color.black));
                if (fragment == null) {
                    fragment = new MemberFragment();
                }
                setSystemBarHeight();
                setSystemBarColor(getResources().getColor(R.color.color_f9));
                break;
        }

        if (currentFragment != null) {
            //不切换同一个Fragment
            if (currentFragment.equals(fragment)) {
                // Returning here leaves the fragments and currentFragment unchanged, but the tab
                // styling and status bar above have already been applied.
                return;
            }
            // commit() schedules the transaction instead of running it immediately, so reShow
            // below is called before the hide and show take effect.
            getSupportFragmentManager().beginTransaction()
                    .hide(currentFragment)
                    .show(fragment)
                    .commit();
            fragment.reShow();
        }
        currentFragment = fragment;

    }

    private void initStatus() {
        iv_home.setImageDrawable(getDrawable(R.mipmap.home_gray));
        iv_reservation.setImageDrawable(getDrawable(R.mipmap.reservation_gray));
        iv_shopping.setImageDrawable(getDrawable(R.mipmap.shopping_gray));
        iv_member.setImageDrawable(getDrawable(R.mipmap.member_gray));

        iv_shopping.setImageDrawable(getDrawable(R.drawable.ic_message_gray));
        tv_home.setTextColor(getResources().getColor(R.color.color_d2));
        tv_shopping.setTextColor(getResources().getColor(R.color.color_d2));
        tv_member.setTextColor(getResources().getColor(R.color.color_d2));
        tv_reservation.setTextColor(getResources().getColor(R.color.color_d2));
        tv_home.setTextSize(10.0F);
        tv_shopping.setTextSize(10.0F);
        tv_member.setTextSize(10.0F);
        tv_reservation.setTextSize(10.0F);
    }

    @Override
    public void onClick(View v) {
        // Only four bar containers are wired, so QR_CODE_FRAGMENT is reached only through the
        // FRAGMENT_TYPE extra at start-up.
        switch (v.getId()) {
            case R.id.cl_home:
                switchFragment(HOME_FRAGMENT);
                break;
            case R.id.cl_reservation:
                switchFragment(PUBLICATION_FRAGMENT);
                break;
            case R.id.cl_shopping:
                switchFragment(SHOPPING_FRAGMENT);
                break;
            case R.id.cl_member:
                switchFragment(MEMBER_FRAGMENT);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back starts the launcher's home screen in a new task and returns true to consume the
        // key, so this activity is not finished and keeps its selected tab. Other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
