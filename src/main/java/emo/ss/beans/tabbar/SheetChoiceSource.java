package emo.ss.beans.tabbar;

/**
 * Document engine stand-in: only the members the app calls; see README. The Select data bar (555)
 * over the sheet: a field with the chart's data range, which a range selected on the sheet
 * replaces and which can be typed, a box for series in rows (else columns), OK (555 false: the
 * chart takes the range) and Cancel (557).
 */
public class SheetChoiceSource {
    private android.view.View view;
    private android.widget.EditText range;
    private android.widget.CheckBox rows;
    private emo.main.MainApp app;

    public SheetChoiceSource() {
    }
    public SheetChoiceSource(android.app.Activity activity, emo.main.MainApp mainApp) {
        app = mainApp;
        android.widget.LinearLayout bar = new android.widget.LinearLayout(activity);
        bar.setBackgroundColor(0xFFFFFFFF);
        range = new android.widget.EditText(activity);
        range.setSingleLine(true);
        range.setHint(com.syrotro.office.base.R.string.select_data_range);
        bar.addView(range, new android.widget.LinearLayout.LayoutParams(0, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        rows = new android.widget.CheckBox(activity);
        rows.setText(com.syrotro.office.base.R.string.deskscreens_chart_series_in_rows);
        bar.addView(rows);
        int[] buttons = {android.R.string.ok, android.R.string.cancel};
        for (int text : buttons) {
            android.widget.Button button = new android.widget.Button(activity);
            button.setText(text);
            button.setOnClickListener(v -> mainApp.actionEvent(text == android.R.string.ok ? 555 : 557, text == android.R.string.ok ? false : null));
            bar.addView(button);
        }
        view = bar;
    }
    /** The range in the field. */
    public java.lang.String getRangeText() {
        return range.getText().toString();
    }
    public android.view.View getView() {
        return view;
    }
    /** Whether the chart is to take its series from the range's rows. */
    public boolean isSeriesInRows() {
        return rows.isChecked();
    }
    /**
     * Shows the selected chart's range and whether its series are rows; from now on a range
     * selected on the sheet (a finger lifted) takes the field while the bar shows.
     */
    public void reset() {
        emo.chart.control.VChart chart = emo.chart.control.ChartCommage.getActiveVChart();
        range.setText(emo.chart.control.ChartControl.getDataRange(chart == null ? null : chart.getChart()));
        rows.setChecked(Integer.valueOf(1).equals(emo.chart.control.ChartControl.isRow()));
        emo.ss.control.SheetTable table = app.getActiveTable();
        table.setOnTouchListener((v, event) -> {
            if (event.getAction() == android.view.MotionEvent.ACTION_UP && view.isShown()) {
                v.post(() -> {
                    emo.doors.CellRange selected = table.getSelectVector().get(0);
                    String sheet = table.getActiveSheet().getSheetName();
                    setRangeText("=" + new org.apache.poi.ss.util.AreaReference(
                            new org.apache.poi.ss.util.CellReference(sheet, selected.getStartRow(), selected.getStartColumn(), true, true),
                            new org.apache.poi.ss.util.CellReference(sheet, selected.getEndRow(), selected.getEndColumn(), true, true),
                            org.apache.poi.ss.SpreadsheetVersion.EXCEL2007).formatAsString());
                });
            }
            return false;
        });
    }
    public void setRangeText(java.lang.String text) {
        range.setText(text);
    }
}
