/*
 * Builds the home tab, which has an auto-playing image banner, six category tiles and two
 * horizontal lists filled from fixed in-class arrays. initView inflates the layout, wires the
 * click listeners and starts the banner. It then calls initAdapter before getNews, because getNews
 * notifies the adapters that initAdapter creates. The five String arrays are parallel and indexed
 * by list position, so a tapped row's index picks its sport, class, profile text and venue, which
 * are sent as Intent extras to InfoActivity or YuYueActivity. Tile clicks go through onClick and
 * open ZiXunActivity with a title and a category.
 */
package com.bralavan.sportst.UI.Main.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bralavan.sportst.Adapter.News3Adapter;
import com.bralavan.sportst.Adapter.News5Adapter;
import com.bralavan.sportst.R;
import com.bralavan.sportst.UI.Basic.BasicFragment;
import com.bralavan.sportst.UI.Main.Publication.InfoActivity;
import com.bralavan.sportst.UI.Main.Publication.YuYueActivity;
import com.bralavan.sportst.utils.DateTimeUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class HomeFragment extends BasicFragment {
    private Banner banner;
    private RecyclerView rv_tuijian,rv_jiao_l;
    /**
     * Parallel arrays: entry i of name, names, banji, jianjie and changdi describes the same row,
     * so all five must keep the same length, four here. The click handlers read them by position,
     * and an index past the end throws ArrayIndexOutOfBoundsException. name repeats its value at
     * indexes 2 and 3, so those rows share a sport.
     */
    private String[] name = {"羽毛球", "篮球", "乒乓球", "乒乓球"};
    private String[] names = {"王明", "李华", "陈晨", "赵雪"};
    private String[] banji = {"基础班", "中级班", "基础班", "中级班"};
    private String[] jianjie = {"2013年4月13日获得羽毛球教练员资格证书" ,"荣获2007-2010全州体育先进个人","青年男子团体品势","2014年8月13日获得优胜奖"};
    private String[] changdi = {"南洲名苑小区" ,"浩洋羽毛球篮球管","华美中学运动营","军雄羽毛球馆"};
    private News3Adapter adapter;
    /**
     * Row maps for rv_tuijian with keys "name" and "banji", while datas below feeds rv_jiao_l with
     * keys "names" and "qiulei"; getNews fills both lists.
     */
    private ArrayList<HashMap<String, Object>> data = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> datas = new ArrayList<>();
    private News5Adapter newAdapter;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, this call does not turn the root's layout_ attributes in the XML
        // into LayoutParams.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_home, null);
        // Seven views report clicks to this fragment's onClick; only the six ll_*_home tiles have
        // a case there.
        inflate.findViewById(R.id.tv_tianjia).setOnClickListener(this);
        inflate.findViewById(R.id.ll_1_home).setOnClickListener(this);
        inflate.findViewById(R.id.ll_2_home).setOnClickListener(this);
        inflate.findViewById(R.id.ll_3_home).setOnClickListener(this);
        inflate.findViewById(R.id.ll_4_home).setOnClickListener(this);
        inflate.findViewById(R.id.ll_5_home).setOnClickListener(this);
        inflate.findViewById(R.id.ll_6_home).setOnClickListener(this);
        rv_tuijian = inflate.findViewById(R.id.rv_tuijian);
        rv_jiao_l = inflate.findViewById(R.id.rv_jiao_l);
        banner = inflate.findViewById(R.id.banner);
        ArrayList<String> bannerlist = new ArrayList<>();
        bannerlist.add("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3836010369,196474655&fm=26&gp=0.jpg");
        bannerlist.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1596516572935&di=acd774def0b1aa367b71448fe6268195&imgtype=0&src=http%3A%2F%2Fb.zol-img.com.cn%2Fdesk%2Fbizhi%2Fstart%2F4%2F138361564750.jpg");
        bannerlist.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1596516572938&di=46b306f0a8f322c089f4a7bfd919e91d&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201804%2F29%2F20180429070534_bpfvj.jpg");
        // Each string reaches GlideImageLoader.displayImage as its path, so any source Glide can
        // load works in this list.
        banner.setImages(bannerlist);
        banner.setImageLoader(new GlideImageLoader());
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.isAutoPlay(true);
        banner.setDelayTime(6000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        banner.start();


        // initAdapter must run first, because getNews ends with notifyDataSetChanged on adapter
        // and newAdapter, which stay null until initAdapter assigns them.
        initAdapter();
        getNews();
        return inflate;
    }

    private void getNews() {
        // data is cleared before refilling, so it ends with one map per entry of name.
        data.clear();
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        HashMap<String, Object> map;
        for (int i = 0; i < name.length; i++) {
            map = new HashMap<>();
            map.put("name", name[i]);
            // The class label gets a leading "#" only in this list; the Intent extras in
            // initAdapter send banji without it.
            map.put("banji", "#" + banji[i]);
            data.add(map);
        }
        HashMap<String, Object> maps;
        for (int i = 0; i < name.length; i++) {
            maps = new HashMap<>();
            maps.put("names", names[i]);
            maps.put("qiulei", name[i]);
            datas.add(maps);
        }
        // Both lists were filled in place, so they are the same objects passed to the adapter
        // constructors; notifyDataSetChanged makes both RecyclerViews rebind their items.
        adapter.notifyDataSetChanged();
        newAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        // Each RecyclerView needs its own LayoutManager, since one LayoutManager can be attached
        // to only one RecyclerView; both lists scroll horizontally.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        LinearLayoutManager layoutManagers = new LinearLayoutManager(getActivity());
        layoutManagers.setOrientation(OrientationHelper.HORIZONTAL);

        rv_tuijian.setLayoutManager(layoutManager);
        rv_jiao_l.setLayoutManager(layoutManagers);
        // Opens InfoActivity with the tapped row's values; the date extra comes from
        // switchIndex(position), so row 0 shows today and row 3 shows three days later.
        adapter = new News3Adapter(getActivity(), data, new News3Adapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                startActivity(new Intent(getActivity(), InfoActivity.class)
                        .putExtra("banji", banji[position])
                        .putExtra("qiulei", name[position])
                        .putExtra("name", names[position])
                        .putExtra("jianjie", jianjie[position])
                        .putExtra("date", switchIndex(position))
                        .putExtra("changdi", changdi[position])
                );
            }
        });
        rv_tuijian.setAdapter(adapter);

        // Opens YuYueActivity. Here "name" carries the sport, not the person, and "banqiu" joins
        // class and sport with a slash, so position 1 sends banji[1] + "/" + name[1].
        newAdapter = new News5Adapter(getActivity(), datas, new News5Adapter.OnItemClickListener() {
            @Override
            public void onClick(int position, View view) {
                startActivity(new Intent(getActivity(), YuYueActivity.class)
                        .putExtra("name", name[position])
                        .putExtra("jianjie", jianjie[position])
                        .putExtra("weizhi", changdi[position])
                        .putExtra("banqiu", banji[position] + "/" + name[position])
                );

            }
        });
        rv_jiao_l.setAdapter(newAdapter);
    }

    /**
     * Formats today plus position days as "year-month-day". A space, DateTimeUtil.getEEEE of that
     * same string and the fixed " 9:00-1:00" follow. Calendar.MONTH is zero-based, hence the +1.
     * The days are added to the calendar, so the month and the year roll over; for example, Dec 30
     * with position 3 gives 2027-1-2.
     * Positions outside 0..6 return null.
     */
    private String switchIndex(int position) {
        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.DAY_OF_MONTH, position);
        int year = ca.get(Calendar.YEAR);//获取年份
        int month = ca.get(Calendar.MONTH) + 1;//获取月份
        int day = ca.get(Calendar.DAY_OF_MONTH);//获取日
        // Cases 0 to 6 all build the same string from the shifted date, so the switch only decides
        // which positions return a value. With four rows per list, positions 0 to 3 are the ones
        // passed in.
        switch (position) {
            case 0:
                return year + "-" + month + "-" + day +" "+DateTimeUtil.getEEEE(year + "-" + month + "-" + day)+" 9:00-1:00";
            case 1:
                return year + "-" + month + "-" + day +" "+DateTimeUtil.getEEEE(year + "-" + month + "-" + day)+" 9:00-1:00";
            case 2:
                return year + "-" + month + "-" + day +" "+DateTimeUtil.getEEEE(year + "-" + month + "-" + day)+" 9:00-1:00";
            case 3:
                return year + "-" + month + "-" + day +" "+DateTimeUtil.getEEEE(year + "-" + month + "-" + day)+" 9:00-1:00";
            case 4:
                return year + "-" + month + "-" + day +" "+DateTimeUtil.getEEEE(year + "-" + month + "-" + day)+" 9:00-1:00";
            case 5:
                return year + "-" + month + "-" + day +" "+DateTimeUtil.getEEEE(year + "-" + month + "-" + day)+" 9:00-1:00";
            case 6:
                return year + "-" + month + "-" + day +" "+ DateTimeUtil.getEEEE(year + "-" + month + "-" + day)+" 9:00-1:00";
            default:
                return null;
        }

    }

    /**
     * MainActivity.switchFragment calls this each time the tab is shown again; this fragment
     * refreshes nothing.
     */
    @Override
    public void reShow() {

    }

    /**
     * Bridges Banner and Glide: Banner calls displayImage for each page, passing that page's entry
     * from the images list as path.
     */
    private class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context)
                    .load(path)
                    .into(imageView);
        }
    }

    @Override
    public void onClick(View v) {
        // tv_tianjia has no case, so its click falls through with no action.
        switch (v.getId()) {
            case R.id.ll_1_home:
                startActivity(new Intent(getActivity(),ZiXunActivity.class)
                .putExtra("title","精选资讯")
                .putExtra("name","体育")
                );
                break;
            case R.id.ll_2_home:
                startActivity(new Intent(getActivity(),ZiXunActivity.class)
                        .putExtra("title","篮球资讯")
                        .putExtra("name","篮球")
                );
                break;
            case R.id.ll_3_home:
                startActivity(new Intent(getActivity(),ZiXunActivity.class)
                        .putExtra("title","乒乓球资讯")
                        .putExtra("name","乒乓球")
                );
                break;
            case R.id.ll_4_home:
                startActivity(new Intent(getActivity(),ZiXunActivity.class)
                        .putExtra("title","羽毛球资讯")
                        .putExtra("name","羽毛球")
                );
                break;
            case R.id.ll_5_home:
                startActivity(new Intent(getActivity(),ZiXunActivity.class)
                        .putExtra("title","足球资讯")
                        .putExtra("name","足球")
                );
                break;
            case R.id.ll_6_home:
                startActivity(new Intent(getActivity(),ZiXunActivity.class)
                        .putExtra("title","网球资讯")
                        .putExtra("name","网球")
                );
                break;
        }
    }
}
