/*
 * Formats chart axis values as whole numbers with a comma every two digits, for example 12345.6f
 * is shown as "1,23,46".
 */
package com.lorvedex.fishes.app.util.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class MyAxisValueFormatter implements IAxisValueFormatter
{

    private DecimalFormat mFormat;

    public MyAxisValueFormatter()
    {
        // DecimalFormat uses only the last grouping interval in the pattern, which here is two
        // digits.
        mFormat = new DecimalFormat("###,###,###,##");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis)
    {
        return mFormat.format(value) + "";
    }
}
