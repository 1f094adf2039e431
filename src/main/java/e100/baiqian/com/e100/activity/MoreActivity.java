/*
 * Shows goods for the type id passed in the launching intent under the "typeid" extra. onCreate
 * builds the request URL from that id, inflates the layout, sends one GET through the shared
 * Volley queue, and wires clicks, item taps and banner page changes to listener classes that
 * receive this activity. Two goods lists feed two adapters: zdGoods fills the vertical list and
 * syGoods the grid. A three-page banner with matching gray dots sits above them, and a background
 * thread started with each load is interrupted on the next load or on destroy.
 */
package e100.baiqian.com.e100.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Picasso;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.base.BaseApplication;
import e100.baiqian.com.e100.base.BaseVolley;
import e100.baiqian.com.e100.domain.MoreGoods;
import e100.baiqian.com.e100.utils.ToastUtils;
import e100.baiqian.com.e100.utils.UIUtils;
import e100.baiqian.com.e100.view.NoScrollGridView;
import e100.baiqian.com.e100.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

public class MoreActivity extends Activity {


    /*
    * 更多信息:
    * 根据TypeId显示不同的内容
    *
    */

    public RequestQueue requestQueue;

    private TextView titleView;

    private RelativeLayout errorLayout;
    private Button retryButton;
    /**
     * Package-visible, like the adapters, pager, dot view and index below, so other classes in
     * this package that are given this activity can reach them.
     */
    RelativeLayout loadingLayout;

    /**
     * Read once from the intent; a missing or empty value ends the activity before any view
     * exists.
     */
    private String typeId;
    private NoScrollListView goodsListView;
    private NoScrollGridView goodsGridView;
    ListGoodsAdapter listAdapter;
    GridGoodsAdapter gridAdapter;
    /**
     * The fixed endpoint plus the query "?typeid=<id>", built once in onCreate and reused by each
     * call to loadData.
     */
    private String requestUrl;

    ViewPager bannerPager;
    private BannerPagerAdapter bannerAdapter;
    private LinearLayout dotContainer;
    View dotBlue;
    private RelativeLayout backLayout;

    // moreGoods
    public List<MoreGoods.Data.SyList> syGoods = new ArrayList<MoreGoods.Data.SyList>(); // 默认为空
    /**
     * Like syGoods this starts empty; ListGoodsAdapter reads this list and GridGoodsAdapter reads
     * syGoods directly when drawing, so neither shows rows until the lists are filled.
     */
    public List<MoreGoods.Data.ZdList> zdGoods = new ArrayList<MoreGoods.Data.ZdList>(); // 默认为空
    int currentIndex = 0;
    /**
     * Null until the first load; onDestroy checks for that because the empty-typeid path finishes
     * without loading.
     */
    private MoreAutoSwitchThread switchThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get TypeID
        typeId = getIntent().getStringExtra("typeid");

        requestQueue = BaseVolley.getRequestQueue();

        // verify data
        if(TextUtils.isEmpty(typeId)){
            // Reached when the extra is missing (null) or empty: a toast is shown and finish() is
            // called, so no views, request or auto-switch thread are created.
            ToastUtils.makeText("未知的错误发生了，请稍后再试");
            finish();
        }else{
            // setup Request URL
            String urlSuffix = "?typeid=" + typeId;
            requestUrl = "http://www.shop.example/appapi/user/hot-more" + urlSuffix;

            // Order matters: loadData toggles the error and loading layouts and bindListeners sets
            // listeners on views, all of which initViews looks up.
            initViews();

            loadData();

            bindListeners();
        }
    }

    private void bindListeners() {
        MoreClickListener listener = new MoreClickListener(this);
        retryButton.setOnClickListener(listener);
        backLayout.setOnClickListener(listener);

        goodsListView.setOnItemClickListener(new MoreZdItemClickListener(this));
        goodsGridView.setOnItemClickListener(new MoreSyItemClickListener(this));

        bannerPager.setOnPageChangeListener(new MorePageChangeListener(this));
    }

    /**
     * Hides the error layout, shows the loading layout and queues a GET for requestUrl whose
     * response and error listeners both receive this activity; being package-visible, it can be
     * called again from this package.
     */
    final void loadData() {
        errorLayout.setVisibility(View.GONE); // Hide error layout
        loadingLayout.setVisibility(View.VISIBLE);
        MoreDataResponseListener dataResponseListener = new MoreDataResponseListener(this);
        MoreErrorListener dataErrorListener = new MoreErrorListener(this);
        StringRequest request = new StringRequest(Request.Method.GET,
                requestUrl, dataResponseListener, dataErrorListener);
        requestQueue.add(request); // 添加请求到队列中去

        // The banner auto-switch thread starts on every call; a retry stops the earlier one.
        startAutoSwitch();
    }

    private void startAutoSwitch() {
        startAutoSwitchThread();
    }

    private void startAutoSwitchThread() {
        // The old thread is interrupted before its reference is replaced, since once overwritten
        // it could no longer be reached to stop it.
        if (switchThread != null) {
            switchThread.interrupt();
        }
        switchThread = new MoreAutoSwitchThread(this);
        switchThread.start();
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate finished early on a missing typeid, because loadData never ran.
        if (switchThread != null) {
            switchThread.interrupt();
        }
        super.onDestroy();
    }

    /**
     * Sets the reverse of the state loadData sets at its start: error layout shown, loading layout
     * hidden.
     */
    final void showErrorView() {
        errorLayout.setVisibility(View.VISIBLE); // 显示错误提示布局
        loadingLayout.setVisibility(View.GONE);
    }

    private void initViews() {
        setContentView(R.layout.activity_more);
        // 页面标题
        titleView = (TextView) findViewById(R.id.title_more_activity);

        // 错误提示布局
        errorLayout = (RelativeLayout) findViewById(R.id.error_more_activity);
        retryButton = (Button) findViewById(R.id.error_btn_retry_more_activity);

        // 加载数据时的Loading
        loadingLayout = (RelativeLayout) findViewById(R.id.loading_more_activity);

        // 商品列表
        goodsListView = (NoScrollListView) findViewById(R.id.lv_more_activity);
        backLayout = (RelativeLayout)findViewById(R.id.rl_back_more);

        if(listAdapter == null){
            listAdapter = new ListGoodsAdapter();
        }
        goodsListView.setAdapter(listAdapter);

        // 商品网格
        goodsGridView = (NoScrollGridView) findViewById(R.id.gv_more_activity);
        if(gridAdapter == null){
            gridAdapter = new GridGoodsAdapter();
        }
        goodsGridView.setAdapter(gridAdapter);

        initBanner();
    }

    private void initBanner() {
        // 获取ViewPager
        bannerPager = (ViewPager)findViewById(R.id.vp_item_0_more_activity);
        if(bannerAdapter == null){
            bannerAdapter = new BannerPagerAdapter();
        }
        bannerPager.setAdapter(bannerAdapter);

        // 动态添加小圆点
        dotContainer = (LinearLayout)findViewById(R.id.ll_dot_item_0_more_activity);
        dotBlue = findViewById(R.id.dot_blue_item_0_more_activity);
        // Three dots to match the three pages BannerPagerAdapter.getCount returns; changing one
        // count without the other leaves dots and pages out of step.
        for(int i=0;i<3;i++){ // 因为默认取有3个页面
            View dot = new View(BaseApplication.getContext());
            // Pixel size for 9 dp from UIUtils.dip2px; the same value sets each dot's width,
            // height and the gap between dots.
            int w = UIUtils.dip2px(9.0F);
            dot.setBackgroundResource(R.drawable.v_point_gray);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w,w);
            // Every dot but the first gets a left margin equal to its own width, so the three dots
            // span five dot widths in total.
            if(i != 0){
                params.leftMargin = w;
            }
            dot.setLayoutParams(params);
            dotContainer.addView(dot);
        }
    }

    class BannerPagerAdapter extends PagerAdapter {

        private BannerPagerAdapter() {}

        @Override
        public int getCount() {
            // The page count is fixed and does not depend on the loaded goods.
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough here.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each call builds a new ImageView showing the same bundled image stretched by FIT_XY;
            // its click listener receives this adapter, not the activity.
            ImageView imageView = new ImageView(BaseApplication.getContext());
            imageView.setImageResource(R.mipmap.test);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            // Set click listener
            imageView.setOnClickListener(new BannerClickListener(this));

            // The page is added to the container here and removed in destroyItem, so the pager
            // holds only the pages it currently keeps alive.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object); // 删除Item
        }
    }

    class ListGoodsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Read live from zdGoods, so the row count follows whatever the list holds when the
            // view asks.
            return zdGoods.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are bound by position in getView; nothing is exposed through getItem or
            // getItemId.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListGoodsViewHolder holder;
            // A new row inflates item_2_more_activity and caches its four child views in a holder
            // stored as the tag; a recycled row reuses that holder and skips the lookups.
            if(convertView == null){
                holder = new ListGoodsViewHolder();
                convertView = View.inflate(BaseApplication.getContext(),R.layout.item_2_more_activity,null);

                holder.icon = (ImageView) convertView.findViewById(R.id.icon_item_more_activity);
                holder.name = (TextView) convertView.findViewById(R.id.name_item_more_activity);
                holder.price = (TextView) convertView.findViewById(R.id.price_item_more_activity);
                holder.ebf = (TextView) convertView.findViewById(R.id.ebf_item_more_activity);

                convertView.setTag(holder);
            }else{
                holder = (ListGoodsViewHolder) convertView.getTag();
            }

            MoreGoods.Data.ZdList zdItem = zdGoods.get(position);
            holder.name.setText(zdItem.goodsname);
            // Prices are joined as text, e.g. price 199 gives "￥199" and Repayment 17 gives
            // "月供￥17起".
            holder.price.setText("￥" + zdItem.price);
            holder.ebf.setText("月供￥" + zdItem.Repayment + "起" );
            // Empty image URLs skip Picasso and clear the recycled row's previous image.
            if(!TextUtils.isEmpty(zdItem.good_img)){
                Picasso.with(BaseApplication.getContext())
                        .load(zdItem.good_img)
                        .into(holder.icon);
            }else{
                Picasso.with(BaseApplication.getContext()).cancelRequest(holder.icon);
                holder.icon.setImageDrawable(null);
            }
            return convertView;
        }

        class ListGoodsViewHolder{
            public ImageView icon;
            public TextView name;
            public TextView price;
            public TextView ebf;
        }
    }

    class GridGoodsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Same pattern as ListGoodsAdapter, but it reads syGoods and inflates
            // item_3_more_activity for grid cells.
            return syGoods.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GridGoodsViewHolder holder;
            if(convertView == null){
                holder = new GridGoodsViewHolder();
                convertView = View.inflate(BaseApplication.getContext(),R.layout.item_3_more_activity,null);

                holder.icon = (ImageView) convertView.findViewById(R.id.iv_item_3_more_activity);
                holder.name = (TextView) convertView.findViewById(R.id.name_item_3_more_activity);
                holder.price = (TextView) convertView.findViewById(R.id.price_item_3_more_activity);
                holder.ebf = (TextView) convertView.findViewById(R.id.ebf_item_3_more_activity);

                convertView.setTag(holder);
            }else{
                holder = (GridGoodsViewHolder) convertView.getTag();
            }

            MoreGoods.Data.SyList syItem = syGoods.get(position);
            holder.name.setText(syItem.goodsname);
            holder.price.setText("￥" + syItem.price);
            holder.ebf.setText("月供￥" + syItem.Repayment + "起");
            // As in the list adapter, a recycled cell with no image URL has its pending load
            // cancelled and its old image cleared.
            if(!TextUtils.isEmpty(syItem.good_img)){
                Picasso.with(BaseApplication.getContext())
                        .load(syItem.good_img)
                        .into(holder.icon);
            }else{
                Picasso.with(BaseApplication.getContext()).cancelRequest(holder.icon);
                holder.icon.setImageDrawable(null);
            }
            return convertView;
        }

        class GridGoodsViewHolder{
            public ImageView icon;
            public TextView name;
            public TextView price;
            public TextView ebf;// 月供
        }
    }
}
