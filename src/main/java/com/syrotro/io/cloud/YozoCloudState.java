/*
 * Collects numeric server result codes as int constants in two nested interfaces, whose Javadoc
 * gives each code's meaning. Interface fields are implicitly public static final, so these are
 * compile-time constants. Callers compare a response code against them or use them as switch case
 * labels. Their values are copied into calling classes at compile time, so changing one means
 * recompiling those callers. The same number can mean different things in the two sets: 2 is
 * ParamError in YozoWWWCloud but ERR_CAPTCHA in YozoAuthCloud.
 */
package com.syrotro.io.cloud;

/**
 * Declares no fields, constructors or methods of its own and serves only as an enclosing name, so
 * codes are referenced as YozoCloudState.YozoWWWCloud.OK and the like.
 */
public class YozoCloudState {

    /**
     * Declaration order is not numeric, and the values leave gaps: 0–9, 12–21, a 1xx block, a 2xx
     * block, 400–407, 501–511 and 603–605, plus -2 for needReconvertPdfToWord, the only negative
     * code. Two values are shared: 401 by IyoUserPasswordErr and TOKEN_INVALID, and 207 by
     * LOGIN_INVALID and UserNotLogin. A switch over a code can therefore list only one name of
     * each pair. ParamError (2) and APIParamError (501) have the same description but are distinct
     * values.
     */
    public interface YozoWWWCloud {
        /**
         * 成功
         */
        int OK = 0;
        /**
         * 操作错误
         */
        int OprateError = 1;
        /**
         * 参数错误
         */
        int ParamError = 2;
        /**
         * HTTP请求方式错误
         */
        int HttpMethodError = 3;
        /**
         * 下载受限
         */
        int DownloadForbidden = 4;
        /**
         * 上传受限
         */
        int UploadForbidden = 5;
        /**
         * 上传到云端失败
         */
        int UploadToCloudFailure = 6;
        /**
         * 空间不足
         */
        int SpaceNotEnough = 7;
        /**
         * 操作权限验证错误
         */
        int ValidateAuthorityError = 8;
        /**
         * 数据库操作错误
         */
        int DataBaseError = 9;
        /**
         * 无此订单请求
         */
        int No_This_Order = 13;
        /**
         * 操作受限
         */
        int OperateForbidden = 12;
        /**
         * 订单已经撤销
         */
        int Order_Canceled = 14;
        /**
         * 订单已经删除
         */
        int Order_Deleted = 15;
        /**
         * 订单待付款
         */
        int Order_Wait_Validate = 16;
        /**
         * 订单支付完成
         */
        int Order_Paid = 17;
        /**
         * 此订单不能创建
         */
        int CanNotCreateOrder = 18;
        /**
         * 服务端文件已存在
         */
        int FileHashExist = 19;
        /**
         * 客户端文件计算的Hash与文件内容获取的不一致
         */
        int ClientFileHashError = 20;
        /**
         * 服务方法错误
         */
        int ServiceMethodError = 21;
        /**
         * 文件不存在
         */
        int FileNotExist = 101;
        /**
         * 文件目录不存在
         */
        int FolderNotExist = 102;
        /**
         * 文件不存在后缀
         */
        int FileNoExtension = 103;
        /**
         * 不支持转化的文档
         */
        int UnSupportConvertDoc = 104;
        /**
         * 转化文档失败
         */
        int ConvertDocError = 105;
        /**
         * 文档有密码
         */
        int DocumentHasPassword = 106;
        /**
         * 不支持预览文档
         */
        int UnSupportDocPrew = 107;
        /**
         * 创建文件失败
         */
        int CreateFileError = 110;
        /**
         * 创建文件夹失败
         */
        int CreateFolderError = 109;
        /**
         * 移动文件失败
         */
        int MoveFileError = 111;
        /**
         * 重命名失败
         */
        int RenameFileError = 112;
        /**
         * 请求操作错误
         */
        int RequestActionError = 113;
        /**
         * 压缩文件夹错误
         */
        int CompressFolderError = 115;
        /**
         * 文件存在错误
         */
        int FileNameExistError = 511;
        /**
         * 更新缓存数据失败
         */
        int SaveFileInfoError = 117;
        /**
         * 文件破损
         */
        int FileDamaged = 118;
        /**
         * 文件传输超时
         */
        int PartUploadTimeout = 119;
        /**
         * 文件上传失败
         */
        int PartUploadError = 120;
        /**
         * 解析CAD文件失败
         */
        int GetCadPrintPaperError = 122;
        /**
         * CAD文件启动失败，此文件可能是图纸集或标记文件或文件无效
         */
        int CanNotStartCad = 123;
        /**
         * CAD文件批量生成出图失败
         */
        int CanNotPlotFile = 124;
        /**
         * 批量下载过程中文件数量太多，请减少下载文件的数量
         */
        int DownloadFilesTooMany = 125;
        /**
         * 批量下载过程中文件总大小超限，请减少下载文件的数量
         */
        int DownloadFilesSizeTooBig = 126;
        /**
         * 文件太大，无法转换
         */
        int FileTooBigNoConvert = 127;
        /**
         * 演示文稿中没有幻灯片
         */
        int PowerPointNoSliders = 128;
        /**
         * 批量下载的企业文件数量太多
         */
        int DownloadEnterpriseFilesTooMany = 129;
        /**
         * 下载失败
         */
        int DownloadFileFromCloudError = 131;
        /**
         * 转换超时
         */
        int ConvertDocTimeout = 132;
        /**
         * 文件版本数量超限
         */
        int VersionsMoreThanLimit = 133;
        /**
         * CAD文件打开数量超限
         */
        int OpenedCADFilesMoreThanLimit = 134;
        /**
         * 3D文件打开数量超限
         */
        int Opened3DFilesMoreThanLimit = 135;
        /**
         * 使用较小的图片替换大图来提高速度
         */
        int UseSmallImageFirst = 136;
        /**
         * 免费版用户不能上传视频
         */
        int FreeUserCanNotUploadVideo = 137;
        /**
         * 当前文件正在被其他人编辑
         */
        int FileLocked = 138;
        /**
         * 视频编码错误
         */
        int VideoCodecError = 139;
        /**
         * 提交评论的sessionUserId与反馈人的userId不同
         */
        int CommitterNotDisagreeWithSessionUserId = 140;
        /**
         * 文件正在被转换，且转换项目不支持并发
         */
        int fileIsCoverting = 605;
        /**
         * 批量下载的企业文件总大小超过限制
         */
        int DownloadEnterpriseFilesSizeTooBig = 604;
        /**
         * 文件下载流量已超出限制，请开通会员后再下载
         */
        int DownloadFlowBeyondLimit = 141;
        /**
         * pdf转成功后，超出设定的页数
         */
        int pdf2wordCountError = 603;
        /**
         * 该pdf需要手动触发重新转换成word动作
         */
        int needReconvertPdfToWord = -2;
        /**
         * 不支持的文件类型
         */
        int FileTypeError = 509;
        /**
         * 更改文件夹权限时，操作方式错误
         */
        int FolderWithoutOperationError = 508;
        /**
         * 新旧密码一致，请重新设置
         */
        int OldNewPasswordSameError = 507;
        /**
         * Token失效
         */
        int TokenFailureError = 506;
        /**
         * Json解析错误
         */
        int JsonFormartError = 505;
        /**
         * 方法错误
         */
        int APIMethodError = 504;
        /**
         * 参数错误
         */
        int APIParamError = 501;
        /**
         * Token验证错误
         */
        int TokenValidateError = 502;
        /**
         * 用户名和Token不匹配
         */
        int UserNameNoMatchTokenError = 503;
        /**
         * 父文件夹不存在
         */
        int ParentFolderNoExistError = 510;

        /**
         * The Iyo block 400–407 has no descriptions, and 404 is unused. 401 is also the value of
         * TOKEN_INVALID, so a response carrying 401 equals both names and a check cannot tell
         * which condition was meant.
         */
        int IyoUserPasswordErr = 401;
        /**
         * 400, the lowest code of the Iyo block.
         */
        int IyoUserNotExist = 400;
        /**
         * 403 pairs by name with IyoUserExistNotBundle (402); the declaration order here does not
         * follow numeric order.
         */
        int IyoUserExistAndBundled = 403;
        /**
         * 402, declared after 403. This has no effect, since each field states its value
         * explicitly.
         */
        int IyoUserExistNotBundle = 402;
        /**
         * 406, declared ahead of 405.
         */
        int IyoUserNotBundleError = 406;
        /**
         * 405, which no other constant in this interface shares.
         */
        int IyoUserNotExistWithEmailOrPhone = 405;
        /**
         * Reuses 401 from IyoUserPasswordErr. Only one of the two names can appear as a case label
         * in the same switch, since duplicate case values do not compile.
         */
        int TOKEN_INVALID = 401;
        /**
         * 407, the highest code of the Iyo block.
         */
        int IyoUserBundledNotExist = 407;

        /**
         * 账号验证错误
         */
        int LOGIN_INVALID = 207;
        /**
         * 水印功能关闭，【水印设置】的功能与账号无关
         */
        int WaterMarkNotOpen = 241;

        /**
         * 邮箱地址不存在
         */
        int EmailNotExist = 202;
        /**
         * 邮箱地址不合法
         */
        int EmailIllegal = 208;
        /**
         * 邮箱地址已存在
         */
        int EmailExist = 201;
        /**
         * 验证码无效/过期无效
         */
        int VerifyCodeExpire = 238;
        /**
         * 图形验证码无效
         */
        int ImageVerifyCodeError = 235;
        /**
         * 需要向天翼云中心数据库同步天翼云账号数据到yozo数据库，请输入密码（输入两次，并且与原来密码不同）
         */
        int NeedInitUserPassword = 239;
        /**
         * 如果手机号码已存在，则返回该错误信息，如果是未绑定手机，修改手机号码前需要调用图形验证码接口
         */
        int PhoneAlreadyExist = 237;
        /**
         * The only 2xx constant without a description. Its value 236 is shared by no other
         * constant here, so it can stand as its own case label.
         */
        int PhoneNotExist = 236;
        /**
         * 验证码错误
         */
        int VerifyCodeError = 234;
        /**
         * 用户不需要获取验证码
         */
        int UserNotNeedSMS = 232;
        /**
         * 验证码类型错误
         */
        int VerifyCodeTypeError = 233;
        /**
         * 用户请求频繁
         */
        int UserRequestFrequently = 231;
        /**
         * 用户已冻结
         */
        int UserHasFrozen = 230;
        /**
         * 用户已冻结,并且需要手机号码绑定，绑定手机与天翼云确认手机号码一致，如果不一致，则提示进行修改
         */
        int UserNeedPhone = 229;
        /**
         * 用户频繁登录
         */
        int UserFrequentLogin = 219;
        /**
         * 未绑定邮箱
         */
        int NotBindEmail = 220;
        /**
         * 配额获取错误
         */
        int GetQuotaError = 221;
        /**
         * RPC通信超时
         */
        int PomeloTimeout = 222;
        /**
         * 非企业用户
         */
        int NotEnterpriseUser = 223;
        /**
         * 企业用户已冻结
         */
        int EnterpriseUserFrozen = 224;
        /**
         * 团队人数超过上限
         */
        int TeamCountMoreThanLimit = 225;
        /**
         * 专业版到期，如果过期，按免费版逻辑进行。
         */
        int ProEditionExpire = 226;
        /**
         * 企业版到期过期，如果过期按专业版逻辑进行 //进入到跟高版本到过期逻辑进行处理,所有的过期处理都是跟高版本进行处理。
         */
        int EnterpriseEditionExpire = 227;
        /**
         * RPC服务繁忙
         */
        int PomeloBusy = 228;
        /**
         * 用户不存在
         */
        int UserNotExist = 203;
        /**
         * 用户未登录
         */
        int UserNotLogin = 207;
        /**
         * 用户已退出登录
         */
        int UserHasLogOut = 209;
        /**
         * 密码强度不符合要求，需要6-16位，必须包含字母和数字
         */
        int PasswordIllegal = 210;
        /**
         * 校验码不合法，需要6位数字组成
         */
        int ValidateCodeIllegal = 211;
        /**
         * 密码不正确，输入错误
         */
        int PasswordNotMatch = 206;
        /**
         * 修改邮箱或者绑定邮箱时需要提供valid url，当valid url没有提供时提示此错误
         */
        int VerifyUrlError = 216;
        /**
         * 当valid url过期时，提示此错误
         */
        int VerifyUrlExpire = 217;
        /**
         * 企业不存在
         */
        int EnterpriseNotExist = 240;
        /**
         * 用户只能通过客户端登录
         */
        int UserMustLoginUseClient = 248;
        /**
         * 无效的token，需要在客户端重新请求token
         */
        int InvalidUploadToken = 247;
        /**
         * 当前机器禁止登录，请更换其他登录
         */
        int LoginForbiddenInCurrentMachine = 245;
        /**
         * 团队人数超出限制
         */
        int EnterpriseMemebersBeyondLimit = 246;
        /**
         * 图片验证码超时
         */
        int ImageCaptchaExpire = 242;
    }

    /**
     * Codes here are all distinct and cover 0–13, 20, 30–40, 50, 60, 61 and 100, with the
     * corporate-registration block 30–40 declared first. OK is 0 as in YozoWWWCloud, but other
     * small numbers differ in meaning: 9 is DataBaseError there and ERR_TOKEN_EXPIRED here.
     * ERR_CAPTCHA (2) and ERR_LOGIN_CAPTCHA (7) have the same description but are separate values,
     * so a check for one does not match the other.
     */
    public interface YozoAuthCloud {
        /**
         * 成功
         */
        int OK = 0;
        /**
         * 创建企业时企业名为空
         */
        int ERR_CORP_NAME_BLANK = 30;
        /**
         * 企业名域名为空
         */
        int ERR_CORP_DOMAIN_BLANK = 31;
        /**
         * 企业已存在
         */
        int ERR_CORP_EXISTED = 32;
        /**
         * 企业域名重复
         */
        int ERR_CORP_DOMAIN_ERROR = 33;
        /**
         * 企业注册失败 - 企业体验账号申请次数超过一次
         */
        int ERR_CORP_MEMBER_TRY = 34;
        /**
         * 企业注册失败 - 注册人手机号已被管理员账号或者子账号占用
         */
        int ERR_CORP_ADMIN_PHONE = 35;
        /**
         * 企业注册失败 - 管理员手机号被注册人账号占用
         */
        int ERR_CORP_ADMIN_ERROR = 36;
        /**
         * 企业注册失败 - 管理员添加的子账号中存在已绑定账号的手机
         */
        int ERR_CORP_MEMBER_EXIST = 37;
        /**
         * 企业注册失败 - 管理员中存在和注册人手机号一致的账号
         */
        int ERR_CORP_ACCOUNT_WRONG = 38;
        /**
         * 企业注册失败 - 管理员账号数量>3
         */
        int ERR_CORP_REGISTERADMIN_WRONG = 39;
        /**
         * 企业注册失败 - 部门创建失败
         */
        int ERR_CORP_DEPARTMENT_CREATE = 40;


        /**
         * 异常
         */
        int ERR_NULL_EXCEPTION = 100;
        /**
         * 错误
         */
        int ERROR = 1;
        /**
         * 验证码错误
         */
        int ERR_CAPTCHA = 2;
        /**
         * 短信验证码获取失败
         */
        int ERR_SMS_CODE = 3;

        /**
         * 密码错误
         */
        int ERR_PASSWORD = 4;
        /**
         * 用户不存在
         */
        int ERR_USER_NOTFOUND = 5;
        /**
         * 已经存在的用户
         */
        int ERR_USER_EXISTED = 6;
        /**
         * 验证码错误
         */
        int ERR_LOGIN_CAPTCHA = 7;
        /**
         * 短信验证码错误
         */
        int ERR_LOGIN_SMS_CODE = 8;
        /**
         * TOKEN过期
         */
        int ERR_TOKEN_EXPIRED = 9;
        /**
         * 已经绑定的第三方账号
         */
        int ERR_THIRDPARTY_BINDED = 10;
        /**
         * 该手机号已绑定
         */
        int ERR_PHONE_BINDED = 11;
        /**
         * 邮箱已经绑定
         */
        int ERR_EMAIL_BINDED = 12;
        /**
         * 该微信账号未绑定一又账号
         */
        int ERR_WECHAT_NOT_YOMOER = 13;
        /**
         * 用户认证中心未找到用户的有效一证、发生未知错误
         */
        int ERR_SINGLE_CREDENTIAL = 20;
        /**
         * 用户不支持打开的操作类型
         */
        int ERR_OPEN_UNSUPPORT = 50;
        /**
         * 用户注销手机验证
         */
        int ERR_CANCELLATION_PHONE = 60;
        /**
         * 账户注销流程中服务端数据异常
         */
        int ERR_CANCELLATION_USER_INFO = 61;


    }
}
