package de.selvivo.android.module.mission.adapter;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import de.selvivo.android.R;
import de.selvivo.android.model.Progress;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the progress pie of a content row: the watched share of the videos against the rest.
 * Without progress the whole pie is the rest.
 */
public class PieChartDataGenerator {

    public static PieData generatePieGraph(Context context, Progress progress) {
        float percent = progress != null && progress.getVideo() != null ? progress.getVideo().getPercent() : 0;

        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(percent, 0));
        entries.add(new PieEntry(100 - percent, 1));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(ContextCompat.getColor(context, R.color.application),
                ContextCompat.getColor(context, R.color.muted_gray));
        dataSet.setDrawValues(false);

        return new PieData(dataSet);
    }
}
