/*
 * Describes one conversion tool: its name, drawable image, whether it needs login or VIP, and an
 * int tool type. The tool type is the key for two lookups that map it to numbers the server
 * expects, one a request code and one a section number. Both lookups return 0 for any type they do
 * not know.
 */
package com.syrotro.io.model.convent;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;

import com.syrotro.io.remote.bean.BaseModel;

public class ConvertToolsModel extends BaseModel {
    public static final int CONVERT_TYPE_PDF_2_WORD=1;
    public static final int CONVERT_TYPE_PDF_2_EXCEL=2;
    public static final int CONVERT_TYPE_PDF_2_PPT=3;
    public static final int CONVERT_TYPE_PDF_2_IMG=4;
    public static final int CONVERT_TYPE_WORD_2_PDF=5;
    public static final int CONVERT_TYPE_PPT_2_PDF =6;
    public static final int CONVERT_TYPE_EXCEL_2_PDF =7;

    /**
     * These three values are not in the ConvertToolsType IntDef and have no case in either lookup,
     * so a tool holding one of them gets 0 from both methods.
     */
    public static final int CONVERT_TYPE_PDF_2_IMAGE =20;
    public static final int CONVERT_TYPE_TO_LONG_IMAGE =21;
    public static final int CONVERT_TYPE_TO_PAGE_IMAGE =22;

    /**
     * The IntDef only lets lint flag annotated uses; setToolType takes a plain int, so any value
     * can still be stored.
     */
    @IntDef({CONVERT_TYPE_PDF_2_WORD,CONVERT_TYPE_PDF_2_EXCEL,CONVERT_TYPE_PDF_2_PPT,CONVERT_TYPE_PDF_2_IMG,CONVERT_TYPE_WORD_2_PDF,CONVERT_TYPE_PPT_2_PDF,CONVERT_TYPE_EXCEL_2_PDF})
    @interface ConvertToolsType{}

    /**
     * 工具名称
     */
    private String toolName;
    /**
     * 工具图片
     */
    @DrawableRes
    private int toolImage;

    /**
     * 是否需要登录
     */
    private boolean needLogin=false;
    /**
     * 是否需要vip
     */
    private boolean needVip=false;

    @ConvertToolsType
    private int toolType;

    public String getToolName() {
        return toolName;
    }

    @DrawableRes
    public int getToolImage() {
        return toolImage;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public boolean isNeedVip() {
        return needVip;
    }

    @ConvertToolsType
    public int getToolType(){
        return toolType;
    }

    public void setToolName(String toolName) {
        this.toolName = toolName;
    }

    public void setToolImage(@DrawableRes int toolImage) {
        this.toolImage = toolImage;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public void setNeedVip(boolean needVip) {
        this.needVip = needVip;
    }

    public void setToolType(int toolType){
        this.toolType=toolType;
    }

    /**
     * @return 转换成返回给服务器需要的类型
     */
    public int getConvertPostCode(){
        // Example: PDF_2_WORD (1) gives 36 and PDF_2_EXCEL (2) gives 81. The three to-PDF types
        // (5, 6, 7) fall through to the same code 3, so this value alone cannot tell them apart.
        switch (toolType){
            case CONVERT_TYPE_PDF_2_WORD:
                return 36;
            case CONVERT_TYPE_PDF_2_EXCEL:
                return 81;
            case CONVERT_TYPE_PDF_2_PPT:
                return 80;
            case CONVERT_TYPE_PDF_2_IMG:
                return 10;
            case CONVERT_TYPE_WORD_2_PDF:
            case CONVERT_TYPE_PPT_2_PDF:
            case CONVERT_TYPE_EXCEL_2_PDF:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * @return 转换成服务器分区需要的类型
     */
    public int getConvertSectionNumber(){
        // Unlike the post code, each of the seven types gets its own section number from 1 to 7;
        // for example, WORD_2_PDF (5) maps to 2 and PDF_2_IMG (4) maps to 7.
        switch (toolType){
            case CONVERT_TYPE_PDF_2_WORD:
                return 1;
            case CONVERT_TYPE_PDF_2_EXCEL:
                return 5;
            case CONVERT_TYPE_PDF_2_PPT:
                return 3;
            case CONVERT_TYPE_PDF_2_IMG:
                return 7;
            case CONVERT_TYPE_WORD_2_PDF:
                return 2;
            case CONVERT_TYPE_PPT_2_PDF:
                return 4;
            case CONVERT_TYPE_EXCEL_2_PDF:
                return 6;
            default:
                return 0;
        }
    }
}
