/*
 * Builds the fixed list of six menu entries for the personal page, each with an icon resource and
 * a Chinese label.
 */
package e100.baiqian.com.e100.help;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.domain.Item_Me;

import java.util.ArrayList;
import java.util.List;

/**
 * 生产配置项类
 */
public class MeMenuItems {
    public List<Item_Me> meMenuItems = new ArrayList<>();

    /**
     * 创建配置项
     */
    public MeMenuItems(){
        // The insertion order matters: callers that index this list get the order entry first and
        // settings last, which makes position 5 the settings entry.
        meMenuItems.add(new Item_Me(R.mipmap.icon_mine_order, "我的订单"));
        meMenuItems.add(new Item_Me(R.mipmap.icon_mine_bill, "我的账单"));
        meMenuItems.add(new Item_Me(R.mipmap.icon_mine_center, "个人中心"));
        meMenuItems.add(new Item_Me(R.mipmap.icon_mine_secu, "安全中心"));
        meMenuItems.add(new Item_Me(R.mipmap.icon_mine_msg, "消息中心"));
        meMenuItems.add(new Item_Me(R.mipmap.icon_mine_set, "设置"));
    }
}
