/*
 * Builds the help screen: an expandable list of eight question categories, each with its own array
 * of question strings. initView inflates the layout, attaches HelpExpandableAdapter, then fills
 * childItems in category order so that group index i in groupTitles and groupIcons lines up with
 * the i-th question array. The adapter reads these arrays directly to count and draw rows. A child
 * tap goes to HelpChildClickListener, which passes only the group and child positions onward.
 */
package e100.baiqian.com.e100.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.base.BaseApplication;
import e100.baiqian.com.e100.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 帮助的 Fragment 类；主要是提供常用问题的展开列表，以及点击跳转到另外的页面
 */
public class HelpFragment extends BaseFragment {


    private ExpandableListView listView;

    /**
     * The order here defines the group index used everywhere: it must match the order of
     * groupIcons and of the arrays added to childItems in initView.
     */
    private String[] groupTitles = new String[]{"常见问题", "购物流程", "分期资质", "商品问题",
            "订单问题", "物流信息", "商品售后", "还款问题",};

    private String[] commonQuestions = new String[]{"商品是正品吗？",
            "为什么我在收到商品的同时没有收到发票？", "没有发票我该如何保修？",
            "我购买的商品可以退换货吗？如何办理退换货呢？",
            "为什么我的银行卡有钱却显示扣款失败呢？", "我想更改还款的银行卡账号，如何更改？",};
    private String[] purchaseQuestions = new String[]{"购物流程",
            "签约前需要准备什么资料?", "如果我所在的省份没有货怎么办？(限京东)",
            "订单已经提交成功，我还能够修改订单信息吗？", "关于缺货，限购和预售的情况"};

    private String[] installmentQuestions = new String[]{"什么人可以办理分期？",
            "能分几期购买？", "什么情况需要支付首付？",
            "必备审核资料？"};

    private String[] goodsQuestions = new String[]{
            "无货商品的到货时间？", "页面显示有货的商品，下单的时候会被告知无货？",
            "商品促销等活动？", "有赠品吗？", "商品降价怎么办?"};

    private String[] orderQuestions = new String[]{
            "为什么我的订单会审核不通过？", "如何修改订单？",
            "订单取消情况", "发货时间", "订单已经提交成功，什么时候可以发货？",
            "订单状态说明", "账单什么时候生成？"};

    private String[] logisticsQuestions = new String[]{"查询物流信息",
            "我要联系送货的快递员", "签收时的注意事项", "配送费的收取"};

    private String[] afterSalesQuestions = new String[]{
            "我购买的商品可以退换货吗？如何办理退货呢？",
            "办理退换货时需要建该商品寄回到哪里？",
            "我的商品出问题了，谁来处理售后问题呢？",
            "为什么我在收到商品的同时没有收到发票？", "没有发票我该如何保修？",};

    private String[] repaymentQuestions = new String[]{
            "为什么我的银行卡有钱却显示扣款失败呢？",
            "我在哪里可以查看我的还款情况？", "还款日当天代扣失败，过几天卡里有钱是否会继续？",
            "提前还款需要满足什么条件？",
            "第一次还款失败后，我可以自己发起手动还款吗？",
            "我扣款失败后，随时可以在示例商城上发起二次扣款吗？",
            "在分期购上发起代扣有次数和时间限制吗？",
            "如果我向客服申请代扣，同时自己又在分期购上发起扣款，系统会重复扣款吗？",
            "发起临时代扣时产生滞纳金了怎么算呢？",
            "如果我在第一次扣款失败后，又忘记手动发起代扣了怎么办？",};

    /**
     * One icon per group, indexed by group position; it must be as long as groupTitles, or
     * getGroupView throws for the extra groups. Some icons repeat across groups.
     */
    private int[] groupIcons = new int[]{R.mipmap.help0, R.mipmap.help1, R.mipmap.help2, R.mipmap.help3, R.mipmap.help4,
            R.mipmap.icon_help_wl, R.mipmap.help1, R.mipmap.help0};

    /**
     * Per-group question arrays, filled in initView; index i holds the questions shown under
     * groupTitles[i].
     */
    private List<String[]> childItems = new ArrayList<>();


    @Override
    protected View initView() {
        View view = View.inflate(BaseApplication.getContext(), R.layout.fragment_help, null);

        listView = (ExpandableListView) view.findViewById(R.id.elv_help_fragment);
        // childItems is filled after this call; getChildrenCount reads it only for groups being
        // expanded, so all arrays must be in place before the user can open one.
        listView.setAdapter(new HelpExpandableAdapter());
        // The order of these adds must match groupTitles; for example, index 4 is orderQuestions,
        // shown under 订单问题.
        childItems.add(commonQuestions);
        childItems.add(purchaseQuestions);
        childItems.add(installmentQuestions);
        childItems.add(goodsQuestions);
        childItems.add(orderQuestions);
        childItems.add(logisticsQuestions);
        childItems.add(afterSalesQuestions);
        childItems.add(repaymentQuestions);

        // Removing the built-in group indicator leaves the arrow ImageView in each group row as
        // the only expand marker.
        listView.setGroupIndicator(null);
        listView.setOnChildClickListener(new HelpChildClickListener(this));
        return view;
    }

    class HelpExpandableAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            // The group count comes from the titles, so a title added without a matching icon and
            // question array breaks getGroupView or getChildrenCount.
            return groupTitles.length;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // The count is the length of that group's question array; for example, group 7 (还款问题)
            // has 10 questions.
            return childItems.get(groupPosition).length;
        }

        @Override
        public Object getGroup(int groupPosition) {
            // No group or child object is returned; getGroupView and getChildView draw straight
            // from the arrays instead.
            return null;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return null;
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Every group and child reports id 0, so ids carry no meaning; the click listener
            // works from positions instead.
            return 0;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return 0;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // 使用 ViewHolder
            GroupViewHolder holder;
            // A recycled row is reused when one is given; the holder stored in its tag saves
            // repeated findViewById calls.
            if (convertView == null) {
                convertView = View.inflate(BaseApplication.getContext(), R.layout.item_help_fragment, null);
                holder = new GroupViewHolder();
                holder.iconView = (ImageView) convertView.findViewById(R.id.iv_item_help_fragment);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_item_help_fragment);
                holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow_item_help_fragment);
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }

            // Icon and title are set on every call, because a recycled row still shows the
            // previous group's data.
            holder.iconView.setImageResource(groupIcons[groupPosition]);
            holder.titleView.setText(groupTitles[groupPosition]);
            // The arrow follows the expanded state passed in, pointing down when the group is open
            // and right when it is closed.
            if (isExpanded) {
                holder.arrowView.setImageResource(R.mipmap.arrow_down);
            } else {
                holder.arrowView.setImageResource(R.mipmap.arrow_right);
            }

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder holder;
            if (convertView == null) {
                holder = new ChildViewHolder();
                convertView = View.inflate(BaseApplication.getContext(), R.layout.item_child_help_fragment, null);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_item_child_help_fragment);
                holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow_item_child_help_fragment);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }

            // Each child row shows the question text stored at [group][child] in childItems.
            holder.titleView.setText(childItems.get(groupPosition)[childPosition]);
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children must be selectable, otherwise the list would not deliver taps to
            // HelpChildClickListener.
            return true;
        }

        /**
         * Holds the three views of a group row, so getGroupView looks them up only once per
         * inflated row.
         */
        public class GroupViewHolder {
            ImageView iconView;
            TextView titleView;
            ImageView arrowView;
        }

        public class ChildViewHolder {
            TextView titleView;
            ImageView arrowView;
        }

    }
}
