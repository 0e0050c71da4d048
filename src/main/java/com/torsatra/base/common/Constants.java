/*
 * Holds shared string keys and codes plus one int, all as public static final fields with no
 * methods or state. Each one is a compile-time constant, so Java copies its value into every class
 * that reads it. After changing a value, recompile those classes too, or they keep the old text.
 * Keys are matched by exact text, so case, hyphens and underscores all count.
 */
package com.torsatra.base.common;

public class Constants {

    /**
     * Two spellings of a yes/no flag are kept: letters here and digits below. They are different
     * strings, so a value stored as Y never equals VALUE_YES.
     */
    public static final String VALUE_Y = "Y";
    public static final String VALUE_N = "N";
    public static final String VALUE_NO = "0";
    public static final String VALUE_YES = "1";

    /**
     * Hyphenated lower-case identifiers kept verbatim; any match against them must use exactly
     * this text.
     */
    public static final String SPEC_R9_WMS = "r9-wms";
    public static final String SPEC_R9_WMS_APP = "r9-wms-app";
    public static final String SPEC_ECAF_BOSS = "ecaf-boss";
    public static final String SPEC_ECAF_PRINT = "ecaf-print";

    /** 页面类型 入库 */
    public static final String PAGE_TYPE_INBOUND = "inbound";
    /** 页面类型 出库 */
    public static final String PAGE_TYPE_OUTBOUND = "outbound";
    /** 页面类型 调拨 */
    public static final String PAGE_TYPE_TRANSFER = "transfer";
    /** 页面类型 盘点 */
    public static final String PAGE_TYPE_CHECK_INVENTORY = "checkInventory";

    /**
     * A pair whose values differ only in the final segment, one per direction.
     */
    public static final String IO_CATEGORY_IN = "io-category-in";
    public static final String IO_CATEGORY_OUT = "io-category-out";

    /** 货区 */
    public static final String INVENTORY = "inventory";
    /** 货位 */
    public static final String CARGOSPACE = "cargospace";
    /** 部门 */
    public static final String DEPART = "depart";
    /** 供应商 */
    public static final String SUPPLIER = "supplier";
    /** 仓库 */
    public static final String WAREHOUSE = "warehouse";
    /** 新增 */
    public static final String NEW_ADD = "new_add";
    /** 明细 */
    public static final String DETAIL = "detail";

    /** 条码：外包装 */
    public static final String BARCODE_TYPE_OUTER = "外包装";
    /** 条码：内包装 */
    public static final String BARCODE_TYPE_INNER = "内包装";
    /** 条码：托盘码 */
    public static final String BARCODE_TYPE_PALLET = "托盘码";
    /** 条码：货码 */
    public static final String BARCODE_TYPE_CARGO_CODE = "货码";

    /** 收货: 列表筛选 */
    public static final String RECEIVE_SELECT = "RECEIVE_SELECT";
    /** 收货: 新增 */
    public static final String RECEIVE_NEW_ADD = "receive_new_add";
    /** 收货: 完工入库 */
    public static final String RECEIVE_FINISH_IN = "RECEIVE_FINISH_IN";
    /** 收货: 采购入库 */
    public static final String RECEIVE_PURCHASE_IN = "RECEIVE_PURCHASE_IN";
    /** 收货: 待审列表 */
    public static final String RECEIVE_READY_AUDIT = "RECEIVE_READY_AUDIT";
    /** 收货: 其他入库 */
    public static final String RECEIVE_OTHER_IN = "RECEIVE_OTHER_IN";
    /** 列表筛选：收错货 */
    public static final String RED_RECEIVE_SELECT = "RED_RECEIVE_SELECT";


    /** 发货: 列表筛选 */
    public static final String DELIVERY_SELECT = "DELIVERY_SELECT";
    /** 发货: 新增 */
    public static final String DELIVERY_NEW_ADD = "delivery_new_add";
    /** 发货: 销售出库 */
    public static final String DELIVERY_SALE_OUT = "DELIVERY_SALE_OUT";
    /** 发货: 领料出库 */
    public static final String DELIVERY_MATERIA_OUT = "DELIVERY_MATERIA_OUT";
    /** 发货: 待审列表 */
    public static final String DELIVERY_READY_AUDIT = "DELIVERY_READY_AUDIT";
    /** 发货: 其他出库 */
    public static final String DELIVERY_OTHER_OUT = "DELIVERY_OTHER_OUT";
    /** 列表筛选：发错货 */
    public static final String RED_DELIVERY_SELECT = "RED_DELIVERY_SELECT";

    /** 盘点单列表筛选 */
    public static final String CHECK_LIST_FILTER = "CHECK_LIST_FILTER";
    /** 调拨列表筛选 */
    public static final String TRANSFER_LIST_FILTER = "TRANSFER_LIST_FILTER";

    /**
     * These list keys are separate from DELIVERY_SELECT and RECEIVE_SELECT above; the strings
     * differ, so one cannot stand in for the other.
     */
    public static final String DELIVERY_LIST_SELECT = "DELIVERY_LIST_SELECT";
    public static final String RECEIVE_LIST_SELECT = "RECEIVE_LIST_SELECT";
    public static final String DELIVERY_ERP = "DELIVERY_ERP";

    // -----------------------自定义项 ----------------------
    public static final String FIELD_TYPE_TEXT = "text";

    /**
     * Together with FIELD_TYPE_TEXT, these are lower-case type codes.
     */
    public static final String FIELD_TYPE_NUMBER = "number";

    public static final String FIELD_TYPE_DATE = "date";

    /**
     * Stored as Chinese text rather than a code, so a match depends on the exact characters; the
     * same holds for the barcode types above.
     */
    public static final String INPUT_TEXT = "文本";

    public static final String INPUT_TYPE_READONLY = "只读";

    public static final String INPUT_TYPE_REF = "参照";

    /**
     * Sixteen slot keys, cdefine1 through cdefine16, where each constant's number equals the
     * suffix in its value; adding one means extending the name and the value together.
     */
    public static final String CDEFINE1 = "cdefine1";
    public static final String CDEFINE2 = "cdefine2";
    public static final String CDEFINE3 = "cdefine3";
    public static final String CDEFINE4 = "cdefine4";
    public static final String CDEFINE5 = "cdefine5";
    public static final String CDEFINE6 = "cdefine6";
    public static final String CDEFINE7 = "cdefine7";
    public static final String CDEFINE8 = "cdefine8";
    public static final String CDEFINE9 = "cdefine9";
    public static final String CDEFINE10 = "cdefine10";
    public static final String CDEFINE11 = "cdefine11";
    public static final String CDEFINE12 = "cdefine12";
    public static final String CDEFINE13 = "cdefine13";
    public static final String CDEFINE14 = "cdefine14";
    public static final String CDEFINE15 = "cdefine15";
    public static final String CDEFINE16 = "cdefine16";

    // -------------------配置项 ------------------
    /** 数量精度参数 */
    public static final String KEY_QTY_SCALE = "QTY_SCALE";
    /**
     * Each key equals its constant name without the KEY_ prefix, for example KEY_LOGIN_DATE is
     * LOGIN_DATE; keeping that pattern keeps every key value distinct.
     */
    public static final String KEY_SYSTEM_CONFIG = "SYSTEM_CONFIG";

    public static final String KEY_HOST = "HOST";
    /** token */
    public static final String KEY_TOKEN = "TOKEN";
    /** 用于记住密码功能 */
    public static final String KEY_ACCOUNT = "ACCOUNT";
    public static final String KEY_KEEPPASSWORD = "KEEPPASSWORD";
    public static final String KEY_PASSWORD = "PASSWORD";
    public static final String KEY_SOB = "SOB";
    /** 当前筛选城市 */
    public static final String KEY_CURRENT_CITY = "CURRENT_CITY";

    public static final String KEY_LOGIN_DATE = "LOGIN_DATE";
    /** 用户信息 */
    public static final String KEY_USERINFO = "USERINFO";

    /**
     * The only int in the class; every other constant is a String. At 20 per page, 45 items split
     * into pages of 20, 20 and 5.
     */
    public static final int PAGE_SIZE = 20;
}
