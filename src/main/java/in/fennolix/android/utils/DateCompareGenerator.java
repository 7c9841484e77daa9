package in.fennolix.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Time left until an offer ends, as "HHh : MMm : SSs" with whole days folded into the hours, the
 * same text the offer countdowns show.
 */
public class DateCompareGenerator {

    private static final String DATE_FORMAT = "yyyy/MM/dd HH:mm:ss";

    /**
     * endTime is in yyyy/MM/dd HH:mm:ss. An end time already past gives "00h : 00m : 00s"; one that
     * does not parse gives an empty string.
     */
    public String printDifference(String endTime) {
        try {
            Date endDate = new SimpleDateFormat(DATE_FORMAT).parse(endTime);
            long diff = Math.max(0, endDate.getTime() - new Date().getTime());
            long hours = diff / (60 * 60 * 1000);
            long minutes = diff / (60 * 1000) % 60;
            long seconds = diff / 1000 % 60;
            return String.format("%02d", hours) + "h : "
                    + String.format("%02d", minutes) + "m : "
                    + String.format("%02d", seconds) + "s";
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }
}
