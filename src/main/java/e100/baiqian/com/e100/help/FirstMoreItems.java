/*
 * Builds the fixed list of four top-level categories, each with an icon resource and a Chinese
 * label.
 */
package e100.baiqian.com.e100.help;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.domain.FirstMore;

import java.util.ArrayList;
import java.util.List;

public class FirstMoreItems {
    public List<FirstMore> firstMoreItems = new ArrayList<>();

    public FirstMoreItems() {
        // The insertion order is the order callers see when they index the list.
        firstMoreItems.add(new FirstMore(R.mipmap.icon_phone_b,"手机"));
        firstMoreItems.add(new FirstMore(R.mipmap.icon_pc_b,"电脑"));
        firstMoreItems.add(new FirstMore(R.mipmap.icon_dig_b,"数码产品"));
        firstMoreItems.add(new FirstMore(R.mipmap.icon_ss_,"时尚消费品"));
    }
}
