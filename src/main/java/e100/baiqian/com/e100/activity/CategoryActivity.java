/*
 * Shows the goods of one category in a vertical list. It reuses the search screen's layout with
 * the search bar and result count hidden. onCreate reads the "typeid" extra, builds the request
 * URL from it, inflates the views, starts the network load and then binds the click listeners.
 * loadGoods shows the progress bar and sends a Volley GET whose response and error listeners
 * receive this activity. The fields those listeners need (progress bar, adapter, goods list, tabs,
 * url) are package-private, and the shared goods list is what GoodsAdapter reads for every row.
 */
package e100.baiqian.com.e100.activity;

import android.app.Activity;
import android.content.Intent;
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
import e100.baiqian.com.e100.domain.CategoryGoods;
import e100.baiqian.com.e100.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends Activity {
	private RelativeLayout backButton;

	// Title
	private TextView titleText;

	// Number
	private TextView numberText;

	// Tabs
	TextView comprehensiveTab;
	TextView priceTab;
	
	// Search
	EditText searchInput;
	private ImageView searchIcon;

	// Tools
	ProgressBar progressBar;

	// Layout
	private RelativeLayout searchLayout;

	// List View
	GoodsAdapter adapter;
	private RecyclerView goodsList;

	// Network
	private RequestQueue requestQueue;
	/**
	 * Not assigned anywhere in this class; it is package-private so other classes in the package
	 * can reach it.
	 */
	CategoryGoods goodsInfo;
	private String searchWord = "";
	/**
	 * Built once in onCreate from typeId and read by every loadGoods call, so a reload repeats the
	 * same query.
	 */
	String url = "";
	
	// Type
	String typeId = "";
	
	// Goods
	List<CategoryGoods.Data> goods = new ArrayList<CategoryGoods.Data>();

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Get parcel
		final Intent intent = getIntent();
		// A missing or empty "typeid" ends the activity before any view is inflated; the return is
		// needed because finish() does not stop the rest of onCreate from running.
		typeId = intent.getStringExtra("typeid");
		if (TextUtils.isEmpty(typeId)) {
			finish();
			return;
		}
		// typeId is appended without encoding; for example "12" gives a URL ending in
		// "?typeid=12".
		url = "http://www.mall.example/appapi/user/goods-category?typeid=" + typeId;

		// Network
		requestQueue = BaseVolley.getRequestQueue();

		// UI Related
		initViews();

		// Data Related
		loadGoods();

		// Listeners
		bindListeners();
	}

	// **************************** Listeners Function ******************************

	private void bindListeners() {
        // OnClickListeners
		final CategoryClickListener clickListener = new CategoryClickListener(this);
        // One listener instance serves both tabs and the search icon, so it must tell them apart
        // by the clicked view; it holds the activity to reach its fields.
        priceTab.setOnClickListener(clickListener);
        comprehensiveTab.setOnClickListener(clickListener);
        searchIcon.setOnClickListener(clickListener);
        // The back button gets its own listener rather than the shared one.
        backButton.setOnClickListener(new CategoryBackClickListener(this));
	}

	// **************************** Data Related Function ******************************

	final void loadGoods() {
		// The spinner is shown before the request is queued; showLoadError hides it again when the
		// request fails.
		progressBar.setVisibility(View.VISIBLE);
		final StringRequest stringRequest = new StringRequest(Request.Method.GET,
				url,
				new CategoryResponseListener(this),
				new CategoryErrorListener(this));
		// Volley runs the request off the main thread and calls the listener passed above when it
		// completes, so the list stays empty until the response listener fills goods.
		requestQueue.add(stringRequest);
	}

	/**
	 * Package-private so the error listener can call it; it shows a toast and hides the spinner
	 * but leaves the current list as it is.
	 */
	final void showLoadError() {
		ToastUtils.makeText("访问出错");
		progressBar.setVisibility(View.GONE);
	}

	// **************************** UI Related Function ******************************

	private void initViews() {
		// The search layout is reused, so the title, search bar and count view are adjusted below
		// to turn it into a category page.
		setContentView(R.layout.activity_search);

		// Title
		titleText = (TextView) findViewById(R.id.tv_search_activity);
		titleText.setText("商品分类");
		
		// Progress Bar
		progressBar = (ProgressBar) findViewById(R.id.pb_search_activity);

		// Back Button
		backButton = (RelativeLayout) findViewById(R.id.rl_back_search);
		backButton.setVisibility(View.VISIBLE);

		// Search Layout
		searchLayout = (RelativeLayout) findViewById(R.id.rl_search_search_activity);
		searchLayout.setVisibility(View.GONE);

		// Number
		numberText = (TextView) findViewById(R.id.tv_number_search_activity);
		numberText.setVisibility(View.GONE);

		// Tabs
		comprehensiveTab = (TextView) findViewById(R.id.zh_search_activity);
		priceTab = (TextView) findViewById(R.id.price_search_activity);

		// Search Frame
		goodsList = (RecyclerView) findViewById(R.id.rv_search_activity);
		searchInput = (EditText) findViewById(R.id.et_search_search_activity);
		searchIcon = (ImageView) findViewById(R.id.iv_search_search_activity);
		
		// RecyclerView
		final LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApplication.getContext());
		goodsList.setLayoutManager(layoutManager);
		// The adapter is created only if absent, so any existing instance and its bound goods list
		// are kept.
		if (adapter == null) {
			adapter = new GoodsAdapter();
		}
		goodsList.setAdapter(adapter);
	}

	/**
	 * Reads the activity's goods field directly, so its item count always follows that list; after
	 * goods changes, a notify call on this adapter is needed before the RecyclerView redraws.
	 */
	public class GoodsAdapter extends RecyclerView.Adapter {
		final CategoryActivity activity = CategoryActivity.this;
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
			// Inflating with no parent means the item root's layout_ attributes are not applied
			// from a parent.
			final View view = View.inflate(BaseApplication.getContext(), R.layout.item_search_activity, null);
			return new GoodsViewHolder(view);
		}

		@Override
		public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
			final GoodsViewHolder vh = (GoodsViewHolder) viewHolder;
			// position comes from getItemCount, so it is always below goods.size() as long as
			// goods is not shrunk without notifying.
			final CategoryGoods.Data item = goods.get(position);
			vh.nameText.setText(item.goods_name);
			// Prices are shown as received, with a prefix; for example goods_pay "99" becomes "￥
			// 99".
			vh.priceText.setText("￥ " + item.goods_pay);
			vh.shopPriceText.setText("￥ " + item.price_ebf);
			vh.marketPriceText.setText("市场价$ " + item.price_market);
			// With no picture URL the image load is skipped and a recycled holder's previous image
			// is cleared.
			if (item.goods_pic != null) {
				Picasso.with(BaseApplication.getContext()).load(item.goods_pic).into(vh.goodsIcon);
			} else {
				Picasso.with(BaseApplication.getContext()).cancelRequest(vh.goodsIcon);
				vh.goodsIcon.setImageDrawable(null);
			}
		}

		@Override
		public int getItemCount() {
			return goods.size();
		}

		public class GoodsViewHolder extends RecyclerView.ViewHolder {
			final GoodsAdapter adapter = GoodsAdapter.this;
			public ImageView goodsIcon;
			public TextView nameText;
			public TextView priceText;
			public TextView timeText;
			public TextView shopPriceText;
			public TextView marketPriceText;

			public GoodsViewHolder(View itemView) {
				super(itemView);
				goodsIcon = (ImageView) itemView.findViewById(R.id.icon_item_search_activity);
				nameText = (TextView) itemView.findViewById(R.id.name_item_search_activity);
				priceText = (TextView) itemView.findViewById(R.id.price_item_search_activity);
				timeText = (TextView) itemView.findViewById(R.id.time_item_search_activity);
				shopPriceText = (TextView) itemView.findViewById(R.id.price0_item_search_activity);
				marketPriceText = (TextView) itemView.findViewById(R.id.price1_item_search_activity);
				// The listener is created once per holder, not per bind, so it gets the holder and
				// adapter and must work out which item was tapped at click time.
				itemView.setOnClickListener(new CategoryItemClickListener(this, GoodsAdapter.this));
			}
		}
	}
}
