/*
 * Turns x-axis values into month labels for a chart. Each call reads the saved language setting
 * and falls back to the configured app language when StringUtils.isStringNull rejects the saved
 * value. For English, values 1 to 12 become month-name strings. Every other case fills the
 * Android_New_NumMonth template with the value, rounded and grouped like the other chart
 * formatters.
 */
package com.lorvedex.fishes.app.util.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.util.LanguageUtil;
import com.lorvedex.fishes.app.util.StringUtils;
import com.lorvedex.fishes.app.util.preference.MyPreferences;

import java.text.DecimalFormat;

public class XvalueFormatter implements IAxisValueFormatter {


    private DecimalFormat mFormat;

    public XvalueFormatter() {
        mFormat = new DecimalFormat("###,###,###,##");
    }

    @Override
    public String getFormattedValue(float v, AxisBase axisBase) {
        // The language is read on every call, so a language change shows on the next redraw
        // without rebuilding the formatter.
        String language = MyPreferences.getSettingLanguage();
        if (StringUtils.isStringNull(language)) {
            language = LanguageUtil.getInstance().getConfigLanguage();
        }
        if (language.equals("en")) {
            // The cast truncates, so 3.7f picks case 3 and gives March.
            switch ((int) v) {
                case 1:
                    return StringUtils.getString(R.string.public_General_January);
                case 2:
                    return StringUtils.getString(R.string.public_General_February);
                case 3:
                    return StringUtils.getString(R.string.public_General_March);
                case 4:
                    return StringUtils.getString(R.string.public_General_April);
                case 5:
                    return StringUtils.getString(R.string.public_General_May);
                case 6:
                    return StringUtils.getString(R.string.public_General_June);
                case 7:
                    return StringUtils.getString(R.string.public_General_July);
                case 8:
                    return StringUtils.getString(R.string.public_General_August);
                case 9:
                    return StringUtils.getString(R.string.public_General_September);
                case 10:
                    return StringUtils.getString(R.string.public_General_October);
                case 11:
                    return StringUtils.getString(R.string.public_General_November);
                case 12:
                    return StringUtils.getString(R.string.public_General_December);
                default:
                    break;

            }
        }

        // Non-English languages and English values outside 1 to 12 end up here. This path rounds
        // rather than truncates, so 3.7f becomes "4" in the template.
        return String.format(StringUtils.getString(R.string.Android_New_NumMonth), mFormat.format(v));
    }
}
