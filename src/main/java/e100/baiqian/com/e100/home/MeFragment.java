/*
 * Builds the account (我的) screen: a ListView with a header for the user's name and certification
 * status, a nine-row menu, and a footer with a quit button, plus a login overlay. The overlay's
 * visibility follows LoginState.loggedIn, set in initView and again in every onResume. initData
 * posts a certification check to ApiUrls.CHECK_ISRZ_URL through the shared Volley queue, and
 * CertifyResponseListener and CertifyErrorListener each receive this fragment. Clicks go to
 * MeClickListener for the buttons and MeItemClickListener for list rows.
 */
package e100.baiqian.com.e100.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.base.BaseApplication;
import e100.baiqian.com.e100.base.BaseFragment;
import e100.baiqian.com.e100.base.BaseVolley;
import e100.baiqian.com.e100.domain.Item_Me;
import e100.baiqian.com.e100.help.ApiUrls;
import e100.baiqian.com.e100.help.LoginState;
import e100.baiqian.com.e100.help.MeMenuItems;

/**
 * Description: “我的”页面 Fragment，界面在 fragment_me.xml 文件中设置。
 */
public class MeFragment extends BaseFragment {


    private ListView listView;
    private View headerView;
    private View footerView;
    private TextView phoneTextView;
    private ImageView iconView;
    private Button quitButton;
    private FrameLayout loginContainer;
    private Button loginButton;
    /**
     * These three are package-visible rather than private, unlike the other views, so classes in
     * this package that are given this fragment can reach them.
     */
    ImageView statusIcon;
    TextView statusTextView;
    Button verifyButton;
    private Button actionButton;
    /**
     * Set in initView; initData adds to this queue, so initView must have run before initData.
     */
    private RequestQueue requestQueue;

    @Override
    protected View initView() {
        View view = View.inflate(BaseApplication.getContext(), R.layout.fragment_me, null);
        listView = (ListView) view.findViewById(R.id.lv_me_fragment);
        loginContainer = (FrameLayout) view.findViewById(R.id.fl_me_fragment);
        loginButton = (Button) view.findViewById(R.id.bt_login_me_fragment);

        // quitButton and verifyButton are found while binding the header and footer, and initEvent
        // sets listeners on them, so it needs initView to have run first.
        headerView = View.inflate(BaseApplication.getContext(), R.layout.head_me_fragment, null);
        bindHeadView();
        footerView = View.inflate(BaseApplication.getContext(), R.layout.foot_me_fragment, null);
        bindFootView();

        // Adding the header and footer before setAdapter matters on older Android versions, which
        // refuse headers added afterwards. Item-click positions count the header as position 0.
        listView.addHeaderView(headerView);
        listView.addFooterView(footerView);
        listView.setAdapter(new MeAdapter());

        // The login overlay shows when nobody is logged in; onResume repeats this check so the
        // overlay updates on returning from another screen.
        if (LoginState.loggedIn) {
            loginContainer.setVisibility(View.GONE);
        } else {
            loginContainer.setVisibility(View.VISIBLE);
        }

        requestQueue = BaseVolley.getRequestQueue();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (LoginState.loggedIn) {
            loginContainer.setVisibility(View.GONE);
        } else {
            loginContainer.setVisibility(View.VISIBLE);
        }
        // The certification check runs on every resume, so each return to this screen sends a
        // fresh request.
        initData();
    }

    private void bindFootView() {
        quitButton = (Button) footerView.findViewById(R.id.quit_me_fragment);
    }

    private void bindHeadView() {
        iconView = (ImageView) headerView.findViewById(R.id.icon_me_fragment);
        phoneTextView = (TextView) headerView.findViewById(R.id.phone_me_fragment);
        // LoginState.loginer must be set even when logged out, or this line throws; the name is
        // set only here, not in onResume.
        phoneTextView.setText(LoginState.loginer.name);
        statusIcon = (ImageView) headerView.findViewById(R.id.status_me_fragment);
        statusTextView = (TextView) headerView.findViewById(R.id.status_tv_me_fragment);
        verifyButton = (Button) headerView.findViewById(R.id.bt_me_fragment);
        verifyButton.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // A POST request that carries this fragment and passes it to both its success and error
        // listeners.
        CertifyRequest request = new CertifyRequest(this,
                Request.Method.POST,
                ApiUrls.CHECK_ISRZ_URL,
                new CertifyResponseListener(this),
                new CertifyErrorListener(this)
        );
        requestQueue.add(request);
    }

    @Override
    protected void initEvent() {
        // One listener instance is shared by the quit, login and verify buttons.
        MeClickListener meClickListener = new MeClickListener(this);
        quitButton.setOnClickListener(meClickListener);
        loginButton.setOnClickListener(meClickListener);
        verifyButton.setOnClickListener(meClickListener);

        listView.setOnItemClickListener(new MeItemClickListener(this));
    }

    class MeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Nine fixed rows: six menu entries at positions 0, 2, 4, 5, 6 and 8, and divider rows
            // at 1, 3 and 7.
            return 9;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Divider rows and menu rows use different layouts, so they are recycled separately.
            return position == 1 || position == 3 || position == 7 ? 1 : 0;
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
            // 使用 ViewHolder && findViewById 优化
            if (position == 1 || position == 3 || position == 7) {
                // Divider rows inflate the line layout and only have their color set.
                MeViewHolder holder = null;
                if (convertView == null) {
                    holder = new MeViewHolder();
                    convertView = View.inflate(BaseApplication.getContext(), R.layout.item_line_me_fragment, null);
                    holder.dividerView = convertView.findViewById(R.id.v_item_line_me_fragment);
                    convertView.setTag(holder);
                } else {
                    holder = (MeViewHolder) convertView.getTag();
                }
                // getResources() needs the fragment to be attached to an activity while rows are
                // drawn.
                holder.dividerView.setBackgroundColor(getResources().getColor(R.color.gray));

            } else if (position == 0 || position == 2 || position == 4 || position == 5 || position == 6 || position == 8) {
                MeViewHolder holder = null;
                if (convertView == null) {
                    holder = new MeViewHolder();
                    convertView = View.inflate(BaseApplication.getContext(), R.layout.item_me_fragment, null);
                    holder.iconView = (ImageView) convertView.findViewById(R.id.icon_item_me_fragment);
                    holder.titleView = (TextView) convertView.findViewById(R.id.tv_item_me_fragment);
                    convertView.setTag(holder);
                } else {
                    holder = (MeViewHolder) convertView.getTag();
                }

                // 将列表位置换算为菜单项下标
                int index = 0;
                // Divider positions are skipped, so the six menu rows map to indices 0 to 5; for
                // example, position 5 gives index 3, the fourth menu item.
                if (position == 0) {
                    index = 0;
                } else if (position == 2) {
                    index = 1;
                } else if (position == 4) {
                    index = 2;
                } else if (position == 5) {
                    index = 3;
                } else if (position == 6) {
                    index = 4;
                } else if (position == 8) {
                    index = 5;
                }

                // A new MeMenuItems is created for each row drawn, and its meMenuItems list must
                // hold at least six entries for index 5 to exist.
                Item_Me item_me = new MeMenuItems().meMenuItems.get(index);
                holder.iconView.setImageResource(item_me.icon);
                holder.titleView.setText(item_me.content);
            }
            return convertView;
        }

        /**
         * One holder type serves both layouts; divider rows fill only dividerView, and menu rows
         * fill only iconView and titleView.
         */
        class MeViewHolder {
            public View dividerView;
            public ImageView iconView;
            public TextView titleView;
        }
    }
}
