/*
 * Shows goods matching a keyword passed in the launching Intent. onCreate URL-encodes the word
 * into searchUrl, then builds the views, sends a Volley GET and binds clicks, and it finishes at
 * once when no word is given. The response, error and click listeners each get the activity itself
 * and can reach its package-visible fields such as goodsItems, adapter, numberText and
 * progressBar. SearchAdapter renders goodsItems, so that list must be changed before the adapter
 * is told to refresh.
 */
package e100.baiqian.com.e100.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.squareup.picasso.Picasso;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.base.BaseApplication;
import e100.baiqian.com.e100.base.BaseVolley;
import e100.baiqian.com.e100.domain.SearchGoods;
import e100.baiqian.com.e100.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends Activity
{
    private RelativeLayout backLayout;
    TextView comprehensiveTab;
    TextView priceTab;
    EditText searchEdit;
    private ImageView searchButton;
    ProgressBar progressBar;
    TextView numberText;
    SearchAdapter adapter;
    private RecyclerView recyclerView;
    private RequestQueue requestQueue;

    /**
     * Empty defaults keep these non-null: if UTF-8 encoding throws, searchUrl is still built, just
     * with no keyword text.
     */
    String encodedWord = "";
    String searchUrl = "";
    String word = "";

    SearchGoods searchGoods;
    /**
     * Backing list that SearchAdapter reads for both row count and row data; it starts empty, so
     * the list shows no rows until it is filled.
     */
    List<SearchGoods.Data.Items> goodsItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        String wordIn = getIntent().getStringExtra("word");
        if (TextUtils.isEmpty(wordIn))
        {
            // No keyword means nothing to search, so the activity finishes and skips all setup,
            // leaving the views and requestQueue unset.
            finish();
        } else
        {
            word = wordIn;
            try
            {
                // Encoding turns spaces into + and non-ASCII text into percent escapes, e.g. "a b"
                // becomes "a+b", so the word fits in a query string.
                encodedWord = URLEncoder.encode(wordIn, "utf-8");
            } catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            }

            searchUrl = "http://www.shop.example/appapi/user/search?keyword=" + encodedWord;

            requestQueue = BaseVolley.getRequestQueue();

            // initViews must run before requestData, which shows progressBar, and before
            // bindClickListeners, which uses the views it looks up.
            initViews();
            requestData();
            bindClickListeners();
        }
    }

    private void bindClickListeners()
    {
        // One listener instance is shared by all four clickable views.
        SearchClickListener clickListener = new SearchClickListener(this);

        backLayout.setOnClickListener(clickListener);
        priceTab.setOnClickListener(clickListener);
        comprehensiveTab.setOnClickListener(clickListener);
        searchButton.setOnClickListener(clickListener);
    }

    final void requestData()
    {
        progressBar.setVisibility(View.VISIBLE);

        // The request goes through the shared queue; both listeners receive this activity so they
        // can reach its fields.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, searchUrl
                , new SearchResponseListener(this), new SearchErrorListener(this));
        requestQueue.add(stringRequest);
    }

    final void showRequestError()
    {
        // Shows a retry toast and hides the spinner that requestData made visible.
        ToastUtils.makeText("访问出错，请重试");
        progressBar.setVisibility(View.GONE);
    }

    private void initViews()
    {
        setContentView(R.layout.activity_search);

        backLayout = (RelativeLayout) findViewById(R.id.rl_back_search);
        progressBar = (ProgressBar) findViewById(R.id.pb_search_activity);
        numberText = (TextView) findViewById(R.id.tv_number_search_activity);
        comprehensiveTab = (TextView) findViewById(R.id.zh_search_activity);
        priceTab = (TextView) findViewById(R.id.price_search_activity);
        recyclerView = (RecyclerView) findViewById(R.id.rv_search_activity);
        searchEdit = (EditText) findViewById(R.id.et_search_search_activity);
        searchButton = (ImageView) findViewById(R.id.iv_search_search_activity);

        LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApplication.getContext());
        recyclerView.setLayoutManager(layoutManager);
        // An existing adapter is reused, so a second initViews call keeps the same binding to
        // goodsItems.
        if (adapter == null)
        {
            adapter = new SearchAdapter();
        }
        recyclerView.setAdapter(adapter);
    }

    /**
     * Adapter over the enclosing activity's goodsItems; it holds no data of its own, so changes to
     * that list appear only after a notify call.
     */
    public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.GoodsViewHolder>
    {
        final SearchActivity activity = SearchActivity.this;

        @Override
        public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Inflating with a null parent means the item root's layout params are not resolved
            // against the RecyclerView.
            View view = View.inflate(BaseApplication.getContext(), R.layout.item_search_activity, null);

            return new GoodsViewHolder(view);
        }

        @Override
        public void onBindViewHolder(GoodsViewHolder holder, int position)
        {
            // position runs from 0 to getItemCount()-1, which is goodsItems.size(), so the list
            // must not shrink without notifying the adapter.
            SearchGoods.Data.Items goods = goodsItems.get(position);
            holder.nameView.setText(goods.goods_name);
            // Prices are shown as text behind a currency sign, e.g. goods_pay 9.9 becomes "￥ 9.9".
            holder.priceView.setText("￥ " + goods.goods_pay);
            holder.price0View.setText("￥ " + goods.price_ebf);
            holder.price1View.setText("市场价$ " + goods.price_market);

            // A recycled holder may still show an image or have a pending Picasso load from
            // another row, so the null case cancels that load and clears the icon.
            if (goods.goods_pic != null)
            {
                Picasso.with(BaseApplication.getContext()).load(goods.goods_pic).into(holder.icon);
            } else
            {
                Picasso.with(BaseApplication.getContext()).cancelRequest(holder.icon);
                holder.icon.setImageDrawable(null);
            }
        }

        @Override
        public int getItemCount()
        {
            return goodsItems.size();
        }

        public class GoodsViewHolder extends RecyclerView.ViewHolder
        {
            final SearchAdapter adapter = SearchAdapter.this;
            public ImageView icon;
            public TextView nameView;
            public TextView priceView;
            public TextView timeView;
            public TextView price0View;
            public TextView price1View;

            public GoodsViewHolder(View view)
            {
                super(view);

                icon = (ImageView) view.findViewById(R.id.icon_item_search_activity);
                nameView = (TextView) view.findViewById(R.id.name_item_search_activity);
                priceView = (TextView) view.findViewById(R.id.price_item_search_activity);
                timeView = (TextView) view.findViewById(R.id.time_item_search_activity);
                price0View = (TextView) view.findViewById(R.id.price0_item_search_activity);
                price1View = (TextView) view.findViewById(R.id.price1_item_search_activity);

                // The listener is set once per holder, not on each bind, and receives this holder
                // and its adapter.
                view.setOnClickListener(new SearchItemClickListener(this, SearchAdapter.this));

            }
        }
    }
}
