// Stand-in for MPAndroidChart (not served): a line chart: each data set as straight segments through its entries.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (ILineDataSet set : mData.getDataSets()) {
            LineDataSet lineSet = set instanceof LineDataSet ? (LineDataSet) set : null;
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setColor(set.getColor(0));
            mLinePaint.setStrokeWidth(lineSet != null ? lineSet.getLineWidth() : dp(1));
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry a = set.getEntryForIndex(i - 1);
                Entry b = set.getEntryForIndex(i);
                // Every set is plotted against the left axis here, where MPAndroidChart uses each
                // data set's own axis dependency.
                canvas.drawLine(pixelX(a.getX()), pixelY(a.getY(), mAxisLeft), pixelX(b.getX()), pixelY(b.getY(), mAxisLeft), mLinePaint);
            }
            if (lineSet != null && lineSet.isDrawCirclesEnabled()) {
                mLinePaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    // Circles have a fixed 4dp radius in the line colour here; the library uses
                    // the data set's circle radius and circle colours.
                    canvas.drawCircle(pixelX(e.getX()), pixelY(e.getY(), mAxisLeft), dp(4), mLinePaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                mLinePaint.setStyle(Paint.Style.FILL);
                mLinePaint.setColor(mData.getValueTextColor(set));
                mLinePaint.setTextAlign(Paint.Align.CENTER);
                mLinePaint.setTextSize(mData.getValueTextSize() > 0 ? dp(mData.getValueTextSize()) : dp(9));
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    // Values are written as raw float text, such as 12.0; the library passes them
                    // through the data set's value formatter.
                    canvas.drawText(String.valueOf(e.getY()), pixelX(e.getX()), pixelY(e.getY(), mAxisLeft) - dp(5), mLinePaint);
                }
            }
        }
    }
}
