/*
 * Builds a bottom-sheet dialog of six wheels holding a year-to-second selection in selectedTime.
 * The constructor parses start and end once and wires each wheel so that a selection updates its
 * field and refills every later wheel. show() clamps the initial value into range and fills all
 * wheels from year down. On confirm, the visible fields are formatted and handed to the
 * ResultHandler. Each wheel's range depends on the earlier fields through updateColumn, which is
 * why the refill always runs in field order.
 */
package com.branevia.ipnewprotocol.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.branevia.ipnewprotocol.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Bottom date-and-time picker with one wheel per field (year, month, day, hour, minute, second).
 * Start, end and current times are "yyyy-MM-dd HH:mm:ss" or "HH:mm:ss" (a time alone is taken on
 * today's date). The choice is limited to start..end, and each wheel offers only the values that
 * keep it there. The result has the fields that are shown: "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" or
 * "HH:mm:ss".
 */
public class CustomDatePicker implements View.OnClickListener {

    /**
     * These are indexes into every six-element array, from most to least significant, which is the
     * order compare and updateColumn rely on.
     */
    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MINUTE = 4, SECOND = 5;

    private ResultHandler mHandler;
    private Dialog mDialog;
    private DatePickerView[] pickers = new DatePickerView[6];
    private View year_text, month_text, day_text, hour_text, minute_text, second_text;
    /**
     * Both are parsed once in the constructor and never change.
     */
    private int[] startTime, endTime;
    /**
     * Holds real values, such as month 1–12, not wheel indexes.
     */
    private int[] selectedTime = new int[6];
    /**
     * The value of item 0 of each wheel.
     */
    private int[] minValue = new int[6];
    /**
     * Both start true, so by default the result is "yyyy-MM-dd HH:mm:ss".
     */
    private boolean isShowDate = true, isShowSpecificTime = true;

    public CustomDatePicker(Context context, String title, ResultHandler handler, String startDate, String endDate) {
        this.mHandler = handler;
        this.startTime = parse(startDate);
        this.endTime = parse(endDate);
        initDialog(context, title);
    }

    private void initDialog(Context context, String title) {
        mDialog = new Dialog(context, R.style.time_dialog);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.custom_date_picker);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        pickers[YEAR] = mDialog.findViewById(R.id.year_pv);
        pickers[MONTH] = mDialog.findViewById(R.id.month_pv);
        pickers[DAY] = mDialog.findViewById(R.id.day_pv);
        pickers[HOUR] = mDialog.findViewById(R.id.hour_pv);
        pickers[MINUTE] = mDialog.findViewById(R.id.minute_pv);
        pickers[SECOND] = mDialog.findViewById(R.id.second_pv);
        year_text = mDialog.findViewById(R.id.tv_year);
        month_text = mDialog.findViewById(R.id.tv_month);
        day_text = mDialog.findViewById(R.id.tv_day);
        hour_text = mDialog.findViewById(R.id.hour_text);
        minute_text = mDialog.findViewById(R.id.minute_text);
        second_text = mDialog.findViewById(R.id.second_text);
        TextView tv_title = mDialog.findViewById(R.id.tv_title);
        tv_title.setText(title);
        mDialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        mDialog.findViewById(R.id.tv_select).setOnClickListener(this);
        for (int i = YEAR; i <= SECOND; i++) {
            final int field = i;
            // The index is turned back into a value through the wheel's current minimum. Later
            // wheels are refilled because their limits and clamps depend on this field. For
            // example, changing the month refreshes the number of days.
            pickers[i].setOnSelectListener(index -> {
                selectedTime[field] = minValue[field] + index;
                for (int j = field + 1; j <= SECOND; j++) {
                    updateColumn(j);
                }
            });
        }
    }

    /**
     * Shows or hides the hour, minute and second wheels.
     */
    public void showSpecificTime(boolean show) {
        isShowSpecificTime = show;
        int visibility = show ? View.VISIBLE : View.GONE;
        pickers[HOUR].setVisibility(visibility);
        pickers[MINUTE].setVisibility(visibility);
        pickers[SECOND].setVisibility(visibility);
        hour_text.setVisibility(visibility);
        minute_text.setVisibility(visibility);
        second_text.setVisibility(visibility);
    }

    /**
     * Shows or hides the year, month and day wheels.
     */
    public void showDate(boolean show) {
        isShowDate = show;
        int visibility = show ? View.VISIBLE : View.GONE;
        pickers[YEAR].setVisibility(visibility);
        pickers[MONTH].setVisibility(visibility);
        pickers[DAY].setVisibility(visibility);
        year_text.setVisibility(visibility);
        month_text.setVisibility(visibility);
        day_text.setVisibility(visibility);
    }

    /**
     * Whether the wheels wrap around.
     */
    public void setIsLoop(boolean isLoop) {
        // The wheels exist once the constructor has run, so this may be called before show().
        for (DatePickerView picker : pickers) {
            picker.setCyclic(isLoop);
        }
    }

    /**
     * Opens the picker on currentTime, moved into start..end.
     */
    public void show(String currentTime) {
        // A value outside start..end is replaced by a copy of that bound, so later edits to
        // selectedTime leave the bounds untouched.
        selectedTime = parse(currentTime);
        if (compare(selectedTime, startTime) < 0) {
            selectedTime = startTime.clone();
        } else if (compare(selectedTime, endTime) > 0) {
            selectedTime = endTime.clone();
        }
        // Filling runs from year down, so each wheel is computed from the final values of the
        // wheels before it.
        for (int i = YEAR; i <= SECOND; i++) {
            updateColumn(i);
        }
        mDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select:
                // Locale.US keeps ASCII digits. %04d pads the year, and the other fields get two
                // digits.
                String date = String.format(Locale.US, "%04d-%02d-%02d",
                        selectedTime[YEAR], selectedTime[MONTH], selectedTime[DAY]);
                String time = String.format(Locale.US, "%02d:%02d:%02d",
                        selectedTime[HOUR], selectedTime[MINUTE], selectedTime[SECOND]);
                String result;
                // The date flag is tested first, so hiding both gives the time alone.
                if (!isShowDate) {
                    result = time;
                } else if (!isShowSpecificTime) {
                    result = date;
                } else {
                    result = date + " " + time;
                }
                // The dialog closes before the handler runs. A null handler just closes it.
                mDialog.dismiss();
                if (mHandler != null) {
                    mHandler.handle(result);
                }
                break;
            case R.id.tv_cancel:
                mDialog.dismiss();
                break;
        }
    }

    /**
     * Refills one wheel. Its range is the field's whole range, narrowed to the start (end) value
     * while every wheel before it stands on the start (end) value.
     */
    private void updateColumn(int field) {
        // For YEAR the loop does not run and both flags stay true, so the year range is exactly
        // start..end.
        boolean atStart = true, atEnd = true;
        for (int j = YEAR; j < field; j++) {
            atStart &= selectedTime[j] == startTime[j];
            atEnd &= selectedTime[j] == endTime[j];
        }
        int min, max;
        switch (field) {
            case YEAR:
                min = startTime[YEAR];
                max = endTime[YEAR];
                break;
            case MONTH:
                min = 1;
                max = 12;
                break;
            case DAY:
                // clear() drops leftover time fields, day 1 keeps the set from rolling over, and
                // Calendar months are 0-based, hence the minus one. For example, month 2 of a leap
                // year gives 29.
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                calendar.set(selectedTime[YEAR], selectedTime[MONTH] - 1, 1);
                min = 1;
                max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                break;
            case HOUR:
                min = 0;
                max = 23;
                break;
            default:
                min = 0;
                max = 59;
                break;
        }
        // For example, if the earlier fields equal start's and start's day is 10, the day wheel
        // begins at 10.
        if (atStart) {
            min = Math.max(min, startTime[field]);
        }
        if (atEnd) {
            max = Math.min(max, endTime[field]);
        }
        // The old value is clamped into the new range. For example, day 31 becomes 30 when the
        // month changes to one with 30 days.
        selectedTime[field] = Math.max(min, Math.min(max, selectedTime[field]));
        // Stored so a wheel index maps back to a value: value = min + index.
        minValue[field] = min;
        List<String> values = new ArrayList<>();
        for (int value = min; value <= max; value++) {
            values.add(field == YEAR ? String.valueOf(value) : String.format(Locale.US, "%02d", value));
        }
        pickers[field].setItems(values);
        // The wheel position is the value's offset from min.
        pickers[field].setCurrentItem(selectedTime[field] - min);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" or "HH:mm:ss" into {year, month, day, hour, minute,
     * second}; a missing date is today's, a missing time 00:00:00.
     */
    private static int[] parse(String text) {
        Calendar now = Calendar.getInstance();
        // The defaults are today's date and midnight. Calendar months are 0-based, hence the plus
        // one.
        int[] fields = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH), 0, 0, 0};
        if (text == null) {
            return fields;
        }
        // Extra spaces give empty parts, which contain neither "-" nor ":" and are skipped. Only
        // the first three numbers of each part are read. A non-numeric number throws
        // NumberFormatException out of the constructor or show().
        for (String part : text.trim().split(" ")) {
            if (part.contains("-")) {
                String[] date = part.split("-");
                for (int i = 0; i < date.length && i < 3; i++) {
                    fields[YEAR + i] = Integer.parseInt(date[i].trim());
                }
            } else if (part.contains(":")) {
                String[] time = part.split(":");
                for (int i = 0; i < time.length && i < 3; i++) {
                    fields[HOUR + i] = Integer.parseInt(time[i].trim());
                }
            }
        }
        return fields;
    }

    /**
     * Compares field by field from year to second and returns only -1, 0 or 1.
     */
    private static int compare(int[] a, int[] b) {
        for (int i = YEAR; i <= SECOND; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * Receives the formatted string built in onClick.
     */
    public interface ResultHandler {
        void handle(String time);
    }
}
