/*
 * Item-click handler for the list on the "more" screen that opens CategoryActivity with a string
 * extra "typeid". The extra is derived from the tapped position.
 */
package e100.baiqian.com.e100.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FirstMoreItemClickListener implements AdapterView.OnItemClickListener {
    final FirstMoreActivity activity;

    FirstMoreItemClickListener(FirstMoreActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 to 3 map to typeid "1" to "4"; for example, tapping position 2 sends "3".
        // Any other position does nothing.
        switch (position) {
            case 0:
                Intent tiao = new Intent(activity, CategoryActivity.class);
                // The id is passed as a String, so CategoryActivity must read it with
                // getStringExtra rather than as an int.
                tiao.putExtra("typeid", "1");
                activity.startActivity(tiao);
                break;
            case 1:
                Intent tiao1 = new Intent(activity, CategoryActivity.class);
                tiao1.putExtra("typeid", "2");
                activity.startActivity(tiao1);
                break;
            case 2:
                Intent tiao2 = new Intent(activity, CategoryActivity.class);
                tiao2.putExtra("typeid", "3");
                activity.startActivity(tiao2);
                break;
            case 3:
                Intent tiao3 = new Intent(activity, CategoryActivity.class);
                tiao3.putExtra("typeid", "4");
                activity.startActivity(tiao3);
                break;


        }
    }
}
