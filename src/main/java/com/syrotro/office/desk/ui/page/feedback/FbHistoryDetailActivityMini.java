package com.syrotro.office.desk.ui.page.feedback;

/**
 * Minipad variant of FbHistoryDetailActivity, opened on device type 3. It is a separate class only
 * for its own manifest entry and adds no behaviour.
 */
public class FbHistoryDetailActivityMini extends FbHistoryDetailActivity {
}
