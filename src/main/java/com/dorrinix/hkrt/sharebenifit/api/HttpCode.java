package com.dorrinix.hkrt.sharebenifit.api;

/**
 * 返回code码常量类
 */
public interface HttpCode {
    /**
     * 设备id 报错
     */
    String HEAD_DEVICE_ERR = "-4";
    /**
     * 分包参数缺失
     */
    String NO_POST = "-2";
    /**
     * 手机参数错误
     */
    String SMS_ERR = "-1";
    /**
     * 请勿重复获取验证码
     */
    String MSR_ERR = "-3";
    /**
     * appType参数错误
     */
    String HEAD_APPTYPE_ERR = "-5";

    /**
     * 参数缺失
     */
    String LACK_PARAMETER = "-6";

    /**
     * 签名错误
     */
    String SIGN_ERR = "-7";
    /**
     * token错误或者登录过期
     */
    String TOKEN_OVERDUE = "-9";

    /**
     * 成功
     */
    String SUCCESS = "1";

    /**
     * 常规参数
     */
    String NO_PARAMETER = "1";
    /**
     * 服务器错误
     */
    String SERVER_ERR = "3";

    /**
     * 无效的集合,条目数可能为0 个
     */
    String PARAMETER_ERR = "20001";
    /**
     * 无效的对象,属性值为空或对象为空
     */
    String PARAMETER_MIS = "20002";

    /**
     * 无效的token
     */
    String TOKEN_ERR = "20003";

    /**
     * 参数过期 时间范围
     */
    String PARAMETER_OVERDUE = "20004";

    /**
     * 图形验证失败
     */
    String VALI = "20006";

    /**
     * 密码错误(修改密码,忘记密码)
     */
    String PWD_ERR = "20008";

    /**
     * 银行卡类型错误
     */
    String BANK_ERR = "20009";

    /**
     * 设置提现额度超出限额
     */
    String TIXIAN_ERR = "20010";

    /**
     * 该卡不可用
     */
    String BANKCARD_ERR = "20022";

    /**
     * (自定义错误码)
     * 数据请求失败
     * msg:'请求数据失败'
     */
    String BUSINESS_FAILURE = "30001";

    /**
     * 已经绑定过
     */
    String BIND_ERR = "30002";

    /**
     * 账号被封,被禁用,被限制
     */
    String ACCOUNT_BANNED = "40006";

    /**
     * 账号不存在
     */
    String NO_ACCOUNT = "40005";

    /**
     * 设备以注册,无法注册新账号,请换设备注册
     */
    String ACCOUNT_REGISTRATION = "40007";

    /**
     * 验证码已经过期或者错误
     */
    String CODE_ERR = "40004";


    /**
     * 账号或密码为空
     */
    String MEPTY = "40010";

    /**
     * 账号或密码错误
     */
    String ACCOUNT_ERR = "40011";

    /**
     * 账号或已存在
     */
    String ACCOUNT_EXISTED = "40012";

    /**
     * 手机号错误或为空
     */
    String PHONE_ERR = "40002";


    /**
     * 请填写邀请码
     */
    String ACCOUNT_FAILURE = "40001";

    /**
     * 新密码不可以和原密码相同
     */
    String PSD_ERR = "40008";

    /**
     * 密码长度最少6位
     */
    String PSD_SHORT = "40003";

    /**
     * 验证码已超时
     */
    String CODE_TIMEOUT = "40009";

    /**
     * 	参数为空
     */
    String ACCOUNT_F = "10002";

    /**
     * 	设备已经登陆
     */
    String LOGIN_TW = "10003";

    /**
     * 	通讯错误
     */
    String API_ERR = "99999";

    /**
     * 	需要手机绑定
     */
    String NO_PHONE = "50001";

    /**
     * 	请先完成实名认证
     */
    String NO_REAL_NAME = "50002";

    /**
     * 	商户入驻费率未设置
     */
    String NO_DEF_RATE = "50005";
}
