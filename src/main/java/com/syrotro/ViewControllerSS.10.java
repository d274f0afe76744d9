package com.syrotro;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.widget.OptionGroupButton;
import com.syrotro.ui.widget.OptionGroupCheckboxText;
import emo.commonkit.e.v;
import emo.resource.object.ss.SSResourceObjectCons;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.StringTokenizer;

public class ViewControllerSS extends ViewControllerBase {

    /**
     * Currency number-format page. Its five radio buttons preview the selected symbol in each
     * negative-number style.
     */
    private class SsEditNumberFormatCurrencyOption extends ViewControllerBase.OptionAbstract
            implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

        private boolean listenerOn = true;

        /**
         * Inflated once per option instance. All view fields below are looked up inside this
         * layout.
         */
        private View detailView = View.inflate(activity,
                R.layout.yozo_ui_option_page_layout_ss_edit_number_format_currency,
                null);

        private RadioButton formatStyleView1 = (RadioButton) detailView.findViewById(
                R.id.yozo_ui_ss_option_id_number_format_style1);
        private RadioButton formatStyleView2 = (RadioButton) detailView.findViewById(
                R.id.yozo_ui_ss_option_id_number_format_style2);
        private RadioButton formatStyleView3 = (RadioButton) detailView.findViewById(
                R.id.yozo_ui_ss_option_id_number_format_style3);
        private RadioButton formatStyleView4 = (RadioButton) detailView.findViewById(
                R.id.yozo_ui_ss_option_id_number_format_style4);
        private RadioButton formatStyleView5 = (RadioButton) detailView.findViewById(
                R.id.yozo_ui_ss_option_id_number_format_style5);

        private RadioGroup formatStyleGroupView = (RadioGroup) detailView.findViewById(
                R.id.yozo_ui_ss_option_id_number_format_style_group);

        private OptionGroupButton currencySymbolButton;

        private String symbol;

        SsEditNumberFormatCurrencyOption() {
            super(activity.getResources().getString(R.string
                    .yozo_ui_ss_option_title_number_format_currency));

            formatStyleGroupView.setOnCheckedChangeListener(this);

            currencySymbolButton = (OptionGroupButton) detailView.findViewById(R.id
                    .yozo_ui_ss_option_id_number_format_currency_symbol);
            currencySymbolButton.setOnClickListener(this);
        }

        /**
         * Builds the five previews for currency index value. Index 0 of the result belongs to
         * button style1.
         */
        private String[] buildNumberStyleText(int value, boolean separator) {
            StringBuffer sb = new StringBuffer("12345");
            sb.append(v.c());
            // Appends "2" then "1", so the sample reads "12345", then the result of v.c(), then
            // "21".
            for (int i = 2; i > 0; i--) {
                sb.append(Integer.toString(i % 10));
            }
            if (separator) {
                // Offset 2 falls after the leading "12", so the result of v.g() splits the integer
                // digits as "12" and "345".
                sb.insert(2, v.g());
            }
            // Reset on every build, because setViewState reads this field right after the call to
            // label the symbol button. Value 0 leaves it empty.
            symbol = "";
            if (value != 0) {
                symbol = new StringTokenizer(SSResourceObjectCons.stringCurrency[value], " ")
                        .nextToken();
                // A trailing space is added to "R$" only. Layouts that join the symbol straight to
                // the number (types 0, 1, 5, 8, 11) then still show a gap.
                if (symbol.equals("R$")) {
                    symbol = "R$ ";
                }
            }
            // Type 4 is used when value lies past the end of SSResourceObjectCons.type.
            // stringCurrency[value] is still read with the same index.
            byte type = (byte) 4;
            if (value < SSResourceObjectCons.type.length) {
                type = SSResourceObjectCons.type[value];
            }
            String num = sb.toString();
            String text[] = new String[5];
            // A type outside 0–11 matches no case and leaves all five entries null.
            switch (type) {
                case 0:
                case 1: {
                    text[0] = "-" + symbol + num;
                    text[1] = text[0];
                    text[2] = symbol + num;
                    text[3] = "(" + text[2] + ")";
                    text[4] = text[3];
                    break;
                }
                case 2: {
                    text[0] = "-" + symbol + " " + num;
                    text[1] = text[0];
                    text[2] = symbol + " " + num;
                    text[3] = "(" + text[2] + ")";
                    text[4] = text[3];
                    break;
                }
                case 3: {
                    text[0] = "-" + num + " " + symbol;
                    text[1] = text[0];
                    text[2] = num + " " + symbol;
                    text[3] = "(" + text[2] + ")";
                    text[4] = text[3];
                    break;
                }
                case 4: {
                    text[0] = symbol + " -" + num;
                    text[1] = text[0];
                    text[2] = symbol + " " + num;
                    text[3] = "(" + text[2] + ")";
                    text[4] = text[3];
                    break;
                }
                // The only layout whose value-3 and value-4 forms use a leading minus instead of
                // parentheses.
                case 5: {
                    text[0] = "-" + symbol + "-" + num;
                    text[1] = text[0];
                    text[2] = symbol + num;
                    text[3] = "-" + symbol + num;
                    text[4] = text[3];
                    break;
                }
                case 6: {
                    text[0] = num + " " + symbol + "-";
                    text[1] = text[0];
                    text[2] = num + " " + symbol;
                    text[3] = "(" + text[2] + ")";
                    text[4] = text[3];
                    break;
                }
                case 7: {
                    text[0] = "-" + symbol + " " + num;
                    text[1] = text[0];
                    text[2] = symbol + " " + num;
                    text[3] = "(" + text[2] + ")";
                    text[4] = text[3];
                    break;
                }
                case 8: {
                    text[0] = "-" + num + symbol;
                    text[1] = text[0];
                    text[2] = num + symbol;
                    text[3] = "(" + text[2] + ")";
                    text[4] = text[3];
                    break;
                }
                case 9: {
                    text[0] = symbol + " " + num + "-";
                    text[1] = text[0];
                    text[2] = symbol + " " + num;
                    text[3] = "(" + text[2] + ")";
                    text[4] = text[3];
                    break;
                }
                case 10: {
                    text[0] = num + "- " + symbol;
                    text[1] = text[0];
                    text[2] = num + " " + symbol;
                    text[3] = "(" + text[2] + ")";
                    text[4] = text[3];
                    break;
                }
                case 11: {
                    text[0] = symbol + "-" + num;
                    text[1] = text[0];
                    text[2] = symbol + num;
                    text[3] = "(" + text[2] + ")";
                    text[4] = text[3];
                    break;
                }
            }
            // Reversed so that entry n of the built array is the preview for style value n. Button
            // style1 sends 4 and style5 sends 0, so style1 shows text[4] and style5 shows text[0].
            return new String[]{text[4], text[3], text[2], text[1], text[0]};
        }

        private void setNumberStyleText(int value, boolean separator) {
            String[] text = buildNumberStyleText(value, separator);
            formatStyleView1.setText(text[0]);
            formatStyleView2.setText(text[1]);
            formatStyleView3.setText(text[2]);
            formatStyleView4.setText(text[3]);
            formatStyleView5.setText(text[4]);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // False only while setViewState is restoring the buttons. This keeps the restored
            // state from being reported as a user choice.
            if (!listenerOn) {
                return;
            }
            // An unmatched id, including -1 from a cleared group, falls through as style 0.
            int i = 0;
            if (checkedId == R.id.yozo_ui_ss_option_id_number_format_style1) {
                i = 4;
            } else if (checkedId == R.id.yozo_ui_ss_option_id_number_format_style2) {
                i = 3;
            } else if (checkedId == R.id.yozo_ui_ss_option_id_number_format_style3) {
                i = 2;
            } else if (checkedId == R.id.yozo_ui_ss_option_id_number_format_style4) {
                i = 1;
            } else if (checkedId == R.id.yozo_ui_ss_option_id_number_format_style5) {
                i = 0;
            }
            performAction(203, i);
        }

        @Override
        public void onClick(View v) {

            if (v.getId() == R.id.yozo_ui_ss_option_id_number_format_currency_symbol) {
                showOption(R.id.yozo_ui_ss_option_id_number_format_currency_symbol,
                        Integer.valueOf(R.id.yozo_ui_ss_option_id_number_format_currency_symbol));
            }
        }

        /**
         * Restores the separator, style and symbol from the stored action values 304, 305 and 306.
         */
        @Override
        void setViewState(Object info) {

            boolean separator;

            // Defaults when no value is stored: no separator, style 1, symbol index 0.
            separator = getActionValue(304) != null ?
                    (Boolean) getActionValue(304) : false;

            int styleValue = getActionValue(305) != null ?
                    (int) getActionValue(305) : 1;

            int currencySymbolValue = getActionValue(306) != null ?
                    (int) getActionValue(306) : 0;

            // RadioGroup.check() calls onCheckedChanged. Turning the listener off stops the
            // programmatic check from sending action 203 back.
            listenerOn = false;

            // Must run before the symbol button is labelled, since it sets the symbol field.
            setNumberStyleText(currencySymbolValue, separator);

            currencySymbolButton.setText(activity.getResources()
                    .getString(R.string.yozo_ui_ss_option_text_number_format_currency_symbol),
                    symbol);

            // Stays -1 when styleValue is outside 0–4. RadioGroup.check(-1) clears the selection.
            int checkedId = -1;
            switch (styleValue) {
                case 0:
                    checkedId = R.id.yozo_ui_ss_option_id_number_format_style5;
                    break;
                case 1:
                    checkedId = R.id.yozo_ui_ss_option_id_number_format_style4;
                    break;
                case 2:
                    checkedId = R.id.yozo_ui_ss_option_id_number_format_style3;
                    break;
                case 3:
                    checkedId = R.id.yozo_ui_ss_option_id_number_format_style2;
                    break;
                case 4:
                    checkedId = R.id.yozo_ui_ss_option_id_number_format_style1;
                    break;
            }

            formatStyleGroupView.check(checkedId);

            listenerOn = true;
        }

    }

    /**
     * Numeric number-format page, with a thousands-separator checkbox and five negative-number
     * styles.
     */
    private class SsEditNumberFormatNumericalValueOption extends ViewControllerBase.OptionAbstract
            implements RadioGroup.OnCheckedChangeListener,
            OptionGroupCheckboxText.OnCheckedChangeListener {

        private boolean listenerOn = true;

        private View detailView = View.inflate(activity,
                R.layout.yozo_ui_option_page_layout_ss_edit_number_format_numerica_value,
                null);

        private OptionGroupCheckboxText thousandsSeparatorView = (OptionGroupCheckboxText)
                detailView.findViewById(R.id.yozo_ui_ss_option_id_number_format_thousands_separator);

        private RadioButton formatStyleView1 = (RadioButton) detailView.findViewById(
                R.id.yozo_ui_ss_option_id_number_format_style1);
        private RadioButton formatStyleView2 = (RadioButton) detailView.findViewById(
                R.id.yozo_ui_ss_option_id_number_format_style2);
        private RadioButton formatStyleView3 = (RadioButton) detailView.findViewById(
                R.id.yozo_ui_ss_option_id_number_format_style3);
        private RadioButton formatStyleView4 = (RadioButton) detailView.findViewById(
                R.id.yozo_ui_ss_option_id_number_format_style4);
        private RadioButton formatStyleView5 = (RadioButton) detailView.findViewById(
                R.id.yozo_ui_ss_option_id_number_format_style5);

        private RadioGroup formatStyleGroupView = (RadioGroup) detailView.findViewById(
                R.id.yozo_ui_ss_option_id_number_format_style_group);

        SsEditNumberFormatNumericalValueOption() {
            super(activity.getResources().getString(R.string
                    .yozo_ui_ss_option_title_number_format_numerical_value));

            formatStyleGroupView.setOnCheckedChangeListener(this);
            thousandsSeparatorView.setOnCheckedChangeListener(this);
        }

        /**
         * Builds previews of 12345.21 from DecimalFormat patterns in the default locale.
         */
        private String[] buildNumberStyleText(boolean separator) {
            StringBuffer sb = new StringBuffer();
            if (separator) {
                sb.append("###,###");
            } else {
                sb.append("#");
            }
            // Always two fixed decimal places, giving the pattern "#.00" or "###,###.00".
            int length = 2;
            char[] c = new char[length];
            Arrays.fill(c, '0');
            sb.append(".");
            sb.append(String.valueOf(c));
            // "(" and ")" are literal prefix and suffix, and "-" is the minus prefix. So a
            // positive sample renders in all three forms. With comma grouping and period decimals
            // and the separator on, this gives "(12,345.21)", "12,345.21" and "-12,345.21".
            DecimalFormat format = new DecimalFormat("(" + sb.toString() + ")");
            DecimalFormat format1 = new DecimalFormat(sb.toString());
            DecimalFormat format2 = new DecimalFormat("-" + sb.toString());
            String result = format.format(12345.21);
            String result1 = format1.format(12345.21);
            String result2 = format2.format(12345.21);
            // Same order as the currency option: styles 1–2 use parentheses, style 3 is plain, and
            // styles 4–5 use a leading minus.
            return new String[]{result, result, result1, result2, result2};
        }

        private void setNumberStyleText(boolean separator) {
            String[] text = buildNumberStyleText(separator);
            formatStyleView1.setText(text[0]);
            formatStyleView2.setText(text[1]);
            formatStyleView3.setText(text[2]);
            formatStyleView4.setText(text[3]);
            formatStyleView5.setText(text[4]);
        }

        @Override
        public View getView() {
            return detailView;
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            if (!listenerOn) {
                return;
            }
            int i = 0;
            // Button style1 maps to 4 and style5 to 0, matching the reversed preview order.
            if (checkedId == R.id.yozo_ui_ss_option_id_number_format_style1) {
                i = 4;
            } else if (checkedId == R.id.yozo_ui_ss_option_id_number_format_style2) {
                i = 3;
            } else if (checkedId == R.id.yozo_ui_ss_option_id_number_format_style3) {
                i = 2;
            } else if (checkedId == R.id.yozo_ui_ss_option_id_number_format_style4) {
                i = 1;
            } else if (checkedId == R.id.yozo_ui_ss_option_id_number_format_style5) {
                i = 0;
            }

            // Action 192 with value 2 is always sent before the style index on every style change.
            performAction(192, 2);
            performAction(194, i);
        }

        @Override
        public void onCheckedChanged(OptionGroupCheckboxText view, boolean checked) {
            if (!listenerOn) {
                return;
            }
            // Previews are refreshed before the action is sent, so the labels follow the checkbox
            // at once.
            setNumberStyleText(checked);
            performAction(193, checked);
        }

        @Override
        void setViewState(Object info) {

            boolean separator = false;

            separator = getActionValue(304) != null ?
                    (Boolean) getActionValue(304) : false;

            int styleValue = getActionValue(305) != null ?
                    (int) getActionValue(305) : 1;

            // Stops the separator and style listeners from sending actions 193 and 194 while the
            // saved state is being applied.
            listenerOn = false;

            thousandsSeparatorView.setChecked(separator);

            int checkedId = -1;
            switch (styleValue) {
                case 0:
                    checkedId = R.id.yozo_ui_ss_option_id_number_format_style5;
                    break;
                case 1:
                    checkedId = R.id.yozo_ui_ss_option_id_number_format_style4;
                    break;
                case 2:
                    checkedId = R.id.yozo_ui_ss_option_id_number_format_style3;
                    break;
                case 3:
                    checkedId = R.id.yozo_ui_ss_option_id_number_format_style2;
                    break;
                case 4:
                    checkedId = R.id.yozo_ui_ss_option_id_number_format_style1;
                    break;
            }

            formatStyleGroupView.check(checkedId);

            listenerOn = true;

            // Only sets button text and sends no action, so it can run after the listeners are
            // back on.
            setNumberStyleText(separator);
        }
    }
}
