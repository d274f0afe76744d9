/*
 * Holds the int codes for events, queries and states that the program passes around. It also holds
 * a few String ids, file-type codes, document kinds, paragraph alignments, selection and info
 * types, and a font-size range. Every field of an interface is implicitly public, static and
 * final, so the mixed modifiers here change nothing, nor does the missing final on the font-size
 * pair. Each value is a compile-time constant that Java inlines into any class that reads it, so a
 * changed number takes effect only where that class is recompiled. Numbers repeat across groups,
 * and a few repeat inside the event range itself, so a value means something only together with
 * the group its reader expects.
 */
package emo.main;

/**
 * 事件标识
 */
public interface IEventConstants {

    /**
     * EVENT_SAVE through EVENT_FULL_SCREEN fill 1 to 11 with no gap, though they are declared out
     * of numeric order, with EVENT_CLOSE, the 1, coming last. Only the value is ever compared, so
     * reordering these lines is harmless, while changing a number is not.
     */
    final int EVENT_SAVE = 2;
    final int EVENT_SAVE_AS = 3;
    final int EVENT_HELP = 4;
    final int EVENT_ABOUT = 6;
    final int EVENT_REGIST = 5;
    final int EVENT_OPEN_FILE = 7;
    final int EVENT_CLOSE = 1;
    final int EVENT_DELETE_FILE = 10;
    final int EVENT_NEW_FILE = 8;
    final int EVENT_SEARCH = 9;
    final int EVENT_FULL_SCREEN = 11;
    // 调整窗口大小事件
    static final int EVENT_RESIZE_VIEW = 12;
    // 缩放事件
    static final int EVENT_ZOOM = 13;
    // 缩放50
    static final int EVENT_ZOOM_50 = 14;
    // 缩放75
    static final int EVENT_ZOOM_75 = 15;
    // 缩放100
    static final int EVENT_ZOOM_100 = 16;
    // 缩放150
    static final int EVENT_ZOOM_150 = 17;
    // 缩放200
    static final int EVENT_ZOOM_200 = 18;
    // 缩放250
    static final int EVENT_ZOOM_250 = 19;
    // 缩放300
    static final int EVENT_ZOOM_300 = 20;
    // 缩放事件
    static final int EVENT_ZOOM_ANIM = 22;
    /**
     * 21 comes just before EVENT_ZOOM_ANIM at 22, so 21 to 25 form one run of animated zoom codes.
     * The preset codes before them take 14 to 20, in the order 50, 75, 100, 150, 200, 250, 300.
     */
    static final int EVENT_ZOOM_ANIM_FROM_APPLICATION = 21;
    static final int EVENT_ZOOM_ANIM_START = 23;
    static final int EVENT_ZOOM_ANIM_UPDATE = 24;
    static final int EVENT_ZOOM_ANIM_STOP = 25;
    /**
     * 26 to 35 continue the run without a gap: navigation, edit mode, the three clipboard codes at
     * 31 to 33, then undo at 34 and redo at 35.
     */
    static final int EVENT_GOTO = 26;
    final int EVENT_NEXT = 27;
    static final int EVENT_PREVIOUS = 28;
    static final int EVENT_EDIT = 29;
    /**
     * EXIT_EDIT has no EVENT_ prefix yet holds 30, inside the event run. EVENT_EXIT_EDIT further
     * down is 256, so the two similar names are different codes and cannot stand in for each
     * other.
     */
    final int EXIT_EDIT = 30;
    static final int EVENT_COPY = 31;
    static final int EVENT_CUT = 32;
    final int EVENT_PASTE = 33;
    // 撤销事件
    final int EVENT_UNDO = 34;
    // 复原事件
    final int EVENT_REDO = 35;
    /**
     * 36 to 42 open a run that carries straight on into the layout, paragraph and font codes up to
     * 62.
     */
    final int EVENT_INSERT_OBJECT = 36;
    final int EVENT_ATTRIBUTE_SET = 37;
    final int EVENT_INSERT_SHAPE = 38;
    final int EVENT_INSERT_TEXTBOX = 39;
    final int EVENT_INSERT_FREETABLE = 40;
    final int EVENT_INSERT_CHART = 41;
    final int EVENT_TEXT_STYLE = 42;//插入文字样式
    /**
     * 43 to 51 take columns, object reset, horizontal paragraph alignment and indents. The
     * vertical alignment codes sit apart, at 120 to 123 further down.
     */
    static final int EVENT_SET_COLUMN = 43;
    static final int EVENT_RESET_OBJECT = 44;
    static final int EVENT_PARA_CENTER = 45;
    static final int EVENT_PARA_LEFT = 46;
    static final int EVENT_PARA_RIGHT = 47;
    static final int EVENT_PARA_JUST = 48;
    static final int EVENT_RIGHT_INDENT = 49;
    static final int EVENT_LEFT_INDENT = 50;
    final int EVENT_BREAK_COLUMN = 51;//插入分栏
    /**
     * Font codes run from 52 to 58. EVENT_FONT_NAME, at 60, is separated from them by
     * EVENT_BULLET_NUMBER at 59.
     */
    final int EVENT_FONT_DEFAULT = 52;
    final int EVENT_FONT_BOLD = 53;//粗体文字
    final int EVENT_FONT_ITALIC = 54;//斜体字
    final int EVENT_FONT_BOLD_ITALIC = 55;//粗斜体文字
    final int EVENT_FONT_LINE = 56;//删除线
    final int EVENT_FONT_UNDERLINE = 57;//下划线
    final int EVENT_FONT_COLOR = 58;//字体颜色
    final int EVENT_BULLET_NUMBER = 59;
    static final int EVENT_FONT_NAME = 60;
    final int EVENT_PARAGRAPH_MODE = 61;//段落模式
    final int EVENT_CLEAR_TEXT_FORMAT = 62;//清除文字格式
    /**
     * 64 follows 62 directly in this block. 63 is PG_SOLID_OBJECT_STATE far below, which fits the
     * number sequence but not the EVENT_ naming.
     */
    final int EVENT_SLIDE_FORMAT = 64;
    /**
     * Find codes run from 65 to 73, with EVENT_SLIDE_SWITCH placed at 66 between the dialog code
     * and the setting code.
     */
    final int EVENT_SHOW_FIND_DIALOG = 65;//展示查找页面
    final int EVENT_SLIDE_SWITCH = 66;
    final int EVENT_FIND_SETTING = 67;//查找查找参数设置
    final int EVENT_FIND_ALL = 68;
    final int EVENT_FIND_INDEX = 69;//根据序号查找
    final int EVENT_FIND_NEXT = 70;//下一个
    final int EVENT_FIND_PREVIOUS = 71;//上一个
    final int EVENT_FIND_REPLACE = 72;//替换查找内容
    final int EVENT_FIND_REPLACE_ALL = 73;//替换所有的替换内容
    final int EVENT_TITLE = 74;
    static final int EVENT_LINE_SPACE = 75;
    /**
     * Page setup codes take 76 to 79. The next number, 80, is EVENT_SHOW_PAGESET_OK, declared much
     * later, and 81 and 82 resume here.
     */
    final int EVENT_PAGESET = 76;
    final int EVENT_SHOW_PAGESET_DIALOG = 77;
    final int EVENT_SHOW_PAGESET_OBJECT = 78;
    final int EVENT_SHOW_PAGESET_FORMAT = 79;
    final int EVENT_LINE = 81;
    final int EVENT_SPELLING = 82;//拼写检查
    // 形状的填充
    final int EVENT_SHAPE_FILL_ALPHA = 83;
    /**
     * Counting the 83 above, shape fill codes fill 83 to 90 in one run. The line settings follow
     * at 91 to 94 and the shadow settings at 95 to 99.
     */
    final int EVENT_SHAPE_FILL_COLOR = 84;
    final int EVENT_SHAPE_FILL_COLOR_AND_ALPHA = 85;
    final int EVENT_SHAPE_FILL_SIDE_COLOR = 86;
    final int EVENT_SHAPE_FILL_GRADIENT = 87;
    final int EVENT_SHAPE_FILL_PATTERN = 88;
    final int EVENT_SHAPE_FILL_TEXTURE = 89;
    final int EVENT_SHAPE_FILL_PICTURE = 90;
    // 形状的线条
    final int EVENT_SHAPE_LINE_ON_OFF = 91;
    final int EVENT_SHAPE_LINE_COLOR = 92;
    final int EVENT_SHAPE_LINE_WIDTH = 93;
    final int EVENT_SHAPE_LINE_DASH = 94;
    // 形状的阴影
    final int EVENT_SHADOW_ON_OFF = 95;
    final int EVENT_SHADOW_STYLE = 96;
    final int EVENT_SHADOW_OFF = 97;
    final int EVENT_SHADOW_COLOR = 98;
    final int EVENT_SHADOW_ALPHA = 99;
    /**
     * SHADOW_COUNT lies at 116, outside the shadow run of 95 to 99. By number it sits among the
     * CAN_ codes, between CAN_LINE_DASH (115) and CAN_3D (117).
     */
    final int SHADOW_COUNT = 116;

    /**
     * The 3D codes span 100 to 109 but are declared out of order. Color is 109, rotate through
     * stuff are 102 to 108, and EVENT_STYLE_1 takes 110 between them.
     */
    final int EVENT_3D_ON_OFF = 100;
    final int EVENT_3D_STYLE = 101;
    final int EVENT_3D_COLOR = 109;
    final int EVENT_STYLE_1 = 110;
    final int EVENT_3D_ROTATE = 102;
    final int EVENT_3D_DEPTH = 103;
    final int EVENT_3D_DIRECTION = 104;
    final int EVENT_3D_IS_PERSPECTIVE = 105;
    final int EVENT_3D_LIGHT_TYPE = 106;
    final int EVENT_3D_LIGHTNESS = 107;
    final int EVENT_3D_STUFF = 108;
    /**
     * CAN_LAYOUT is 118, the top of the block that starts at 111. That block runs CAN_FILL 111,
     * CAN_ALPHA 112, CAN_LINE 113, CAN_LINE_WIDTH 114, CAN_LINE_DASH 115, SHADOW_COUNT 116, CAN_3D
     * 117.
     */
    final public static int CAN_LAYOUT = 118;
    final int CAN_3D = 117;
    final int CAN_ALPHA = 112;
    final int CAN_FILL = 111;
    final int CAN_LINE = 113;
    final int CAN_LINE_WIDTH = 114;
    final int CAN_LINE_DASH = 115;

    /**
     * 119 closes the shape run. The numbers 120 to 124 are declared near the end of the interface,
     * and 125 to 144 resume in the table border block.
     */
    static final int EVENT_SET_OBJECT_ORDER = 119;

    /**
     * 238 to 256 form one unbroken run declared in numeric order. 237, the number just below, is
     * EVENT_FORMAT_WATERMARK, declared lower down.
     */
    static final int EVENT_PAGE_NUMBER = 238;
    final int EVENT_ENTER_CARTOON = 239;
    final int EVENT_EXIT_CARTOON = 240;
    static final int EVENT_SET_RULE_DATA = 241;
    final int EVENT_OBJECT_MARGIN = 242;
    final int EVENT_SHOW_DIALOG = 243;
    final int EVENT_SEND_FILE = 244;
    final int EVENT_RENAME_FILE = 245;
    final int EVENT_EXIT = 246;
    final int EVENT_NEW_SS = 247;
    final int EVENT_NEW_WP = 248;
    final int EVENT_NEW_PG = 249;
    final int EVENT_ = 250;
    final int EVENT_PLACEHOLDER_PICTURE = 251;
    final int EVENT_PLACEHOLDER_FREETABLE = 252;

    // 是否能插入freetable
    final int EVENT_CAN_INSERT_FT = 253;
    final int EVENT_NORMOL_VIEW = 254;
    final int EVENT_SHOW_TOOLS = 255;
    final int EVENT_EXIT_EDIT = 256;

    // 保存图片
    final int EVENT_SAVE_PICTURE = 257;
    // //////////////////////////////////////////////////////////////////////
    final int EVENT_HAND_WRITE_COLOR = 259;
    /**
     * The pen type code, 258, is declared after the color code, 259. With the save picture code at
     * 257, the numbers still fill 257 to 263.
     */
    final public static int EVENT_HAND_WRITE_PEN_TYPE = 258;
    final int EVENT_HAND_WRITE_WIDTH = 260;
    final int EVENT_HAND_DISPLAY = 261;
    final int EVENT_HAND_WRITE_EARSER = 262;

    // 工具条上的橡皮
    final int EVENT_HAND_WRITE_TOOLBAREARSER = 263;
    // //////////////////////////////////////////////////////////////////////
    final public static int EVENT_ZOOM_FIT_SCREEN = 264;//缩放到适合屏幕
    /**
     * 264 to 269 run in declaration order. They are distinct from the percentage presets at 14 to
     * 20 and the animated zoom codes at 21 to 25.
     */
    final public static int EVENT_ZOOM_FIT_WIDTH = 265;//缩放到适合屏幕宽度
    final public static int EVENT_ZOOM_IN = 266;//放大
    final public static int EVENT_ZOOM_OUT = 267;//缩小
    final public static int EVENT_ZOOM_ORIGIN = 268;//恢复原样
    final public static int EVENT_VIEW_MOVE = 269;

    //隐藏所有Activity的软键盘
    static final int EVENT_HIDE_SOFTINPUT = 15;

    // ////////////////////////////////////////////////////////////////////////////////////////////////
    static final int EVENT_CAN_OBJECT_LAYOUT = 185;

    /**
     * 185 to 188 are the object layout and order codes. The next two numbers, 189 and 190, are the
     * cell fill codes declared in the table block below.
     */
    static final int EVENT_SET_OBJECT_LAYOUT = 186;
    static final int EVENT_CAN_OBJECT_ORDER = 187;
    static final int EVENT_CAN_OBJECT_ORDER_TEXT = 188;

    /**
     * 270 to 279 continue from 269 without a gap, covering handwriting, mail, protection and
     * process codes in numeric order.
     */
    public static final int EVENT_SHOW_HAND_WRITE = 270;
    // handwrite相关常量
    public static final int EVENT_HAND_STATE_TYPE = 271;
    public static final int EVENT_HAND_HIGHT_COLOR = 272;
    public static final int EVENT_HAND_UNDERLINE_TYPE = 273;
    public static final int EVENT_SEND_MAIL = 274;
    public static final int EVENT_FILE_PROTECTION = 275;
    // 取消密码保护
    public static final int EVENT_CANCEL_PROTECTION = 276;
    public static final int EVENT_IS_EDIT = 277;

    public static final int EVENT_DOC_SET_PROCESS = 278;
    public static final int EVENT_DOC_GET_PROCESS = 279;
    // 搜索
    public final static int EVENT_FIND_RESULTS = 280;
    /**
     * 280 to 282 follow directly. The insert function code, 283, then opens a run that reaches 306
     * through the EVENT_SS queries.
     */
    public final static int EVENT_FIND_GOTO = 281;
    public final static int EVENT_CLOSE_FILE = 282;
    // 插入功能
    public final static int EVENT_INSERT_FUNCTION = 283;
    public final static int EVENT_MERGE_CELLS = 284;
    public final static int EVENT_MERGE_ROW = 285;
    public final static int EVENT_WRAP = 286;
    public final static int EVENT_CanPaint = 287;
    public final static int EVENT_SavePaint = 288;
    public final static int EVENT_UPLOAD_FILE = 289;
    /**
     * 290 to 306 carry the EVENT_SS prefix with mixed-case suffixes. Java identifiers are
     * case-sensitive, so every reference must match these names exactly as written.
     */
    public final static int EVENT_SSInitLayoutCellsInfo = 290;
    public final static int EVENT_SSInitLayoutTableInfo = 291;
    public final static int EVENT_SSInitLayoutFormatInfo = 292;
    public final static int EVENT_SSNumberIndex = 293;
    public final static int EVENT_SSNumberFormat = 294;
    public final static int EVENT_SSDCellAttr = 295;
    public final static int EVENT_SSAsianame = 296;
    public final static int EVENT_SSon_cells_fillcolor = 297;
    public final static int EVENT_SSHasFGround = 298;
    public final static int EVENT_SSFontColor = 299;
    public final static int EVENT_SSGridlineColor = 300;
    public final static int EVENT_SSBorderStyle = 301;
    public final static int EVENT_SSJudgeNumberFormat = 302;
    public final static int EVENT_SSGetDecimalPlace = 303;
    public final static int EVENT_SSIsSeparator = 304;
    public final static int EVENT_SSGetFormatIndex = 305;
    public final static int EVENT_SSGetSelectedSymbol = 306;
    /**
     * 307 to 317 are the action codes, in declaration order. 318 to 321 continue the same run.
     */
    public final static int EVENT_MY_DOCUMENT_ACTION = 307;
    public final static int EVENT_SAVE_ACTION = 308;
    public final static int EVENT_UNDO_ACTION = 309;
    public final static int EVENT_PAGE_NUMBER_ACTION = 310;
    public final static int EVENT_HAND_WRITE_ACTION = 311;
    public final static int EVENT_FORMAT_ACTION = 312;
    public final static int EVENT_OBJECT_ACTION = 313;

    public final static int EVENT_SLIDE_FORMAT_ACTION = 314;
    public final static int EVENT_TOOLS_ACTION = 315;
    public final static int EVENT_FULL_SCREEN_ACTION = 316;
    public final static int EVENT_OCR_ACTION = 317;
    public final static int EVENT_OPENTXT = 318;
    public final static int EVENT_CANCEL_OPENTXT = 319;
    public final static int EVENT_MANAGER = 320;
    public final static int EVENT_THUMBNAIL_VIEW = 321;
    // 阅读模式
    public final static int EVENT_READ_VIEW = 322;
    /**
     * 323 to 336 follow the read view code at 322 without gaps. The mode change codes within them
     * are 332, 333 and 334.
     */
    public final static int EVENT_GOTO_PAGE = 323;
    public final static int EVENT_CHANGE_BACKLAYOUT_FLAG = 324;
    public final static int EVENT_HIDE_OUTLINE = 325;
    public final static int EVENT_NEXT_PAGE = 326;
    public final static int EVENT_PRE_PAGE = 327;
    public final static int EVENT_NEXT_PAGE_STATE = 328;
    public final static int EVENT_PRE_PAGE_STATE = 329;
    public final static int EVENT_INSERT_SILDE = 330;
    public final static int EVENT_CHANGE_BACK_LAYOUTER_FLAG = 331;
    /**
     * These three codes are separate from EVENT_MODE_BROWSER_TO_EDIT and
     * EVENT_MODE_EDIT_TO_BROWSER, which are 425 and 426.
     */
    static final public int EVENT_MODE_CHANGE_READ_ONLY = 332;
    static final public int EVENT_MODE_CHANGE_EDIT = 333;
    static final public int EVENT_MODE_CHANGE_SIGN = 334;
    public final static int EVENT_SAVE_FIRST_LINE_OFFSET = 335;
    public final static int EVENT_JUMP_TO_FORMER_POSITION = 336;
    /**
     * Spreadsheet row and column codes run from 337 to 358 in one block. Add and delete take 337
     * to 340, freeze and split 341 to 345, sort 346 and 347, clear 348, hide ranges 349 and 350,
     * and adaptive sizing 351 and 352.
     */
    static final int EVENT_SS_ADD_ROW = 337;
    static final int EVENT_SS_ADD_COLUMN = 338;
    static final int EVENT_SS_DELETE_ROW = 339;
    static final int EVENT_SS_DELETE_COLUMN = 340;
    // 冻结冻结
    static final int EVENT_SS_FREEZE = 341;
    static final int EVENT_SS_FREEZE_FIRST_ROW = 342;
    static final int EVENT_SS_FREEZE_FIRST_COLUMN = 343;
    static final int EVENT_SS_UNFREEZE = 344;
    static final int EVENT_SS_SPLIT = 345;

    //排序
    static final int EVENT_SS_SORT_ASC = 346;
    static final int EVENT_SS_SORT_DESC = 347;
    //清除表格格式
    static final int EVENT_SS_CLEAR_RANGE = 348;
    //隐藏
    static final int EVENT_SS_HIDE_COLUMN_RANGES = 349;
    static final int EVENT_SS_HIDE_ROW_RANGES = 350;
    //自适应
    static final int EVENT_SS_ADAPTIVE_COLUMN_WIDTH = 351;
    static final int EVENT_SS_ADAPTIVE_ROW_HEIGHT = 352;
    //行高列宽
    static final int EVENT_SS_COLUMN_WIDTH = 354;
    /**
     * Row height is 353 and column width 354, the reverse of their declaration order. Anyone
     * assuming that declaration order matches the numbers would swap the two.
     */
    static final int EVENT_SS_ROW_HEIGHT = 353;
    //显示隐藏行列
    static final int EVENT_SS_ROW_HIDE = 355;
    /**
     * With EVENT_SS_ROW_HIDE at 355 above, the show and hide codes close the block at 358. The
     * next numbers, 359 to 369, are the EVENT_FT_ and highlight codes declared near the end.
     */
    static final int EVENT_SS_COLUMN_HIDE = 356;
    static final int EVENT_SS_ROW_UNHIDE = 357;
    static final int EVENT_SS_COLUMN_UNHIDE = 358;

    // 工作表单元格操作
    public final static int EVENT_SS_INSERT_CELL_MOVE_RIGHT = 221;
    /**
     * Cell insert, delete and select-all codes fill 221 to 231. 232 to 236 follow, with
     * EVENT_INSERT_PICTURE (234) declared after EVENT_CELL_ALIGN (235).
     */
    public final static int EVENT_SS_INSERT_CELL_MOVE_DOWN = 222;
    public final static int EVENT_SS_INSERT_CELL_ROW = 223;
    public final static int EVENT_SS_INSERT_CELL_COLUMN = 224;
    public final static int EVENT_SS_DELETE_CELL_MOVE_LEFT = 225;
    public final static int EVENT_SS_DELETE_CELL_MOVE_UP = 226;
    public final static int EVENT_SS_DELETE_CELL_ROW = 227;
    public final static int EVENT_SS_DELETE_CELL_COLUMN = 228;
    public final static int EVENT_SS_SELECT_ALL_TABLE = 229;
    public final static int EVENT_SS_SELECT_ALL_ROWS = 230;
    public final static int EVENT_SS_SELECT_ALL_COLUMNS = 231;
    public final static int EVENT_TABLE_AUTO_FORMAT = 232;
    public final static int EVENT_FILL_COLOR = 233;
    public final static int EVENT_CELL_ALIGN = 235;
    public final static int EVENT_INSERT_PICTURE = 234;
    public final static int EVENT_UPDATE_TEMPLATE = 236;
    /**
     * EVENT_ENTER_REVISE is declared in this block but holds 466. By number it belongs with the
     * reviewing and revise codes at 458 to 474, declared further down.
     */
    public final static int EVENT_ENTER_REVISE = 466;
    /**
     * 125 to 144 run unbroken from border style through cell back color. 145 to 155 resume in the
     * break and save codes declared lower down.
     */
    static final int EVENT_BORDER_STYLE = 125;
    static final int EVENT_AUTO_FORMAT = 126;
    static final int EVENT_FORMAT_FT_TR = 127;
    static final int EVENT_FORMAT_FT_LR = 128;
    static final int EVENT_FORMAT_FT_FC = 129;
    static final int EVENT_FORMAT_FT_LC = 130;
    static final int EVENT_TITL_EREPEAT_FT = 131;
    static final int EVENT_MOVEFOR_TEXT = 132;
    static final int EVENT_ALLOW_LAP = 133;
    static final int EVENT_WRAP_VALUE = 134;
    static final int EVENT_WRAP_UPDON = 135;
    static final int EVENT_DISPLAY_BORDER = 136;
    static final int EVENT_BORDER_COLOR = 137;
    static final int EVENT_CELL_AUTOWRAP = 138;
    static final int EVENT_CELL_TOP = 139;
    static final int EVENT_CELL_MID = 140;
    static final int EVENT_CELL_BOT = 141;
    static final int EVENT_CELL_BORDER = 142;
    static final int EVENT_CELL_BORDER_ATTR = 143;
    static final int EVENT_CELL_BACKCOLOR = 144;
    /**
     * 189 and 190 complete the run that starts at 185 with the object layout codes declared above.
     */
    static final int EVENT_CELL_FILL_COLOR = 189;
    static final int EVENT_CELL_FILL_DATA = 190;
    // 数字格式
    static final int EVENT_TABLE_NUMBER = 191;
    /**
     * Number formats take 191 to 220 in one run. Most formats have a base code followed by codes
     * for their options, so the options sit just above their base: currency is 199, with decimals
     * 200, separator 201, type 202 and value 203. Text, default and decimal (216 to 218) have no
     * option codes.
     */
    static final int EVENT_TABLE_NUMBER_DECIMALS = 192;
    static final int EVENT_TABLE_NUMBER_SEPARATOR = 193;
    static final int EVENT_TABLE_NUMBER_VALUE = 194;
    static final int EVENT_TABLE_SCIENTFIC = 195;
    static final int EVENT_TABLE_SCIENTFIC_DECIMALS = 196;
    static final int EVENT_TABLE_FRACTION = 197;
    static final int EVENT_TABLE_FRACTION_TYPE = 198;
    static final int EVENT_TABLE_CURRENCY = 199;
    static final int EVENT_TABLE_CURRENCY_DECIMALS = 200;
    static final int EVENT_TABLE_CURRENCY_SEPARATOR = 201;
    static final int EVENT_TABLE_CURRENCY_TYPE = 202;
    static final int EVENT_TABLE_CURRENCY_VALUE = 203;
    static final int EVENT_TABLE_ACCOUNTANT = 204;
    static final int EVENT_TABLE_ACCOUNTANT_DECIMALS = 205;
    static final int EVENT_TABLE_ACCOUNTANT_SEPARATOR = 206;
    static final int EVENT_TABLE_ACCOUNTANT_TYPE = 207;
    static final int EVENT_TABLE_PERCENTAGE = 208;
    static final int EVENT_TABLE_PERCENTAGE_DECIMALS = 209;
    static final int EVENT_TABLE_PERCENTAGE_SEPARATOR = 210;
    static final int EVENT_TABLE_PERCENTAGE_VALUE = 211;
    static final int EVENT_TABLE_DATE = 212;
    static final int EVENT_TABLE_DATE_TYPE = 213;
    static final int EVENT_TABLE_TIME = 214;
    static final int EVENT_TABLE_TIME_TYPE = 215;
    static final int EVENT_TABLE_TEXT = 216;
    static final int EVENT_TABLE_DEFAULT = 217;
    static final int EVENT_TABLE_DECIMAL = 218;
    static final int EVENT_TABLE_SPECIAL = 219;
    static final int EVENT_TABLE_SPECIAL_TYPE = 220;
    /**
     * 622 and 624 sit on either side of EVENT_PG_OUTLINE_SCROLL_INTERFACE (623), which is declared
     * in another block.
     */
    static final int EVENT_APP_SCROLL_INTERFACE = 622;
    static final int EVENT_APP_CONFIG_CHANGED = 624;
    /**
     * 587 and 588 are adjacent. The similar names EVENT_WP_WORD_COUNT_ONLY and
     * EVENT_WP_WORD_COUNT_WITH_NOTE_ONLY are 591 and 592, so the two pairs are not
     * interchangeable.
     */
    final public static int EVENT_WORD_COUNT_INCLUDE_NOTE = 587;
    final public static int EVENT_WORD_COUNT_NOT_INCLUDE_NOTE = 588;

    public final static int EVENT_UPDATE_TOOLBAR = 472;

    /**
     * 466 to 476 are all taken, but the declaration order here swaps 469 and 470. The 472 in this
     * range is EVENT_UPDATE_TOOLBAR, declared just above.
     */
    public final static int EVENT_QUIT_REVISE = 467;
    public final static int EVENT_USER_NAME = 468;
    public final static int EVENT_REVISE_STATUS = 470;
    public final static int EVENT_GET_USER_NAME = 469;
    public static final int EVENT_CHANGE_REVISE_STATUS = 471;
    public final static int EVENT_PEN_WRITE_FLAG = 473;
    public final static int EVENT_INK_UPDATE_FLAG = 474;
    public static final int SHOW_ERROR_DIALOG = 475;
    /**
     * 476 is also the value of EVENT_PREPARE_EXIT near the end. Java rejects two case labels with
     * the same value, so a switch on one int can list only one of these two names.
     */
    public static final int EVENT_CHECK_COLUMN_SELECT = 476;

    // 选择全部
    public final static int EVENT_SELECT_ALL = 370;
    /**
     * 370 to 401 form one run, covering selection, indents, font family, toolbar height and the
     * sheet tab bar codes. Only the tab bar delete-in-main-app code breaks away, at 522.
     */
    public final static int EVENT_SELECT_OBJECT = 371;
    public final static int EVENT_UNSELECT_OBJECT = 372;
    public final static int EVENT_CAN_SHOW_SELECT_POPWINDOW = 373;
    public final static int EVENT_SELECT_MULTIPLE_OBJECTS = 374;
    public final static int EVENT_CAN_SELECT_MULTIPLE_OBJECTS = 375;
    public final static int EVENT_OBJECT_DATA = 376;//获取已经选中的对象的类型
    public final static int EVENT_SELECT_MULTIPLE_OBJECTS_OK = 377;
    public final static int EVENT_SELECT_SIMILAR_TEXT = 378;
    public final static int EVENT_DELTE_ACTION = 379;
    public final static int EVENT_FORMATTING_DECREASELEFTINDENT = 380;
    public final static int EVENT_FORMATTING_INCREASELEFTINDENT = 381;
    public final static int EVENT_FORMATTING_DECREASERIGHTINDENT = 382;
    public final static int EVENT_FORMATTING_INCREASERIGHTINDENT = 383;
    public final static int EVENT_HANDWRITE_CHANGSCREEN = 384;
    public final static int EVENT_FONT_FAMILY = 385; // 添加字体族
    public final static int EVENT_IS_SHOW_TEXT = 386;
    public final static int EVENT_TOOLBAR_HEIGHT = 387; // 工具条高度
    public final static int EVENT_SHEET_TAB_BAR_INFO = 388; // sheet tabbar 状态变化
    public final static int EVENT_SHEET_TAB_BAR_SELECT = 389; // sheet tabbar 状态变化
    public final static int EVENT_SHEET_TAB_BAR_SELECT_REFRESH_VIEW = 390; // sheet tabbar 状态变化,刷新试图
    public final static int EVENT_SHEET_TAB_BAR_NEW = 391; // 新建sheet
    public final static int EVENT_SHEET_TAB_BAR_DELETE = 392; // 删除sheet
    public final static int EVENT_SHEET_TAB_BAR_INSERT = 393; // 插入sheet
    public final static int EVENT_SHEET_TAB_BAR_SHEET_HIDE = 394; // 隐藏sheet
    public final static int EVENT_SHEET_TAB_BAR_COPY = 395; // 复制sheet
    public final static int EVENT_SHEET_TAB_BAR_RENAME = 396; // 重命名sheet
    public final static int EVENT_SHEET_TAB_BAR_HIDE = 397;
    public final static int EVENT_SHEET_TAB_BAR_CAN_HIDE = 398;
    public final static int EVENT_SHEET_TAB_BAR_UNHIDE_ALL = 399;
    public final static int EVENT_SHEET_TAB_BAR_UNHIDE_NAMES = 400;
    /**
     * 522 is also the value of EVENT_LISTLEVEL_ChangeListLevel. An int holding 522 names both, and
     * a single switch can list only one of them.
     */
    public final static int EVENT_SHEET_TAB_BAR_DELETE_MAINAPP = 522;
    public final static int EVENT_CLOSE_COPYPASTE_DIALOG = 401;
    /**
     * 443 and 444 complete a run from 427 to 444 whose other members are declared elsewhere. 421
     * sits just below the table codes at 422 to 424.
     */
    public final static int EVENT_ISF_SPLIT_CONTROL = 444;
    public final static int EVENT_ISF_DEFAULT = 443;
    public final static int EVENT_IN_SHAPE = 421;
    //////////////////////////////////////////////////////////////////
    static final int EVENT_PANEL_RESIZE = 411;
    /**
     * 411 sits among the slide and dialog codes from 410 to 413. 613 falls between
     * EVENT_PG_REFRESH_CURRENT_OPTION (612) and EVENT_PG_CHANGE_SLIDE_AREA_HEIGHT (614).
     */
    final public static int EVENT_SET_DIALOG_STYLE = 613;
    //进入演示模式
    public final static int EVENT_PG_PLAY = 514;
    /**
     * The play codes are not one contiguous block. The base is 514, the variants and slide
     * insertion take 528 to 531, quit is 515 and the start code is 615.
     */
    public final static int EVENT_PG_PLAY_CURRENT = 528;
    public final static int EVENT_PG_PLAY_FIRST = 529;
    public final static int EVENT_PG_PLAY_AUTO = 530;
    public final static int EVENT_PG_INSERT_NEW_SLIDE = 531;//插入ppt新的幻灯片
    public final static int EVENT_PG_NOTE_STATUS = 550;
    /***
     * 进入演示模式
     */
    public final static int EVENT_STS_START_PG_PLAY_ACTIVITY = 615;
    /***
     *退出演示模式
     */
    public final static int EVENT_PG_PLAY_QUIT = 515;
    /***
     *播放结束
     */
    final static int EVENT_SLIDE_END_SHOW = 410;
    /**
     * 410 sits just above the slide and ISF codes at 402 to 409. 485 sits next to
     * EVENT_IS_HORIZONTAL (486) and EVENT_SET_SWITCH_VIEW_TYPE (487).
     */
    final static int EVENT_SWITCH_VIEW = 485;
    /***
     * 刷新阅读模式视图
     */
    public static final int EVENT_REFRESH_ZOOM_VIEW = 633;

    /**
     * 402 to 409 are declared counting down from 409. The 405 in this range is EVENT_CAN_PG_PLAY,
     * declared far below.
     */
    public final static int EVENT_PG_CHANGE_CURRENT_SLIDE = 409;
    public final static int EVENT_PG_GET_CURRENT_SLIDE_INDEX = 408;
    public final static int EVENT_PG_GET_SLIDE_COUNT = 407;
    public final static int EVENT_HAS_SLIDE = 406; // 是否存在幻灯片
    public final static int EVENT_ISF_STOP = 404;

    public final static int EVENT_ISF_PACK = 403;
    public final static int EVENT_ISF_DIS = 402;

    /**
     * 455 to 457 sit between EVENT_ADD_NOTE (454) and the reviewing codes that start at 458.
     */
    public final static int EVENT_AUTOFILTER = 455;
    public final static int EVENT_IS_FILTERED = 456;
    public final static int EVENT_AUTOFILTER_SHOW_ALL = 457;
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////ss 事件///////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////////////////

    public final static int EVENT_SHOW_HIDE_SELECT_RANGE_STATE = 414;
    /**
     * 414 to 420 run unbroken. Together with 411 to 413, they lead up to EVENT_IN_SHAPE at 421.
     */
    public final static int EVENT_GET_STYLED_WIDGET_PRESSED_COLOR = 415;

    // 获取个性样式列表
    public final static int EVENT_GET_STYLED_BUTTON_BACKGROUND = 416;
    public final static int EVENT_GET_STYLED_PANEL_BACKGROUND = 417;
    public final static int EVENT_GET_STYLED_POPUP_PANEL_BACKGROUND = 418;
    public final static int EVENT_GET_STYLED_POPUP_BUTTON_BACKGROUND = 419;
    public final static int EVENT_GET_STYLED_POPUP_SEPARATE_BACKGROUND = 420;
    //status view
    public final static int SHOW_IMAGE_DIALOG = 412;
    public final static int SHOW_TABLE_DIALOG = 413;

    //////////////////////////////////////////////////////////////////
    public final static int EVENT_FT_SELECTED_ROW = 14;
    /**
     * Small numbers repeat here. EVENT_FT_SELECTED_ROW and EVENT_GET_BACK_GROUND equal
     * EVENT_ZOOM_50 (14), EVENT_HIDE_SOFTINPUT equals EVENT_ZOOM_75 (15), and this 19 equals
     * EVENT_ZOOM_250. Likewise 16, 17, 18 and 20 are shared with EVENT_SET_SCROLL_FLAG,
     * PG_ADD_MODEL_CHANGE_EVNETLISTENER, SS_GET_ALL_BITMAP and EVENT_OBJECT_ROTATE. Such a number
     * means whichever name the reading code compares it against.
     */
    public final static int EVENT_FT_SELECTED_Col = 19;

    //////////////////////////////////////////////////////////////////
    public final static int EVENT_ONTOUCH_SPLITE = 432;
    //////////////////////////////////////////////////////////////////

    public static final int EVENT_IS_NEW_FILE = 582;
    /**
     * 582 and 583 sit next to EVENT_SAVE_IMAGE_TO_ALBUM (581) and EVENT_PREPARE_SHOW_SOFT_INPUT
     * (584).
     */
    public static final int EVENT_IS_READONLY_FILE = 583;

    // String常量
    public static final String ID_SAVE = "Save";
    /**
     * These ids are Strings. equals compares their content, while == compares references and
     * matches only the same object, such as two uses of one interned literal.
     */
    public static final String ID_CLOSED = "Closed";
    public static final String ID_SUBMIT = "Submit";

    ///////////////////////////////////////////////////////////////////////
    // 文件类型
    public static final int FILE_DOC = 4;
    /**
     * File type codes are not sequential. DOC, XLS and PPT take 4, 5 and 6, while DOCX, XLSX and
     * PPTX take 28, 27 and 29, and OFD is 38. These numbers overlap event codes such as EVENT_HELP
     * (4), so they mean something only where a file type is expected.
     */
    public static final int FILE_DOCX = 28;
    public static final int FILE_XLS = 5;
    public static final int FILE_XLSX = 27;
    public static final int FILE_PPT = 6;
    public static final int FILE_PPTX = 29;
    public static final int FILE_OFD = 38;
    // 常量
    public static final int NULL_COLOR = 0x00ffffff; // 字体填充为空
    /**
     * OTHER and SS are both 0, so a test for 0 cannot tell the two apart. WP is 1 and PG is 2,
     * while PDF (10000) and IMAGE (10001) stay far above the file type and event codes.
     */
    public static final int OTHER = 0; // 其他
    public static final int SS = 0;           //Sheet;
    public static final int WP = 1;           // Writer
    public static final int PDF = 10000;      //pdf
    public static final int PG = 2;           // Present

    // 左对齐
    public static final byte PARAALIGN_LEFT = 0;
    // 居中
    public static final byte PARAALIGN_CENTER = 1;
    // 右对齐
    public static final byte PARAALIGN_RIGHT = 2;
    // 两端对齐
    public static final byte PARAALIGN_TWOSIDE = 3;
    // 分散对齐
    public static final byte PARAALIGN_DISTRIBUTE = 4;
    /**
     * 63 fills the gap between EVENT_CLEAR_TEXT_FORMAT (62) and EVENT_SLIDE_FORMAT (64). The
     * PARAALIGN bytes above run from 0 to 4 in steps of one.
     */
    static final int PG_SOLID_OBJECT_STATE = 63;
    // 字号大小范围
    public static int MIN_FONT_SIZE = 1;
    /**
     * Neither field of this pair is marked final, but interface fields are final anyway, so any
     * assignment to MIN_FONT_SIZE or MAX_FONT_SIZE fails to compile. Together they set the bounds
     * at 1 and 1638.
     */
    public static int MAX_FONT_SIZE = 1638;

    /**
     * 0, 17 and 18 repeat OTHER and SS (0), EVENT_ZOOM_150 (17) and EVENT_ZOOM_200 (18). Only the
     * context tells which set a given number comes from.
     */
    static final int PG_RESET_LAYOUT = 0;
    static final int PG_ADD_MODEL_CHANGE_EVNETLISTENER = 17;
    static final int SS_GET_ALL_BITMAP = 18;

    /**
     * 617 to 621 run in order, and 625 to 628 follow after the 622 to 624 codes declared
     * elsewhere.
     */
    public final static int EVENT_REFRESH_PG_VIEW_BAR = 617;
    public final static int EVENT_REFRESH_PG_BROWSE_VIEW = 618;
    public final static int EVENT_WP_ZOOM_ORDER = 619;
    public final static int EVENT_SS_IS_CELL_EDITING = 620;
    public final static int EVENT_SS_IS_SHAPE_EDITING = 621;
    public final static int EVENT_PG_OUTLINE_SCROLL_INTERFACE = 623;
    public final static int EVENT_WP_HEADER_FOOTER = 625;
    public final static int STATUS_ACTION_STATUS = 626;
    public final static int EVENT_FORMATTING_INCREASE_FONT_SIZE = 627;
    public final static int EVENT_WP_SINGLE_VIEW = 628;
    /**
     * 606 to 612 are declared counting down from 611, with 608 listed before 607.
     */
    public final static int EVENT_PG_CURRENT_SLIDE_ISHIDE = 611;
    public final static int EVENT_PG_REFRESH_CURRENT_OPTION = 612;
    public final static int EVENT_PG_GET_OUTLINE_VIEW_FOR_PAD_PRO = 610;
    public final static int EVENT_PG_IS_ENTER_FULL_SCREEN_MODE = 609;
    public final static int EVENT_PG_CHART_UNDO_REDO_CHANGE_OUTLINE = 606;
    public final static int EVENT_PG_MEDIA_PLAY_VIDEO = 608;
    public final static int EVENT_PG_MEDIA_PLAY_AUDIO = 607;
    /**
     * The preset style codes are 604 and 605. The style type and image codes (598 to 601) and the
     * long picture codes (595 to 597) fill the numbers below them.
     */
    public final static int EVENT_SHAPE_PRESET_STYLE = 604;
    public final static int EVENT_LINE_PRESET_STYLE = 605;
    public final static int EVENT_SHAPE_STYLE_TYPE = 599;
    /**
     * 486 to 490 run in order here, except that 488 is EVENT_GET_VIEW_BITMAP, declared later.
     */
    public final static int EVENT_IS_HORIZONTAL = 486;
    public final static int EVENT_SET_SWITCH_VIEW_TYPE = 487;
    public final static int EVENT_ISF_OPEN_PG = 489;
    public final static int EVENT_OPEN_PDF = 490;
    public final static int EVENT_GET_OPEN_FILE = 573;
    public final static int EVENT_GET_OPTION_VIEW_HEIGHT = 586;
    public final static int EVENT_GET_GRADIENT_IMAGE = 600;
    public final static int EVENT_GET_NO_GRADIENT_IMAGE = 601;
    public final static int EVENT_GET_PRESET_STYLE_IMAGE = 598;
    /**
     * The watermark codes are 497 and 498, with the PDF re-save code at 499. The watermark format
     * code drops to 237, the number just below the 238 run.
     */
    public final static int EVENT_INSERT_WATER_MARK = 497;
    public final static int EVENT_FORMAT_WATERMARK = 237;
    public final static int EVENT_GET_WATER_MARK_TEXT = 498;
    public final static int EVENT_RESAVE_PDF = 499;
    public final static int EVENT_SHARE_LONG_PICTURE = 597;
    public final static int EVENT_REMOVE_LONG_PICTURE = 595;
    public final static int EVENT_WP_CH_AND_EN_WORDS = 594;
    /**
     * Hyperlink codes take 635 to 640 but are declared out of order. WP edit is 638, PG edit 639,
     * PG insert 640, SS edit 637, open file 636 and select cell 635.
     */
    public final static int EVENT_WP_EDIT_HYPERLINK = 638;
    public final static int EVENT_PG_EDIT_HYPERLINK = 639;
    public final static int EVENT_PG_INSERT_HYPERLINK = 640;
    public final static int EVENT_SS_EDIT_HYPERLINK = 637;
    public final static int EVENT_OPEN_HYPERLINK_FILE = 636;
    public final static int EVENT_PAGE_WORD_INFO = 593;
    public final static int EVENT_SELECT_HYPERLINK_CELL = 635;
    public final static int INFO_SS_CELL = 12;
    public final static int INFO_FREE_TABLE = 2;
    public final static int INFO_PG_FREE_TABLE_OBJECT = 3;
    public final static int INFO_PG_SLIDE = 13;
    /**
     * The document view codes take 508 to 513, but they are declared from 511 down to 508, then
     * 512 and 513.
     */
    public static final int EVENT_DOCUMENT_VIEW_PAGE_CHANGED = 511;
    public static final int EVENT_DOCUMENT_VIEW_PAGE_GOTO = 510;
    public static final int EVENT_DOCUMENT_VIEW_PAGE_LAYOUT = 509;
    public static final int EVENT_DOCUMENT_VIEW_SINGLETAP = 508;
    public static final int EVENT_DOCUMENT_VIEW_PAGE_SCROLLING_STOP = 512;
    public static final int EVENT_DOCUMENT_VIEW_PAGE_SCROLLING = 513;
    /**
     * 483 and 484 sit between EVENT_REVISION_TEXT (482) and EVENT_SWITCH_VIEW (485). 481 is
     * directly below 482.
     */
    public static final int EVENT_DOCUMENT_STRUCTURE = 483;
    public static final int EVENT_DOCUMENT_STRUCTURE_SCROLLTO = 484;
    public static final int EVENT_PDF_READ_END = 481;
    /**
     * The EVNET_ prefix is part of these identifiers and must be written exactly so. 542 and 543
     * sit between the chart codes 541 and 544.
     */
    public static final int EVNET_PG_CHART_EDIT_DATASOURCE = 542;
    public static final int EVNET_WP_CHART_EDIT_DATASOURCE = 543;
    public static final int EVENT_CHART_SELECTED_STATE = 630;
    /**
     * 570 to 572 run in order. 562 falls between EVENT_PG_DE_SELECT_ALL (561) and
     * EVENT_SS_SELECT_RANGE_TYPE (563).
     */
    public static final int EVENT_PARA_HOR_ALIGN_SET = 570;
    public static final int EVENT_PARA_VER_ALIGN_SET = 571;
    public static final int EVENT_LAYOUT_WP_END = 572;
    public static final int EVENT_PARA_DISTRIBUTE = 562;
    /**
     * The SELECT_TYPE_ values are text 1, autoshape 2, SS cell 3, PG null 4, PG outline 6, sheet
     * tab 7 and null 99. No SELECT_TYPE_ constant here takes 5, and the SELECT_SUB_TYPE_ codes at
     * 10 to 13 form a separate set.
     */
    public final static int SELECT_TYPE_NULL = 99; //无选中或错误选中
    public final static int SELECT_TYPE_TEXT = 1; //文字
    // shape,不包括tableshape和textbox
    public final static int SELECT_TYPE_AUTOSHAPE = 2;
    public final static int SELECT_TYPE_SS_CELL = 3; //表格等
    public final static int SELECT_TYPE_PG_OUTLINE = 6; // 大纲
    /**
     * INFO_CELL_TEXT and SELECT_TYPE_PG_OUTLINE are both 6. An info code and a selection type can
     * only be compared once it is known which kind was returned.
     */
    public final static int INFO_CELL_TEXT = 6; //ss/wp/pg文字信息
    public final static int INFO_CHART = 4; //chart信息
    public final static int INFO_CHART_SHEET = 1; //chart_sheet信息
    public final static int INFO_LINE = 10; //line信息
    // object相关信息，如果对象没有特别指定，全属于object
    public final static int INFO_OBJECT = 11; //object信息
    /**
     * 555 to 561 run unbroken, then 563 follows. 562 is EVENT_PARA_DISTRIBUTE, declared above.
     */
    public final static int EVENT_CHART_CHOICE_DATASOURCE_SHOW = 555;
    public final static int EVENT_CHART_CHOICE_DATASOURCE_RANGESTR = 556;
    public final static int EVENT_CHART_CHOICE_DATASOURCE_EXIT = 557;
    public final static int EVENT_GET_ACTIVE_WORD = 558;
    public final static int EVENT_GET_ACTIVE_TABLE = 559;
    public final static int EVENT_GET_ACTIVE_PANE = 560;
    public final static int EVENT_PG_DE_SELECT_ALL = 561;
    public final static int EVENT_SS_SELECT_RANGE_TYPE = 563;
    public final static int EVENT_PG_SWITCH_VIEW = 501;
    /**
     * The ISF codes here take 434 to 439, and EVENT_ISF_STATE adds 440. The other ISF names take
     * 402 to 404, 443, 444, 489, 491, 495 and 616.
     */
    public final static int EVENT_ISF_TYPE = 434;
    public final static int EVENT_ISF_TYPE_INDEX = 435;
    public final static int EVENT_ISF_COLOR = 436;
    public final static int EVENT_ISF_WIDTH = 437;
    public final static int EVENT_ISF_ERASER = 438;
    public final static int EVENT_ISF_ERASER_ALL = 439;
    public final static int EVENT_GET_SELECT_TEXT = 500;
    public final static int EVENT_PG_SHAPEVIEW_FOCUS = 641;
    public final static int EVENT_PG_SHOW_HIDE_OUTLINE = 568;
    public final static int EVENT_PICTURE_SWITCH_CLIP = 569;

    /**
     * The focus and editing codes here are 538, 540 and 565 to 567, with 566 declared before 565.
     * 539 is EVENT_SHOW_STATUS_FORMULA_BAR, declared near the end.
     */
    static final int EVENT_FORMULA_BAR = 538;
    static final int EVENT_REQUEST_FOCUS = 540;
    static final int EVENT_FIX_EDITING_BOUNDS = 567;
    static final int EVENT_WP_REQUEST_FOCUS = 566;
    static final int EVENT_TABLE_STOP_EDIT = 565;

    /**
     * 422 to 424 are declared counting down from 424. They sit between EVENT_IN_SHAPE (421) and
     * the mode codes 425 and 426.
     */
    static final int EVENT_OPTIONVIEW_COLLAPSED = 564;
    static final int EVENT_OPTIONVIEW_SHOW_HIDE = 552;
    static final int EVENT_TABLE_LEVEL = 424;
    static final int EVENT_FT_CAN_REPEAT_TITLE = 423;
    static final int EVENT_WP_IN_TABLE = 422;

    /**
     * 516 to 520 are declared in descending order. 631 and 632 are likewise listed with the larger
     * one first.
     */
    static final int EVENT_PG_SUBMENU_IS_DESIGN = 629;
    static final int EVENT_SOFT_KEYBOARD_INVISIBLE = 634;
    static final int EVENT_PG_CLEAR_NOTE_VIEW_FOCUS = 532;
    static final int EVENT_KEY_VOLUME_OPERATION = 520;
    static final int EVENT_SHOW_OPEN_PROGRESS_BAR = 519;
    static final int EVENT_OPEN_DOCUMENT_DIALOG_KEY_BACK = 518;
    static final int EVENT_PG_READER_VIEW_SINGLETAP = 517;
    static final int EVENT_ON_CONFIGURATION_CHANGED = 516;
    static final int EVENT_PG_PLAY_MEDIA_PATH = 632;
    static final int EVENT_PG_PLAY_HYPERLINK_ADDRESS = 631;
    /**
     * In the size codes from 502 to 507, height is declared before width at each level: 504 before
     * 503, and 506 before 505.
     */
    static final int EVENT_OBJECT_RESIZE = 502;
    static final int EVENT_SIZE_HEIGHT = 504;
    static final int EVENT_SIZE_WIDTH = 503;
    static final int EVENT_OBJECT_HEIGHT = 506;
    static final int EVENT_OBJECT_WIDTH = 505;
    static final int EVENT_CAN_OBJECT_SIZE = 507;
    /**
     * EVENT_OBJECT_ROTATE is 20, the same value as EVENT_ZOOM_300. The other rotation codes are
     * 524 and 526.
     */
    static final int EVENT_OBJECT_ROTATE = 20;

    public final static int EVENT_WP_CUT = 537;

    public final static int EVENT_LONG_PICTURE_PROGRESSBAR_SHOW = 603;
    public final static int EVENT_CANCEL_LONG_PICTURE_SHARE_VIEW_SHOW = 602;
    public final static int EVENT_CANCEL_LONG_PICTURE_PROGRESS_BAR = 596;

    /**
     * 524 to 527 cover rotate 90, flip, and their two capability queries, in that order.
     */
    public static final int EVENT_OBJECT_ROTATE_90 = 524;
    public static final int EVENT_OBJECT_FLIP = 525;
    public static final int EVENT_OBJECT_CAN_ROTATE = 526;
    public static final int EVENT_OBJECT_CAN_FLIP = 527;

    /**
     * 546 uses the EVNET_ prefix and 548 the EVENT_ prefix, so each name must be written exactly
     * as declared.
     */
    public static final int EVENT_FT_DELETE_TABLE = 548;
    public static final int EVNET_FT_MERGE_TABLE_CELL = 546;
    public static final int EVENT_PG_CHANGE_SLIDE_AREA_HEIGHT = 614;

    /**
     * 453 sits just below EVENT_ADD_NOTE (454). 549 and 551 sit on either side of
     * EVENT_PG_NOTE_STATUS (550).
     */
    public static final int EVENT_PG_NOTE_D = 453;
    public static final int EVENT_PG_INSERT_NOTE = 549;
    public static final int EVENT_PG_SPLIT_CELL = 551;

    /**
     * 359 to 369 form one run, with the border color code (361) declared before the default margin
     * code (360). 370 starts the selection block above.
     */
    public static final int EVENT_FT_CELL_FORMAT = 359;
    public static final int EVENT_FT_BORDER_COLOR = 361;
    public static final int EVENT_FT_CELL_DEFAULT_MARGIN = 360;
    public static final int EVENT_FT_INSERT_ROW_UP = 362;
    public static final int EVENT_FT_INSERT_ROW_DOWN = 363;
    public static final int EVENT_FT_DELETE_ROW = 364;
    public static final int EVENT_FT_INSERT_COLUMN_LEFT = 365;
    public static final int EVENT_FT_INSERT_COLUMN_RIGHT = 366;
    public static final int EVENT_FT_DELETE_COLUMN = 367;
    public static final int EVENT_HIGH_LIGHT = 368;
    public static final int EVENT_HAS_EMPHASIS = 369;
    public static final int EVENT_OBJECT_SELECT_DATA_TYPE = 533;
    public static final int EVENT_OBJECT_SELECT_IS_TEXTBOX = 534;
    public static final int EVENT_UPDATE_MERGE_CELL = 523;
    /**
     * 16 and 14 repeat EVENT_ZOOM_100 and EVENT_ZOOM_50. EVENT_FT_SELECTED_ROW is 14 as well.
     */
    static final int EVENT_SET_SCROLL_FLAG = 16;
    static final int EVENT_GET_BACK_GROUND = 14;

    public static final int EVENT_GET_VIEW_BITMAP = 488;

    /**
     * 441 and 442 sit between the ISF state code (440) and the ISF default code (443).
     */
    public static final int SAVE_TO_TOAST = 441;
    public static final int EXPORT_TO_PDF_TOAST = 442;
    public static final int EVENT_IN_TOOUT_CLOSE = 427;
    public static final int EVENT_DIALOG_SHOW = 429;
    public static final int EVENT_DIALOG_DISMISS = 430;

    /**
     * The sub-type codes from 10 to 13 are interleaved with EVENT_REVISION_TEXT (482), which
     * belongs to the event range and not to this set.
     */
    public final static int SELECT_SUB_TYPE_SS_FILL_DATA = 10;// 填充数据
    public final static int SELECT_SUB_TYPE_SS_ALL_COLUMNS = 11;// 所有列
    public final static int SELECT_SUB_TYPE_SS_ALL_ROWS = 12;// 所有行
    public static final int EVENT_REVISION_TEXT = 482;
    public final static int SELECT_SUB_TYPE_SS_ALL_TABLE = 13;
    /**
     * The vertical paragraph codes take 120 to 123: default 120, top 121, center 122 and bottom
     * 123. They fill the gap between EVENT_SET_OBJECT_ORDER (119) and EVENT_FONT_SIZE (124).
     */
    public final static int EVENT_PARA_CENTER_V = 122;
    public final static int EVENT_PARA_TOP = 121;
    public final static int EVENT_PARA_BOTTOM = 123;
    public final static int EVENT_PARA_DEFAULT = 120;
    public final static int EVENT_SHOW_STATUS_FORMULA_BAR = 539;
    /**
     * 145 to 155 run unbroken from the break codes through the save codes, with 154 declared after
     * 155.
     */
    static final int EVENT_BREAK_TAB = 145;
    static final int EVENT_BREAK_LINE = 146;
    static final int EVENT_BREAK_COL = 147;
    static final int EVENT_BREAK_SECTION = 148;
    static final int EVENT_INSERT_PAGE = 149;
    public final static int EVENT_ROWCOL_HRADER = 150;
    public final static int EVENT_ZERO = 151;
    public final static int EVENT_FORMULA = 152;
    public final static int EVENT_SAVE_FILE = 153;
    public final static int EVENT_SAVE_TO_PDF = 155;

    /**
     * EVENT_SAVE_AS_FILE (154) and EVENT_SAVE_AS_FILE_DOUBLE (492) are separate values. So are
     * EVENT_SAVE (2), EVENT_SAVE_FILE (153) and EVENT_SAVE_ACTION (308).
     */
    public static final int EVENT_SAVE_AS_FILE = 154;
    public final static int EVENT_SAVE_AS_FILE_DOUBLE = 492;
    public final static int EVENT_SAVE_IMAGE_TO_ALBUM = 581;
    public final static int EVENT_CAN_PG_PLAY = 405;
    public final static int EVENT_SS_AUTO_FILTER_CLEAR = 547;
    /**
     * 7 and 4 extend the SELECT_TYPE_ set declared earlier. IMAGE, at 10001, sits beside PDF
     * (10000) rather than with these.
     */
    public final static int SELECT_TYPE_SHEET_TAB = 7; //sheet tab bar
    public final static int IMAGE = 10001;//图片
    public final static int SELECT_TYPE_PG_NULL = 4; // 无选中
    public final static int EVENT_SHEETTABBAR_SHOW = 553;
    public final static int EVENT_SHEETTABBAR_HIDE = 554;
    /**
     * 521 and 522 pair up by name, but 522 is also the value of
     * EVENT_SHEET_TAB_BAR_DELETE_MAINAPP.
     */
    public static final int EVENT_LISTLEVEL_UNChangeListLevel = 521;
    public static final int EVENT_LISTLEVEL_ChangeListLevel = 522;
    /**
     * 541, 544 and 545 surround the EVNET_ data source codes at 542 and 543. 546 continues the run
     * as EVNET_FT_MERGE_TABLE_CELL.
     */
    public static final int EVNET_CHART_CHANGE_ROWCOLUMN = 541;
    public static final int EVNET_CHART_STYLE = 544;
    public static final int EVNET_CHART_COLOR_STYLE = 545;

    ////////////////////////////////////////////////////////////////////////////
    public static final int INFO_AUTOSHAPE = 9; //图形
    public static final int INFO_PICTURE = 8; // 图片

    /**
     * 80 completes the page setup run from 76 to 80 that starts near the top.
     */
    public static final int EVENT_SHOW_PAGESET_OK = 80;

    public static final int INFO_HOLDER = 7; // holder
    public static final int INFO_TEXT = 5; // 文本
    public static final int INFO_VIDEO = 15; // 视频

    public static final int EVENT_READ_VIEW_FULL_SCREEN = 433;//进入全屏模式;


    /**
     * 476 is also the value of EVENT_CHECK_COLUMN_SELECT, so an int holding 476 names both.
     */
    public static final int EVENT_PREPARE_EXIT = 476; // 开始退出
    public static final int INFO_AUDIO = 14; // 音频

    /**
     * 584 and 585 are declared in reverse numeric order. 454 sits with the note codes 453 and 549.
     */
    public static final int EVENT_SHOW_ALL_VIEW = 585;//显示所有页面

    public static final int EVENT_PREPARE_SHOW_SOFT_INPUT = 584;
    public static final int EVENT_ADD_NOTE = 454;

    /**
     * 445 to 451 are spread over these lines: bullet codes at 449 and 450, style font size at 451,
     * background at 447 and change title at 448. The read and edit switch pair, 445 and 446, comes
     * last.
     */
    public static final int EVENT_BULLET_NEW = 449;
    public static final int EVENT_BULLET_CONTINUE = 450;
    public static final int EVENT_WP_STYLE_FONTSIZE = 451;
    public static final int EVENT_WP_BACKGROUND = 447;
    public static final int EVENT_SS_CHANGE_TITLE = 448;
    public static final int EVENT_SILDE_PPT_READ_TO_EDIT = 445;
    public static final int EVENT_SILDE_PPT_EDIT_TO_READ = 446;

    /**
     * 479 and 480 sit just below EVENT_PDF_READ_END (481).
     */
    public final static int EVENT_SHEET_COUNT = 479;
    public final static int EVENT_VISIBLE_SHEET_COUNT = 480;

    public final static int EVENT_SHARE = 452;
    /**
     * The reviewing codes take 458 to 465, declared in scattered order. They lead into the revise
     * codes at 466 to 474.
     */
    public static final int EVENT_REVIEWING_ACCEPTCHANGE = 460;
    public static final int EVENT_REVIEWING_ACCEPT_ALLCHANGE = 463;

    public static final int EVENT_REVIEWING_FLAGE = 465;
    public static final int EVENT_REVIEWING_REJECT_ALLCHANGE = 464;
    public static final int EVENT_REVIEWING_PREVIOUSCHANGE = 462;
    public static final int EVENT_REVIEWING_REJECT_CHANGE = 461;
    public static final int EVENT_REVIEWING_DISPLAYFORREVIEW = 458;
    public static final int EVENT_REVIEWING_TRACKCHANGES = 459;

    /**
     * 477 and 478 fill the gap between 476 and EVENT_SHEET_COUNT (479).
     */
    public static final int EVENT_APP_START_READ_ONLY = 478;

    public static final int EVENT_VIEW_MODE = 477;

    /**
     * EVENT_CLOSE_APP is 428. That is distinct from EVENT_CLOSE (1), EVENT_CLOSE_FILE (282) and
     * EVENT_IN_TOOUT_CLOSE (427).
     */
    public static final int EVENT_CLOSE_APP = 428;
    public static final int EVENT_REVTUR_VALUE = 496;
    /**
     * 493 and 494 share a name stem with EVENT_HAND_HIGHT_COLOR (272) but are different numbers.
     */
    public static final int EVENT_HIGHT_COLOR = 493;
    public static final int EVENT_HIGHT_COLOR_FLAG = 494;
    /**
     * The chart codes cover 156 to 184, declared in shuffled order. The order is 156 to 163, then
     * 175, then 167 to 174, then 176 to 184, and finally 164 to 166.
     */
    public static final int EVENT_CHART_TYLE = 156;
    public static final int EVENT_DIS_CHART_TITLE = 157;
    public static final int EVENT_DIS_CHART_TITLE_CONTENT = 158;
    public static final int EVENT_DIS_CHART_TITLE_LOCATION = 159;
    public static final int EVENT_DIS_CHART_ENSAMPLE = 160;
    public static final int EVENT_DIS_CHART_LEGEND_POSITION = 161;
    public static final int EVENT_DIS_CHART_BORDER = 162;
    public static final int EVENT_DIS_CHART_LABEL = 163;
    public static final int EVENT_CHART_DIS_VALUE_LABEL = 175;
    public static final int EVENT_CHART_X_ANGLE = 167;
    public static final int EVENT_CHART_X_MASTER_GRID = 168;
    public static final int EVENT_CHART_X_SUB_GRID = 169;
    public static final int EVENT_CHART_X_MASTER_SCALE = 170;
    public static final int EVENT_CHART_X_SECONDARY_SCALE = 171;
    public static final int EVENT_CHART_X_TITLE = 172;
    public static final int EVENT_CHART_X_TITLE_CONTENT = 173;
    public static final int EVENT_CHART_X_AXIS = 174;
    public static final int EVENT_CHART_Y_ANGLE = 176;
    public static final int EVENT_CHART_Y_MASTER_GRID = 177;
    public static final int EVENT_CHART_Y_SECONDARY_GRID = 178;
    public static final int EVENT_CHART_Y_MASTER_SCALE = 179;
    public static final int EVENT_CHART_Y_SECONDARY_SCALE = 180;
    public static final int EVENT_CHART_Y_TITLE = 181;
    public static final int EVENT_CHART_Y_TITLE_CONTENT = 182;
    public static final int EVENT_CHART_Y_AXIS = 183;
    public static final int EVENT_CHART_BG_COLOR = 184;
    public static final int EVENT_CHART_FONT_SIZE = 164;
    public static final int EVENT_CHART_FONT_NAME = 165;
    public static final int EVENT_DIS_CHART_STYLE_LABEL = 166;

    // 获取字号
    public static final int EVENT_FONT_SIZE = 124;
    /**
     * 425 and 426 form one pair. The EVENT_MODE_CHANGE_ codes at 332 to 334 are a separate set.
     */
    static final public int EVENT_MODE_BROWSER_TO_EDIT = 425;//browser to edit
    static final public int EVENT_MODE_EDIT_TO_BROWSER = 426;//edit to browser
    /**
     * 535 and 536 sit next to EVENT_WP_CUT (537), so the WP copy, paste and cut codes are 535 to
     * 537.
     */
    static final public int EVNET_WP_COPY = 535;
    static final public int EVNET_WP_PASTE = 536;

    /**
     * 574 to 580 run in order. The WP page index and count codes continue at 589 to 592 below.
     */
    public static final int EVENT_SS_CAN_SELECT_OBJECT = 574;
    public static final int EVENT_SS_CELL_DIRECTION = 575;
    public static final int EVENT_WP_PHONE_PAGE_SWITCH = 576;
    public static final int EVENT_WP_CURRENT_VIEW_TYPE = 577;
    public static final int EVENT_WP_GET_SHOW_PAGE_NUMBER = 578;
    public static final int EVENT_WP_SKIP_PAGE = 579;
    public static final int EVENT_PG_BROWSE_SKIP_PAGE = 580;
    public static final int EVENT_WP_PAGE_INDEX = 589;
    public static final int EVENT_WP_PAGE_COUNT = 590;
    public static final int EVENT_WP_WORD_COUNT_ONLY = 591;
    public static final int EVENT_WP_WORD_COUNT_WITH_NOTE_ONLY = 592;

    /**
     * 9999 stands apart from the event numbering. The largest EVENT_ value here is 641, so a new
     * code above 641 stays clear of every EVENT_ name in this interface.
     */
    public final static int REQUEST_CODE_READ_MODE_PLAY = 9999;//播放状态事件

    /**
     * 431 sits between EVENT_DIALOG_DISMISS (430) and EVENT_ONTOUCH_SPLITE (432).
     */
    public static final int EVENT_UPDATE_TOOLBAR_STATE = 431;
    /**
     * The last ISF codes are 491, 440, 495 and 616, each in a different part of the numbering.
     */
    static final int EVENT_ISF_CLOSE_PG = 491;
    static final int EVENT_ISF_STATE = 440;
    static final int EVENT_ISF_REVISE_HIDE = 495;
    static final int EVENT_ISF_REPAINT = 616;
}
