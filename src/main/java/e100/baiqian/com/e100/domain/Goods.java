/*
 * Holds the views of one goods entry, a TextView each for price, free and name and an ImageView
 * for picture, rather than the data itself.
 */
package e100.baiqian.com.e100.domain;

import android.widget.ImageView;
import android.widget.TextView;

public class Goods {
   public TextView price , free;
   public TextView name;
   public ImageView picture;
}
