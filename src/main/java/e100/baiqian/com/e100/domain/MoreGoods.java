/*
 * Holds a status flag, a message and a Data object with two lists, zdlist and sylist.
 */
package e100.baiqian.com.e100.domain;

import java.util.List;

public class MoreGoods {
    public boolean status;
    public String message;
    public Data data;
public class Data {
    public List<ZdList> zdlist;
    public List<SyList> sylist;
/**
 * ZdList has the same string fields as SyList plus sales_volume. Both are non-static inner classes
 * of Data, which is itself an inner class of MoreGoods.
 */
public class ZdList {
    public String sales_volume;
    public String type_name;

    public String type_id;

    public String goods_id;

    public String goodsname;

    public String price;

    public String Repayment;

    public String good_img;

    public String top_flag;


}

public class SyList{
    public String type_name;

    public String type_id;

    public String goods_id;

    public String goodsname;

    public String price;

    public String Repayment;

    public String good_img;

    public String top_flag;

}





}
}
