/*
 * Presents a grid of entries with a search box and a back button. The entries come from a
 * FirstMoreItems instance, each giving an icon resource and a name, and GridAdapter reads them by
 * position. The click listener handles both back and the search icon, and the item click listener
 * handles grid taps; both receive this activity so they can call openSearch or read searchInput.
 * openSearch starts SearchActivity with the word as the "word" extra.
 */
package e100.baiqian.com.e100.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.base.BaseApplication;
import e100.baiqian.com.e100.domain.FirstMore;
import e100.baiqian.com.e100.help.FirstMoreItems;

public class FirstMoreActivity extends Activity {
    private RelativeLayout backButton;
    EditText searchInput;
    private ImageView searchIcon;
    private GridView gridView;
    private FirstMoreItems model;
    private GridAdapter adapter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode makes the window shift up when the keyboard opens instead of resizing, so the
        // grid keeps its size while the search box is edited.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initViews();
        initData();
        bindListeners();
    }

    private void bindListeners() {
        final FirstMoreClickListener clickListener = new FirstMoreClickListener(this);
        backButton.setOnClickListener(clickListener);
        searchIcon.setOnClickListener(clickListener);
        gridView.setOnItemClickListener(new FirstMoreItemClickListener(this));
    }

    private void initData() {}

    private void initViews() {
        setContentView(R.layout.activity_first_more);
        backButton = (RelativeLayout) findViewById(R.id.rl_back_first_more);
        searchInput = (EditText) findViewById(R.id.et_search_first_more);
        searchIcon = (ImageView) findViewById(R.id.iv_search_first_more);
        gridView = (GridView) findViewById(R.id.gv_first_more);
        // The model must exist before the adapter is attached, because getCount and getView read
        // model.firstMoreItems as soon as the grid asks for rows.
        model = new FirstMoreItems();
        if (adapter == null) {
            adapter = new GridAdapter();
        }
        gridView.setAdapter(adapter);
    }

    /**
     * Package-private so the listeners can call it; the word is passed on unchanged, including
     * when it is empty.
     */
    final void openSearch(final String searchWord) {
        final Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("word", searchWord);
        startActivity(intent);
    }

    class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The grid shows exactly as many cells as the model list holds.
            return model.firstMoreItems.size();
        }

        @Override
        public Object getItem(final int position) {
            return null;
        }

        @Override
        public long getItemId(final int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // A recycled convertView already carries its ViewHolder as its tag, so the
            // findViewById lookups run only when a cell is first inflated.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(BaseApplication.getContext(), R.layout.item_first_more_activity, null);
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_item_first_more_activity);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.tv_item_first_more_activity);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final FirstMore item = model.firstMoreItems.get(position);
            // item.icon is used as a drawable resource id.
            viewHolder.icon.setImageResource(item.icon);
            viewHolder.nameText.setText(item.name);
            return convertView;
        }

        class ViewHolder {
            public TextView nameText;
            public ImageView icon;
        }
    }
}
