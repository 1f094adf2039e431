/*
 * Holds a status flag, a message and a Data object with an item_num string and a list of items.
 * Each item gives a goods id, name, picture, payment and two prices, all as strings.
 */
package e100.baiqian.com.e100.domain;

import java.util.List;

public class SearchGoods {
  public boolean status;
  public String message;
  public Data data;
  /**
   * Data and Items are non-static inner classes, so each needs an instance of its enclosing class.
   */
  public class Data{
      public String item_num;
      public List<Items> items;
      public class Items{
          public String goods_pay;
          public String goods_name;
          public String price_ebf;
          public String price_market;
          public String goods_id;
          public String goods_pic;

      }

  }
}
