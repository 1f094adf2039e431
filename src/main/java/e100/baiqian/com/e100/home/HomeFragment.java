/*
 * Builds the home screen: a banner carousel with a dot row, a search box, four category panels of
 * three goods slots each, and loading and error overlays. initView finds the views and fills
 * twelve Goods holders; initData shows the loading overlay and sends two Volley GET requests whose
 * listeners parse JSON with Gson. A good banner reply fills bannerImages, rebuilds the dots and
 * starts a thread that advances the pager every two seconds. A goods reply either binds the twelve
 * slots and hides the overlays or shows the error overlay. initEvent hands this fragment to the
 * click and page-change listeners it registers, and onDestroyView stops the scroll thread.
 */
package e100.baiqian.com.e100.home;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Picasso;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.activity.SearchActivity;
import e100.baiqian.com.e100.activity.WebActivity;
import e100.baiqian.com.e100.base.BaseApplication;
import e100.baiqian.com.e100.base.BaseFragment;
import e100.baiqian.com.e100.base.BaseVolley;
import e100.baiqian.com.e100.domain.FirstData;
import e100.baiqian.com.e100.domain.FirstImage;
import e100.baiqian.com.e100.domain.Goods;
import e100.baiqian.com.e100.help.ApiUrls;
import e100.baiqian.com.e100.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    /**
     * Taken from BaseVolley in initData; both home requests are added to it.
     */
    public RequestQueue requestQueue;


    /**
     * Last parsed banner reply; only its data list is kept, in bannerImages.
     */
    FirstImage bannerData;
    /**
     * Last parsed goods reply; showData reads it later inside a UI-thread task.
     */
    FirstData goodsData;

    ViewPager bannerPager;
    EditText searchEdit;
    private ImageView searchIcon;
    private RelativeLayout phoneLayout, pcLayout, photoLayout, moreLayout;
    private FrameLayout phoneFrame, pcFrame, photoFrame, moreFrame;
    LinearLayout dotsLayout;
    View dotBlue;
    private RelativeLayout emptyLayout;
    RelativeLayout errorLayout;
    RelativeLayout loadingLayout;
    private Button retryButton;

    /**
     * Created only when null, so a view built again for the same fragment reuses the same adapter.
     */
    BannerAdapter adapter;
    /**
     * The one scroll thread kept so it can be interrupted before a new one starts and when the
     * view is destroyed.
     */
    Thread autoScrollThread;

    int bannerIndex = 0;

    /**
     * Twelve slots in groups of three: 0-2 phone, 3-5 pc, 6-8 photo, 9-11 more; bindGoods writes
     * each category at offsets 0, 3, 6 and 9.
     */
    private Goods[] goodsViews = new Goods[12];
    /**
     * Starts empty, so the adapter makes no pages until banners arrive; a good banner reply
     * replaces the whole list.
     */
    List<FirstImage.Data> bannerImages = new ArrayList<>();

    @Override
    protected View initView() {
        View view = View.inflate(getActivity(), R.layout.fragment_first, null);

        bannerPager = (ViewPager) view.findViewById(R.id.vp_first_fragment);
        dotsLayout = (LinearLayout) view.findViewById(R.id.ll_dot_first_fragment);
        dotBlue = view.findViewById(R.id.dot_blue_first_fragment);
        if (adapter == null)
            adapter = new BannerAdapter();
        bannerPager.setAdapter(adapter);
        searchEdit = (EditText)view.findViewById(R.id.et_search_first_fragment);
        searchIcon = (ImageView) view.findViewById(R.id.iv_search_first_fragment);
        phoneLayout = (RelativeLayout) view.findViewById(R.id.rl_phone_first_fragment);
        pcLayout = (RelativeLayout) view.findViewById(R.id.rl_pc_first_fragment);
        photoLayout = (RelativeLayout) view.findViewById(R.id.rl_photo_first_fragment);
        moreLayout = (RelativeLayout) view.findViewById(R.id.rl_more_first_fragment);

        phoneFrame = (FrameLayout) view.findViewById(R.id.fl_phone_first_fragment);
        // Each Goods holder keeps the picture, name, price and free views of one slot, in the
        // order bindGoods fills them.
        goodsViews[0] = new Goods();
        goodsViews[0].picture = (ImageView) view.findViewById(R.id.iv_phone1_first_fragment);
        goodsViews[0].name = (TextView) view.findViewById(R.id.tv_name_phone1_first_fragment);
        goodsViews[0].price = (TextView) view.findViewById(R.id.tv_price_phone1_first_fragment);
        goodsViews[0].free = (TextView) view.findViewById(R.id.tv_free_phone1_first_fragment);
        goodsViews[1] = new Goods();
        goodsViews[1].picture = (ImageView) view.findViewById(R.id.iv_phone2_first_fragment);
        goodsViews[1].name = (TextView) view.findViewById(R.id.tv_name_phone2_first_fragment);
        goodsViews[1].price = (TextView) view.findViewById(R.id.tv_price_phone2_first_fragment);
        goodsViews[1].free = (TextView) view.findViewById(R.id.tv_free_phone2_first_fragment);
        goodsViews[2] = new Goods();
        goodsViews[2].picture = (ImageView) view.findViewById(R.id.iv_phone3_first_fragment);
        goodsViews[2].name = (TextView) view.findViewById(R.id.tv_name_phone3_first_fragment);
        goodsViews[2].price = (TextView) view.findViewById(R.id.tv_price_phone3_first_fragment);
        goodsViews[2].free = (TextView) view.findViewById(R.id.tv_free_phone3_first_fragment);

        pcFrame = (FrameLayout) view.findViewById(R.id.fl_pc_first_fragment);
        goodsViews[3] = new Goods();
        goodsViews[3].picture = (ImageView) view.findViewById(R.id.iv_pc1_first_fragment);
        goodsViews[3].name = (TextView) view.findViewById(R.id.tv_name_pc1_first_fragment);
        goodsViews[3].price = (TextView) view.findViewById(R.id.tv_price_pc1_first_fragment);
        goodsViews[3].free = (TextView) view.findViewById(R.id.tv_free_pc1_first_fragment);
        goodsViews[4] = new Goods();
        goodsViews[4].picture = (ImageView) view.findViewById(R.id.iv_pc2_first_fragment);
        goodsViews[4].name = (TextView) view.findViewById(R.id.tv_name_pc2_first_fragment);
        goodsViews[4].price = (TextView) view.findViewById(R.id.tv_price_pc2_first_fragment);
        goodsViews[4].free = (TextView) view.findViewById(R.id.tv_free_pc2_first_fragment);
        goodsViews[5] = new Goods();
        goodsViews[5].picture = (ImageView) view.findViewById(R.id.iv_pc3_first_fragment);
        goodsViews[5].name = (TextView) view.findViewById(R.id.tv_name_pc3_first_fragment);
        goodsViews[5].price = (TextView) view.findViewById(R.id.tv_price_pc3_first_fragment);
        goodsViews[5].free = (TextView) view.findViewById(R.id.tv_free_pc3_first_fragment);

        photoFrame = (FrameLayout) view.findViewById(R.id.fl_photo_first_fragment);
        goodsViews[6] = new Goods();
        goodsViews[6].picture = (ImageView) view.findViewById(R.id.iv_photo1_first_fragment);
        goodsViews[6].name = (TextView) view.findViewById(R.id.tv_name_photo1_first_fragment);
        goodsViews[6].price = (TextView) view.findViewById(R.id.tv_price_photo1_first_fragment);
        goodsViews[6].free = (TextView) view.findViewById(R.id.tv_free_photo1_first_fragment);
        goodsViews[7] = new Goods();
        goodsViews[7].picture = (ImageView) view.findViewById(R.id.iv_photo2_first_fragment);
        goodsViews[7].name = (TextView) view.findViewById(R.id.tv_name_photo2_first_fragment);
        goodsViews[7].price = (TextView) view.findViewById(R.id.tv_price_photo2_first_fragment);
        goodsViews[7].free = (TextView) view.findViewById(R.id.tv_free_photo2_first_fragment);
        goodsViews[8] = new Goods();
        goodsViews[8].picture = (ImageView) view.findViewById(R.id.iv_photo3_first_fragment);
        goodsViews[8].name = (TextView) view.findViewById(R.id.tv_name_photo3_first_fragment);
        goodsViews[8].price = (TextView) view.findViewById(R.id.tv_price_photo3_first_fragment);
        goodsViews[8].free = (TextView) view.findViewById(R.id.tv_free_photo3_first_fragment);

        moreFrame = (FrameLayout) view.findViewById(R.id.fl_more_first_fragment);
        goodsViews[9] = new Goods();
        goodsViews[9].picture = (ImageView) view.findViewById(R.id.iv_more1_first_fragment);
        goodsViews[9].name = (TextView) view.findViewById(R.id.tv_name_more1_first_fragment);
        goodsViews[9].price = (TextView) view.findViewById(R.id.tv_price_more1_first_fragment);
        goodsViews[9].free = (TextView) view.findViewById(R.id.tv_free_more1_first_fragment);
        goodsViews[10] = new Goods();
        goodsViews[10].picture = (ImageView) view.findViewById(R.id.iv_more2_first_fragment);
        goodsViews[10].name = (TextView) view.findViewById(R.id.tv_name_more2_first_fragment);
        goodsViews[10].price = (TextView) view.findViewById(R.id.tv_price_more2_first_fragment);
        goodsViews[10].free = (TextView) view.findViewById(R.id.tv_free_more2_first_fragment);
        goodsViews[11] = new Goods();
        goodsViews[11].picture = (ImageView) view.findViewById(R.id.iv_more3_first_fragment);
        goodsViews[11].name = (TextView) view.findViewById(R.id.tv_name_more3_first_fragment);
        goodsViews[11].price = (TextView) view.findViewById(R.id.tv_price_more3_first_fragment);
        goodsViews[11].free = (TextView) view.findViewById(R.id.tv_free_more3_first_fragment);

        emptyLayout = (RelativeLayout) view.findViewById(R.id.empty_first_fragment);
        errorLayout = (RelativeLayout) view.findViewById(R.id.error_first_fragment);
        loadingLayout = (RelativeLayout) view.findViewById(R.id.loading_first_fragment);
        retryButton = (Button) view.findViewById(R.id.error_btn_retry);

        return view;
    }


    @Override
    protected void initData() {
        // Only the goods request ends the loading state; the banner request never touches the
        // overlays.
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        requestQueue = BaseVolley.getRequestQueue();
        // The two requests are independent and may finish in either order.
        requestBanners();
        requestGoods();
    }
    private void  requestBanners(){
        StringRequest request = new StringRequest(Request.Method.GET, "http://www.mall.example/appapi/user/banners",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Any parse failure is logged and dropped, leaving the current banners and
                        // dots as they were.
                        try {
                            parseBanners(response);
                        } catch (Exception exc) {
                            Log.e("FirstFragment_getBanners", "数据解析失败");
                        }
                    }
                    public void parseBanners(String response){
                        Gson gson = new Gson();
                        bannerData = gson.fromJson(response, FirstImage.class);
                        String message = bannerData.message;
                        // Only a reply whose message equals the expected text changes anything; a
                        // null or empty message is ignored.
                        if (!TextUtils.isEmpty(message) && message.equals("获取成功")) {
                            // One 9dp gray dot is added per banner, each after the first with a
                            // 9dp left margin; for 3 banners the row is 3×9 + 2×9 = 45dp wide.
                            dotsLayout.removeAllViews();
                            for (int i = 0; i < bannerData.data.size(); i++) {
                                View point = new View(BaseApplication.getContext());

                                int length = UIUtils.dip2px(9);


                                point.setBackgroundResource(R.drawable.v_point_gray);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(length, length);
                                if (i!=0) params.leftMargin = length;
                                point.setLayoutParams(params);
                                dotsLayout.addView(point);
                            }

                            // The list is swapped before notifying, and getItemPosition returning
                            // POSITION_NONE makes the pager build its pages again from the new
                            // list.
                            bannerImages = bannerData.data;
                            adapter.notifyDataSetChanged();
                            // Auto-scroll needs at least one banner, because instantiateItem takes
                            // the position modulo the list size.
                            if (bannerData.data.size() > 0)
                                startAutoScroll();
                        }
                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        requestQueue.add(request);
    }
    /**
     * Interrupting the earlier thread first means a second banner reply leaves one thread
     * advancing the pager, not two. The loop sleeps 2000 ms and then posts one step forward to the
     * UI thread; an interrupt during the sleep ends the thread, and one that arrives between
     * sleeps stays flagged, so the next sleep throws at once.
     */
    final void startAutoScroll(){
        if (autoScrollThread != null)
            autoScrollThread.interrupt();
        autoScrollThread = new Thread(){
            @Override
            public void run() {
                while(true)
                try {
                    Thread.sleep(2000);
                    UIUtils.postTaskSafely(new Runnable() {
                        @Override
                        public void run() {
                            int item = bannerPager.getCurrentItem();
                            // Moving forward by one each time works because getCount is
                            // Integer.MAX_VALUE; with 3 banners item 4 shows bannerImages[1].
                            bannerPager.setCurrentItem(++item);
                        }
                    });
                } catch (InterruptedException e) {
                    return;
                }
            }
        };
        autoScrollThread.start();
    }

    @Override
    public void onDestroyView() {
        // Stops the scroll thread before the view goes away, so it does not keep posting page
        // moves to a pager that has been removed.
        if (autoScrollThread != null)
            autoScrollThread.interrupt();
        super.onDestroyView();
    }
    /**
     * Posted to the UI thread; binds goodsData into the slots and hides both overlays.
     */
    final void showData(){
        UIUtils.postTaskSafely(new Runnable() {
            @Override
            public void run() {

                bindGoods(goodsData);
                loadingLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.GONE);

            }
        });
    }
    /**
     * Every outcome ends the loading state: a reply with the expected message calls showData,
     * while another message, a parse exception or a network error calls showError.
     */
    private void requestGoods(){
        StringRequest request = new StringRequest(Request.Method.GET, "http://www.mall.example/appapi/user/index-goods",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        parseGoods(response);
                    }
                    public void parseGoods(String response){
                        Gson gson = new Gson();
                        // The try covers the field reads too, so a reply Gson turns into null,
                        // such as an empty body, throws on goodsData.message and lands in
                        // showError.
                        try {
                            goodsData = gson.fromJson(response, FirstData.class);
                            String message = goodsData.message;
                            if (!TextUtils.isEmpty(message) &&  message.equals("获取成功"))
                                showData();
                            else
                                showError();
                        }catch (Exception exc){
                            showError();
                            Log.e("FirstFragment_getData", "数据解析失败");
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showError();
                Log.e("FirstFragment_getData", "访问失败");
            }
        });
        requestQueue.add(request);

    }

    /**
     * Each category fills at most its three slots; a shorter list leaves the rest as they were, so
     * two computers fill slots 3 and 4 and slot 5 keeps its layout contents.
     */
    private void bindGoods(FirstData goodsData) {
        List<FirstData.Data.Phone> phones = goodsData.data.phone;
        for (int i = 0; i < 3 && i < phones.size(); i++) {
            FirstData.Data.Phone phone = phones.get(i);
            Goods views = goodsViews[i];
            views.name.setText(phone.goodsname);
            // Price and repayment are shown as text prefixed with the yuan sign, exactly as the
            // reply gives them.
            views.price.setText("￥ " + phone.price);
            views.free.setText("￥ " + phone.Repayment);
            loadImage(phone.good_img, views.picture);
        }
        List<FirstData.Data.Computer> computers = goodsData.data.computer;
        for (int i = 0; i < 3 && i < computers.size(); i++) {
            FirstData.Data.Computer computer = computers.get(i);
            Goods views = goodsViews[i + 3];
            views.name.setText(computer.goodsname);
            views.price.setText("￥ " + computer.price);
            views.free.setText("￥ " + computer.Repayment);
            loadImage(computer.good_img, views.picture);
        }
        List<FirstData.Data.It> its = goodsData.data.it;
        for (int i = 0; i < 3 && i < its.size(); i++) {
            FirstData.Data.It it = its.get(i);
            Goods views = goodsViews[i + 6];
            views.name.setText(it.goodsname);
            views.price.setText("￥ " + it.price);
            views.free.setText("￥ " + it.Repayment);
            loadImage(it.good_img, views.picture);
        }
        List<FirstData.Data.Fashion> fashions = goodsData.data.fashion;
        for (int i = 0; i < 3 && i < fashions.size(); i++) {
            FirstData.Data.Fashion fashion = fashions.get(i);
            Goods views = goodsViews[i + 9];
            views.name.setText(fashion.goodsname);
            views.price.setText("￥ " + fashion.price);
            views.free.setText("￥ " + fashion.Repayment);
            loadImage(fashion.good_img, views.picture);
        }
    }


    /**
     * A null or empty path leaves the ImageView as it is; otherwise Picasso shows the placeholder
     * until the image loads.
     */
    public void loadImage(String path, ImageView view) { //动态设置ImageView的图片
        if (!TextUtils.isEmpty(path)){
            Picasso.with(BaseApplication.getContext())
                    .load(path).placeholder(R.mipmap.icon_phone_b).into(view);
        }
    }
    /**
     * Called straight from the Volley listeners rather than posted through UIUtils as showData is.
     */
    final void showError(){
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }
    /**
     * One listener instance is shared by the search icon, the four category headers, the four
     * panels and the retry button.
     */
    @Override
    protected void initEvent() {
        //点击事件
        HomeClickListener clickListener = new HomeClickListener(this);
        searchIcon.setOnClickListener(clickListener);
        phoneLayout.setOnClickListener(clickListener);
        pcLayout.setOnClickListener(clickListener);
        photoLayout.setOnClickListener(clickListener);
        moreLayout.setOnClickListener(clickListener);
        phoneFrame.setOnClickListener(clickListener);
        pcFrame.setOnClickListener(clickListener);
        photoFrame.setOnClickListener(clickListener);
        moreFrame.setOnClickListener(clickListener);
        retryButton.setOnClickListener(clickListener);
        bindGoodsClicks();
        bannerPager.setOnPageChangeListener(new HomeBannerPageListener(this));

    }

    /**
     * Only the picture view of each slot gets the goods listener; this relies on initView having
     * filled all twelve holders.
     */
    private void bindGoodsClicks(){
        HomeGoodsClickListener goodsClickListener = new HomeGoodsClickListener(this);
        for (Goods views :
                goodsViews) {
            views.picture.setOnClickListener(goodsClickListener);
        }
    }
    /**
     * The goods code is appended to ApiUrls.GOODS_DETAIL_PATH and passed to WebActivity as the url
     * extra.
     */
    void openDetail(String goodsCode){
        Intent detailIntent = new Intent(getActivity(), WebActivity.class);
        detailIntent.putExtra("url", ApiUrls.GOODS_DETAIL_PATH + goodsCode);
        startActivity(detailIntent);
    }
    /**
     * Passes the search text to SearchActivity as the word extra.
     */
    final void openSearch(String word){
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("word", word);
        startActivity(intent);
    }
    /**
     * Reports Integer.MAX_VALUE pages so the pager can go forward almost without end, and takes
     * each position modulo the banner count to pick an image.
     */
    class BannerAdapter extends PagerAdapter{

        private BannerAdapter() {
        }

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are built again on notifyDataSetChanged, so those made before the banners
            // arrived get their images.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view==object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // With no banners nothing is added to the container and null is returned as the page
            // key.
            ImageView imageView = null;
            if (bannerImages.size()>0) {
                String imageUrl = bannerImages.get(position % bannerImages.size()).path;
                imageView = new ImageView(BaseApplication.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                // Banner paths are relative, so the site host is put in front before Picasso loads
                // them.
                Picasso.with(BaseApplication.getContext())
                        .load("http://www.mall.example" + imageUrl).into(imageView);
                // Each banner page gets its own EmptyClickListener, built with this adapter.
                imageView.setOnClickListener(new EmptyClickListener(this));
               container.addView(imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }
    }
}
