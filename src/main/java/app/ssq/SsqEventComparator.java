/*
 * Orders SsqEvent objects by ascending time for the sort in SsqChart.readEvents; equal times
 * compare as 0, so the stable sort keeps their read order.
 */
package app.ssq;

import java.util.Comparator;

public class SsqEventComparator implements Comparator{
    final SsqChart chart;

    public SsqEventComparator(SsqChart ssqchart){
        chart = ssqchart;
    }

    @Override
    public int compare(Object obj, Object obj1){
        SsqEvent ssqevent;
        SsqEvent ssqevent1;
        ssqevent = (SsqEvent)obj;
        ssqevent1 = (SsqEvent)obj1;
        if(ssqevent.time < ssqevent1.time)
            return -1;
        return ssqevent.time <= ssqevent1.time ? 0 : 1;
    }
}
