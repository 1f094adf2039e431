/*
 * Shows the questions and answers of one help group in a vertical list and scrolls to a chosen
 * entry. The "group" and "child" intent extras pick the group and the entry, and both default to
 * 0. items is replaced with that group's list from a new HelpQuestions instance, and HelpAdapter
 * reads the items field on every call. Each row shows a question and its answer. The row is sized
 * to the screen width less a margin, and it appends up to two images and two extra answer texts
 * built in code. finishPager closes the screen when a view is clicked.
 */
package e100.baiqian.com.e100.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.base.BaseApplication;
import e100.baiqian.com.e100.domain.QuestionAndAnswer;
import e100.baiqian.com.e100.help.HelpQuestions;
import e100.baiqian.com.e100.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class HelpDetailActivity extends Activity {
    private int groupIndex;
    private int childIndex;
    private List<QuestionAndAnswer> items = new ArrayList<QuestionAndAnswer>();
    private RecyclerView helpList;
    private int screenWidth;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helpdetail);
        final Intent intent = getIntent();
        // A missing extra gives 0, the first group and its first entry.
        groupIndex = intent.getIntExtra("group", 0);
        childIndex = intent.getIntExtra("child", 0);
        final WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        final Display mDisplay = manager.getDefaultDisplay();
        // The display width in pixels is stored once and used for every row's container width.
        screenWidth = mDisplay.getWidth();

        initViews();
        scrollToChild();
        initData();

        // groupIndex must be a valid index into allQuestionGroups, or get throws and the activity
        // fails in onCreate.
        items = new HelpQuestions().allQuestionGroups.get(groupIndex);
    }

    private void initData() {
    }

    private void scrollToChild() {
        // The RecyclerView scrolls so that entry childIndex is shown, counted from 0.
        helpList.scrollToPosition(childIndex);
    }

    private void initViews() {
        helpList = (RecyclerView) findViewById(R.id.rv_help_detail);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BaseApplication.getContext());
        helpList.setLayoutManager(linearLayoutManager);
        helpList.setAdapter(new HelpAdapter());
    }

    /**
     * The single View parameter matches the signature a layout's android:onClick handler needs.
     */
    public void finishPager(final View view) {
        finish();
    }

    public class HelpAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
            final View view = View.inflate(BaseApplication.getContext(), R.layout.item_help_detail, null);
            return new HelpViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
            final HelpViewHolder vh = (HelpViewHolder) viewHolder;
            final QuestionAndAnswer item = items.get(position);
            vh.questionText.setText(item.question);
            vh.answerText.setText(item.answer);
            ViewGroup.LayoutParams params = vh.container.getLayoutParams();
            // For example, if UIUtils.dip2px(40.0F) returns 120 on a 1080-pixel-wide screen, the
            // container becomes 960 pixels wide.
            params.width = screenWidth - UIUtils.dip2px(40.0F);
            vh.container.setLayoutParams(params);
            // On a recycled holder, views added on an earlier bind are removed before new ones are
            // appended.
            if (vh.image1 != null) {
                vh.container.removeView(vh.image1);
            }
            if (vh.ans1Text != null) {
                vh.container.removeView(vh.ans1Text);
            }
            if (vh.image2 != null) {
                vh.container.removeView(vh.image2);
            }
            if (vh.ans2Text != null) {
                vh.container.removeView(vh.ans2Text);
            }
            // With no images nothing is appended, and ans1 and ans2 are not shown even if set.
            if (item.images.size() > 0) {
                vh.image1 = new ImageView(BaseApplication.getContext());
                vh.image1.setScaleType(ImageView.ScaleType.FIT_XY);
                vh.image1.setImageResource(item.images.get(0));
                vh.container.addView(vh.image1);
                // Children are appended in the order image1, ans1, image2, ans2, skipping any that
                // are absent; for example, one image with both answers gives image1, ans1, ans2.
                if (item.ans1 != null) {
                    vh.ans1Text = new TextView(BaseApplication.getContext());
                    // setTextSize with one argument takes scaled pixels, while setPadding takes
                    // raw pixels.
                    vh.ans1Text.setTextSize(12);
                    vh.ans1Text.setTextColor(getResources().getColor(R.color.black));
                    vh.ans1Text.setPadding(3, 3, 3, 3);
                    vh.ans1Text.setText(item.ans1);
                    vh.container.addView(vh.ans1Text);
                }
                // The second image is added only when the list holds at least two resource ids.
                if (item.images.size() > 1) {
                    vh.image2 = new ImageView(BaseApplication.getContext());
                    vh.image2.setScaleType(ImageView.ScaleType.FIT_XY);
                    vh.image2.setImageResource(item.images.get(1));
                    vh.container.addView(vh.image2);
                }
                if (item.ans2 != null) {
                    vh.ans2Text = new TextView(BaseApplication.getContext());
                    vh.ans2Text.setTextSize(12);
                    vh.ans2Text.setTextColor(getResources().getColor(R.color.black));
                    vh.ans2Text.setPadding(3, 3, 3, 3);
                    vh.ans2Text.setText(item.ans2);
                    vh.container.addView(vh.ans2Text);
                }
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * image1, ans1Text, image2 and ans2Text start null and keep the views added by the last
         * bind, so the next bind can remove them from the container.
         */
        public class HelpViewHolder extends RecyclerView.ViewHolder {
            public TextView questionText;
            public TextView answerText;
            public ImageView image1;
            public TextView ans1Text;
            public ImageView image2;
            public TextView ans2Text;
            public LinearLayout container;

            public HelpViewHolder(View itemView) {
                super(itemView);
                questionText = (TextView) itemView.findViewById(R.id.question_help_detail);
                answerText = (TextView) itemView.findViewById(R.id.answer_help_detail);
                container = (LinearLayout) itemView.findViewById(R.id.ll_help_detail);
            }
        }
    }
}
