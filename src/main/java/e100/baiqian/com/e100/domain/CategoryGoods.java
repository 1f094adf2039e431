/*
 * Holds a status flag, a message and a list of goods entries whose fields are all strings.
 */
package e100.baiqian.com.e100.domain;

import java.util.List;

public class CategoryGoods {
    public boolean status ;
    public List<Data> data;
    public String message;
    /**
     * Data is a non-static inner class, so creating one needs an enclosing CategoryGoods instance.
     */
    public class Data{
        public String goods_pay ;
        public String goods_name ;
        public String price_ebf ;
        public String price_market ;
        public String goods_id ;
        public String goods_pic ;

    }
}
