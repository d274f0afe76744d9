package com.syrotro.office.desk.ui.page.feedback;

/**
 * 本地文件列表选择页
 */
public class LocalFileChooseActivityMini extends LocalFileChooseActivity {

}
