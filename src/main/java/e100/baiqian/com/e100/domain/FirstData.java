/*
 * Holds a status flag, a message and a Data object that groups four goods lists, named it, phone,
 * computer and fashion.
 */
package e100.baiqian.com.e100.domain;

import java.util.List;

public class FirstData {

    public boolean status;
    public String message;
    public Data data;
/**
 * Data and its four item classes are non-static inner classes, so creating one directly needs an
 * instance of each enclosing class.
 */
public class  Data  {
    public List<It> it;
    public List<Phone> phone;
    public List<Computer> computer;
    public List<Fashion> fashion;

/**
 * It, Phone, Computer and Fashion each declare the same eleven string fields. Changing the shape
 * of one list means editing each class separately.
 */
public class  It {

    public String type_name ;

    public String Repayment ;

    public String top_flag ;

    public String alt ;

    public String type_id ;

    public String title ;

    public String goods_id ;

    public String goodsname ;

    public String price ;

    public String good_img ;

    public String sales_volume ;

}

public class  Phone {

    public String type_name ;

    public String Repayment ;

    public String top_flag ;

    public String alt ;

    public String type_id ;

    public String title ;

    public String goods_id ;

    public String goodsname ;

    public String price ;

    public String good_img ;

    public String sales_volume ;

}

public class  Computer {

    public String type_name ;

    public String Repayment ;

    public String top_flag ;

    public String alt ;

    public String type_id ;

    public String title ;

    public String goods_id ;

    public String goodsname ;

    public String price ;

    public String good_img ;
    public String sales_volume ;

}

public class  Fashion {

    public String type_name ;

    public String Repayment ;

    public String top_flag ;

    public String alt ;

    public String type_id ;

    public String title ;

    public String goods_id ;

    public String goodsname ;

    public String price ;

    public String good_img ;
    public String sales_volume ;



}
}
}
