package e100.baiqian.com.e100.help;

/**
 * 接口_请求页面
 */
public interface ApiUrls {
    /**********************************************************************
     *********************************接口路径*****************************
     **********************************************************************/
    /**网站根目录*/
    String SITE_URL = "https://www.shop.example";

    /**轮播图Url*/
    String BANNERS_URL = SITE_URL + "/appapi/user/banners";

    /**首页商品Url*/
    String INDEX_GOODS_URL =  SITE_URL+"/appapi/user/index-goods";

    /**登录路径*/
    String LOGIN_URL = SITE_URL+"/appapi/user/login";

    /**短信验证网址*/
    String SMS_URL = SITE_URL+"/appapi/user/sms";

    /**注册路径*/
    String REGISTER_URL = SITE_URL+"/appapi/user/register";

    /**找回密码路径*/
    String FORGET_PASSWORD_URL = SITE_URL+"/appapi/user/forget-password";

    /**模糊搜索路径*/
    String SEARCH_URL = SITE_URL+"/appapi/user/search?keyword=";

    /**商品分类路径*/
    String GOODS_CATEGORY_URL = SITE_URL+"/appapi/user/goods-category?typeid=";

    /**更多路径*/
    String HOT_MORE_URL = SITE_URL+"/appapi/user/hot-more?typeid=";

    /**商品详细页路径*/
    String GOODS_DETAIL_PATH = "/m/goods/detail?id=";

    /**交易官认证路径*/
    String ENTRANCE_URL = SITE_URL + "/m/user/entrance";

    /**查看是否交易官认证路*/
    String CHECK_ISRZ_URL = SITE_URL + "/appapi/user/check-isrz";


    /******************************页面路径******************************/

    /**账单路径*/
    String BILL_PATH = "/m/center/bill";

    /**交易路径*/
    String TRADE_PATH = "/m/center/trade";

    /**个人路径*/
    String PERSON_PATH = "/m/center/person";

    /**安全中心路径*/
    String SAFE_PANEL_PATH = "/m/panel/safe";

    /**消息中心路径*/
    String MESSAGE_PANEL_PATH = "/m/panel/message";

    /**个人资料路径*/
    String PERSON_INFO_PATH = "/m/center/personinfo";

    /**认证路径*/
    String CERTIFICATION_PATH = "/m/user/certification";

    /**设置路径*/
    String SETTING_PANEL_PATH = "/m/panel/setting";

}
