/*
 * Builds a fixed, in-memory help catalogue of question-and-answer entries for the app's help
 * screens. The constructor fills eight category lists with QuestionAndAnswer objects, and a few of
 * these objects also carry Android drawable ids. It then appends every category list to
 * allQuestionGroups in a fixed order. All data lives in public mutable fields that callers read
 * straight after construction. Nothing is loaded lazily, and each new instance rebuilds every list
 * from scratch, so no two instances share a list.
 */
package e100.baiqian.com.e100.help;

import e100.baiqian.com.e100.R;
import e100.baiqian.com.e100.domain.QuestionAndAnswer;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no behaviour beyond its constructor; changes made to one instance's lists never reach
 * another instance, because each instance creates its own ArrayList objects.
 */
public class HelpQuestions {
    /**
     * Each category list keeps its entries in the order the constructor adds them, so any code
     * that shows or picks entries by position depends on that order.
     */
    public List<QuestionAndAnswer> generalQuestions = new ArrayList<>();
    public List<QuestionAndAnswer> purchaseProcessQuestions = new ArrayList<>();
    public List<QuestionAndAnswer> eligibilityQuestions = new ArrayList<>();
    public List<QuestionAndAnswer> stockAndPromotionQuestions = new ArrayList<>();
    public List<QuestionAndAnswer> orderQuestions = new ArrayList<>();
    public List<QuestionAndAnswer> logisticsQuestions = new ArrayList<>();
    public List<QuestionAndAnswer> returnQuestions = new ArrayList<>();
    public List<QuestionAndAnswer> repaymentQuestions = new ArrayList<>();

    /**
     * Holds the same eight list objects as the category fields, not copies of them, so adding to
     * or removing from a category field after construction also changes what is seen through this
     * list.
     */
    public List<List<QuestionAndAnswer>> allQuestionGroups = new ArrayList<>();

    /**
     * All text is stored verbatim in the string literals, including the leading question and
     * answer markers and any embedded newlines or tabs, so display code receives it ready to show;
     * changing the wording means editing these literals.
     */
    public HelpQuestions() {
        // 常见问题
        generalQuestions.add(new QuestionAndAnswer("Q：商品是正品吗？", "A：我们的商城的精选商品（一键下单）均来自第三方知名电商，如京东、国美、苏宁、1号店等并由其负责 配送和售后。如果是您本人提供的商品链接，我们是无法判断其产品质量的，请以第三方商家为准。"));
        // Several entries in this group are separate objects whose text is the same as, or close
        // to, entries in the return and repayment groups; an edit to one copy does not carry over
        // to the other.
        generalQuestions.add(new QuestionAndAnswer("Q：为什么我在收到商品的同时没有收到发票？", "A：大型电商都会出具发票，如京东、国美等。部分电商在发货的时候是将商品与发票分开寄出的，如果您遇 到此类情况请及时联系您所购买的商家询问具体细节。如果您有索要发票的需求，建议您提前询问所选商 家是否包含此项服务。"));
        generalQuestions.add(new QuestionAndAnswer("Q：没有发票我该如何保修？", "A：如果您在收到商品的同时没有包含发票，请立即致电所选商铺询问。如果该商家明确表示不出具发票，请 您致电商品厂商询问相关保修信息。乐享购强烈建议您优先选择可以出具发票的商家，以保证您的财产不 受损失。"));
        generalQuestions.add(new QuestionAndAnswer("Q：我购买的商品可以退换货吗？如何办理退换货呢？", "A：在【个人中心-我的订单】中可以【申请售后】选择退、换货服务，我们将按照第三方商家提供的售后政策来决定是否可以退换货，我司本身并不具备退换货的条件。因此， 请您在选择第三方商家的时候也请慎重。"));
        generalQuestions.add(new QuestionAndAnswer("Q：为什么我的银行卡有钱却显示扣款失败呢？", "A：首先，请保证在还款日之前将钱存入银行卡以便还款；其次请确保合同上的银行卡账号与开户行均正确；最后，非工作日部分银行将不发起代扣，正常代扣将延迟至正常工作日，但并不影响您的信用。"));
        generalQuestions.add(new QuestionAndAnswer("Q：我想更改还款的银行卡账号，如何更改？", "A：变更还款银行卡账号信息请拨打400-000-0000更改。"));
        // The answer is joined from several literals, and the embedded newline and tab characters
        // put each numbered step on its own indented line when shown.
        generalQuestions.add(new QuestionAndAnswer("Q：第一次还款失败后，我可以自己发起手动还款吗？",
                "A：可以，操作步骤如下：\n" +
                "1.\t关注惠买通（huimaitong）公众号，绑定自己身份；\n" +
                "2.\t点击惠买通导航栏【自助还款】，发起二次代扣；\n" +
                "3.\t根据提示填写信息，确定手动发起二次扣款；\n" +
                "4.\t等待扣款结果，一般情况下，惠买通会在发起二次扣款的第三日发送扣款结果提醒。\n"));

        // 购物流程
        QuestionAndAnswer question = new QuestionAndAnswer("购物流程：", "1、如果您是通过乐享购官网的\"一键下单\"，请直接选择商品的属性（颜色、型号、版本等），填写首付，金额，选择分期月数。上述操作完成后，点击\"立刻分期购买\"");
        // This first purchase entry spreads its text over the constructor's second argument plus
        // the ans1 and ans2 fields, which are set directly on the same object before it is added
        // to the list.
        question.ans1 = "2、如果您是在京东、1号店、当当、苏宁和国美在线等全网任意电商挑选商品，请您将喜欢的商品链 接复制；将您喜欢的商品链接粘贴到乐享购首页，填写价格、首付、分期月数和详细备注（型号、颜 色等），点击\"我要分期\"";
        // This part holds several numbered steps in one string, with an empty line between two of
        // them produced by the consecutive newlines.
        question.ans2 = "3、如果还不是本站用户，请您注册，注册时需要填写详细的收货地址和联系电话，省份、城市、区、 学校、宿舍号必填（确保您能收到货），以便我们能以最快的速度为您办理；\n" +
                "4、进入订单页面，填写收货人、收货地址、手机号码后，点击\"提交订单\"；如没有认证信息，需要 点击认证到相关页面完善资料；\n" +
                "\n" +
                "5、城市经理上门签署分期协议，并核实学生信息(身份证、学信网等)；\n" +
                "6、乐享购将从您提供的第三方商家下单，并由商家安排发货。\n";
        // Clearing first ensures the image list ends up holding exactly the two ids added next, in
        // that order, whatever the QuestionAndAnswer constructor may have put into it.
        question.images.clear();
        // Mipmap ids are the integer resource handles Android generates in R, so the list stores
        // references for the display layer to resolve rather than loaded bitmaps.
        question.images.add(R.mipmap.buy01);
        question.images.add(R.mipmap.buy02);
        purchaseProcessQuestions.add(question);

        // The remaining entries in this group use only the two-string constructor and set no
        // images here.
        purchaseProcessQuestions.add(new QuestionAndAnswer("Q：签约前需要准备什么资料？", "A：您需要准备身份证和学信网。学信网没有的可以用教务网和学生证（一卡通）或教务证明和学生证 （一卡通）代替。身份证没有可以用户口本（户主页+本人页）、临时身份证代替。"));
        purchaseProcessQuestions.add(new QuestionAndAnswer("Q：如果我所在的省份没有货怎么办？（限京东）", "A：如果您选择的商品在您的所在地是无货状态，您可以选择北京仓库购买，并在备注中写明收货地址、 转寄信息等加以说明，以便我们能够帮您中转商品。"));
        purchaseProcessQuestions.add(new QuestionAndAnswer("Q：订单已经提交成功，我还能修改订单信息吗？", "A：一旦下单成功，将不能再修改，请在提交订单前仔细核对。如要修改，请取消订单后重新下单。"));
        purchaseProcessQuestions.add(new QuestionAndAnswer("Q：关于缺货、限购和预售的情况", "A：如果您想购买的商品在所选商家缺货、限购或预售，建议您酌情更换商家购买，以减少您的等待时间。 注：预售就是指付款后发货时长超过15天的商品。"));
        // 准入条件
        eligibilityQuestions.add(new QuestionAndAnswer("Q：什么人可以办理分期？", "A：乐享购的服务是面向全国正规统招普通全日制在校本/专科学生，包含研究生和博士生，年龄在18~36 周岁（仅支持本人实名制购买）。暂无法提供服务的包括未成年人、助学贷款、走读生、远程教育、预科 生、成教、自考等。"));
        eligibilityQuestions.add(new QuestionAndAnswer("Q：能分几期购买？", "A：乐享购提供3~24期的分期服务，您的贷款预计到期日不能超过毕业时间后三个月。例如：放款日是 2014年10月1日，贷款24期，合同到期日是2016年10月1日。若毕业时间是2016年6月30日， 毕业时间三个月后即为2016年9月30日，则合同到期日超过了毕业时间的三个月，因此不符合要求。"));
        // Reassigning the shared local variable leaves the purchase entry untouched, because the
        // list already holds its own reference to that earlier object.
        question = new QuestionAndAnswer("Q：什么情况需要支付首付？", "A：您可以参照下表选择最低首付。");
        // Same clear-then-add pattern: the answer text refers the reader to a table, and that
        // table exists only as the single image id added here.
        question.images.clear();
        question.images.add(R.mipmap.first_pay);
        eligibilityQuestions.add(question);
        // A fresh object is created again instead of reusing the previous one, so the two
        // eligibility entries keep separate image lists.
        question = new QuestionAndAnswer("Q：必备审核资料？", "A：参照下表。");
        question.images.clear();
        question.images.add(R.mipmap.advice);
        eligibilityQuestions.add(question);

        // 库存和促销
        stockAndPromotionQuestions.add(new QuestionAndAnswer("Q：无货商品的到货时间", "A:具体到货时间请以第三方商家为准。"));
        stockAndPromotionQuestions.add(new QuestionAndAnswer("Q：页面显示有货的商品，下单的时候会被告知无货", "A:这种情况的发生是因为同时下单的客户较多，并且我们的下单时间与您提交订单的时间会有一定的差异。如出现此情况，我们将会及时与您联系并协助您更改订单。"));
        stockAndPromotionQuestions.add(new QuestionAndAnswer("Q：商品促销等活动", "A:乐享购会不定期的推出的促销活动，详情请关注乐享购商城限时惠。"));
        stockAndPromotionQuestions.add(new QuestionAndAnswer("Q：有赠品吗？", "A：您好，由于都是第三方为您发货，如果有赠品，您需要先和第三方沟通，如确定可以有赠品，您需要在提 交订单时进行备注，我们在帮您下单的时候会和第三方沟通赠品的问题。"));
        stockAndPromotionQuestions.add(new QuestionAndAnswer("Q：商品降价怎么办？", "A：首先，3C产品价格波动很大，公司会在订单信息审核通过后快速下单，如果产生价格波动，我们的工作 人员会及时跟您联系。"));

        // 订单
        orderQuestions.add(new QuestionAndAnswer("Q：为什么我的订单会审核不通过？", "A:如果遇到订单审核不通过的情况，可能是因为订单商品链接不正确、非正规电商网站、资质不够、照 片不够清晰、认证信息错误（身份证号码、姓名、学校）、合同签署错误等问题导致，我们的城市经理 会及时跟您取得联系。为了确保您的订单能够快速二次审核通过，也请您积极配合我们的信息采集工作。"));
        orderQuestions.add(new QuestionAndAnswer("Q：如何修改订单", "A:您提交订单后将不能自行修改任何信息，如要修改请先取消订单后重新下单。"));
        orderQuestions.add(new QuestionAndAnswer("Q：订单取消情况", "A:如果您的订单由于异常情况（用户信息错误、商品信息不完善、无法与您取得联系等），自下单之日起时长超过7天订单还未完成，该订单将会被系统自动取消。 订单取消后是不能恢复的。如果您还想继续购买商品，请准备好详细的商品信息和个人信息资料并保持联系畅通，重新下单即可。"));
        orderQuestions.add(new QuestionAndAnswer("Q：发货时间", "A:具体发货时间，由第三方商家安排。我们会协助尽快发货。"));
        orderQuestions.add(new QuestionAndAnswer("Q：订单已经提交成功，什么时候可以发货？", "A:下单成功后我们会通知第三方商家尽快发货，您可以在\"我的订单\"中查看每个订单的进度。"));
        orderQuestions.add(new QuestionAndAnswer("Q：订单状态说明", "A:在网站提交订单后，会出现以下几种状态： a、等待预审核实：我们的人员正在初步审核您的订单； b、等待上门签约：订单初步审核通过，校园经理将上门与您签署分期协议 c、等待下单：我们正在为您从第三方商家购买；（如果您是0首付，审核通过后即可看到此状态；） d、已发货：第三方商家已把您购买的商品发出，我们将在\"我的订单\"中提供相关的物流信息； e、已收货：还款"));
        orderQuestions.add(new QuestionAndAnswer("Q：账单什么时候生成？", "A:账单会在校园经理与您签署合同时生成。"));

        // 物流
        logisticsQuestions.add(new QuestionAndAnswer("Q：查询物流信息", "A:物流是由第三方商家提供的，您可以在\"我的订单\"查看订单的当前状态和物流信息。"));
        logisticsQuestions.add(new QuestionAndAnswer("Q：我要联系送货的快递员", "A:您可以在\"我的订单\"中查看物流信息，同时建议您按照订单信息中的物流单号在物流公司官网查询详 细信息，一般来说都会包含配送人员的联系方式。"));
        logisticsQuestions.add(new QuestionAndAnswer("Q：签收时的注意事项", "A:请先核对商品的收货人信息是否正确，商品外包装是否挤压变形或者潮湿（拆商品包装前），参照发票核对商品型号、数量、外观等。请保证在配送人员在场的情况下拆开货物包装，发现外观损坏、缺少附件 等情况，请先跟配送人员说明情况，并联系我们的客服及时反馈，在不影响二次销售的情况下，我们会为您协调退换货。（有些商品拆开包装后是不能退换货的）"));
        logisticsQuestions.add(new QuestionAndAnswer("Q：配送费的收取", "A:下单时我们将把第三方给出的配送费添加至您的总价款中。"));

        // 退换货
        returnQuestions.add(new QuestionAndAnswer("Q：我购买的商品可以退换货吗？如何办理退换货呢？", "A：在【个人中心-我的订单】中可以【申请售后】选择退、换货服务，我们将按照第三方商家提供的售后政策来决定是否可以退换货，我司本身并不具备退换货的条件。因此， 请您在选择第三方商家的时候也请慎重。"));
        returnQuestions.add(new QuestionAndAnswer("Q：办理退换货时需要将商品寄回到哪里？", "A：如果您确定需要退换货，我们将根据您选择的送货类型为您提供售后服务。如果您选择的是线上商城，我们接收到您反映的情况后会与第三方商家联系，达成一致后将会给您邮寄地址。 退换货过程中产生的费用需要您本人来承担。如果您选择的是线下供货商，我们将为您联系相应人员安排退换货服务。"));
        returnQuestions.add(new QuestionAndAnswer("Q：我的商品出问题了，谁来处理售后问题呢？", "A：首先，可以使用账单上显示的第三方订单号先与商家联系，商家会和您沟通商品具体出现了什么问题。如果确实是质量问题，请拨打乐享购客服电话：我们会帮您申请退换货。其次，如果不能退换货，可 以到正规的售后点处理。各个品牌的保修时间不同，需要您咨询商品售后。"));
        returnQuestions.add(new QuestionAndAnswer("Q：为什么我在收到商品的同时没有收到发票？", "A：大型电商都会出具发票，如京东、国美等。部分电商在发货的时候是将商品与发票分开寄出的，如果您遇到此类情况请及时联系您所购买的商家询问具体细节。如果您有索要发票的需求，建议您提前询问所选商家是否包含此项服务。"));
        returnQuestions.add(new QuestionAndAnswer("Q：没有发票我该如何保修？", "A：如果您在收到商品的同时没有包含发票，请立即致电所选商铺询问。如果该商家明确表示不出具发票，请您致电商品厂商询问相关保修信息。乐享购强烈建议您优先选择可以出具发票的商家，以保证您的财产不受损失。"));

        // 还款
        repaymentQuestions.add(new QuestionAndAnswer("Q：为什么我的银行卡有钱却显示扣款失败呢？", "A：首先，请保证在还款日之前将钱存入银行卡以便还款，如28日是还款日，您需要在27日之前将钱存入正确的卡内以便银行代扣；\n" +
                "其次请确保合同上的银行卡账号与开户行均正确；\n" +
                "最后，非工作日部分银行将不发起代扣，正常代扣将延迟至正常工作日，但并不影响您的信用。\n" +
                "同时，查询扣款失败原因请拨打400-000-0000详询。\n"
        ));
        // Unlike the multi-line repayment answers around it, this answer is a single literal with
        // no embedded line breaks.
        repaymentQuestions.add(new QuestionAndAnswer("Q：我在哪里可以查看我的还款情况？", "A：在【个人中心-我的账单】中可以查看自己的还款情况。正常代扣成功后，将在2~3日内生成账单。"));
        repaymentQuestions.add(new QuestionAndAnswer("Q：还款日当天代扣没成功，过几天卡里有钱了是否会继续代扣？", "A：假设客户还款日是D日，D日扣款失败后，后续D+4、D+10日系统将自动再次代扣，请保证银行卡里余额充足。"));
        // The four numbered conditions are separate literals joined with newlines, so each
        // condition is shown on its own line.
        repaymentQuestions.add(new QuestionAndAnswer("Q：提前还款需要满足什么条件？",
                "A：申请提前还款，需满足：\n" +
                "1.正常分期状态；\n" +
                "2.当前无逾期、无欠款；\n" +
                "3.距离上一个还款日至少15天；\n" +
                "4.拨打400-000-0000人工申请。\n"));
        repaymentQuestions.add(new QuestionAndAnswer("Q：第一次还款失败后，我可以自己发起手动还款吗？",
                "A：可以，操作步骤如下：\n" +
                "1.\t关注惠买通（huimaitong）公众号，绑定自己身份；\n" +
                "2.\t点击惠买通导航栏【自助还款】，发起二次代扣；\n" +
                "3.\t根据提示填写信息，确定手动发起二次扣款；\n" +
                "4.\t等待扣款结果，一般情况下，惠买通会在发起二次扣款的第三日发送扣款结果提醒。\n"));
        repaymentQuestions.add(new QuestionAndAnswer("Q：我扣款失败后，随时可以在惠买通上发起二次扣款吗？",
                "A：客户必须在扣款失败的30天内发起二次扣款；超过30天需拨打客服电话400-000-0000申请代扣；"));
        repaymentQuestions.add(new QuestionAndAnswer("Q：在分期购上发起代扣有次数和时间限制吗？",
                "A：客户每天只能发起一次临时代扣，每笔合同只能发起三次临时代扣；"));
        repaymentQuestions.add(new QuestionAndAnswer("Q：如果我向客服申请代扣，同时自己又在分期购上发起扣款，系统会重复扣款吗？",
                "A：如果客服、客户同一天对同一个合同均发起代扣，系统将以客服发起的为准，不会重复扣款；"));
        repaymentQuestions.add(new QuestionAndAnswer("Q：发起临时代扣时产生滞纳金了怎么算呢？",
                "A：临时代扣金额以发起时为准，假设一个客户的应还款为200元，发起临时代扣时刚好产生滞纳金30元，此时应还230元。"));
        repaymentQuestions.add(new QuestionAndAnswer("Q：如果我在第一次扣款失败后，又忘记手动发起代扣了怎么办？",
                "A：假设客户还款日是D日，D日扣款失败后，后续D+4、D+10日系统将自动再次代扣，D+5、D+11日客户均会收到还款结果提醒。"));

        // 所有问题的集合
        allQuestionGroups.add(generalQuestions);
        // These eight adds fix each category's index in allQuestionGroups: general 0, purchase
        // process 1, eligibility 2, stock and promotion 3, order 4, logistics 5, return 6 and
        // repayment 7. Reordering them shifts every index a caller may rely on.
        allQuestionGroups.add(purchaseProcessQuestions);
        allQuestionGroups.add(eligibilityQuestions);
        allQuestionGroups.add(stockAndPromotionQuestions);
        allQuestionGroups.add(orderQuestions);
        allQuestionGroups.add(logisticsQuestions);
        allQuestionGroups.add(returnQuestions);
        allQuestionGroups.add(repaymentQuestions);
    }
}
