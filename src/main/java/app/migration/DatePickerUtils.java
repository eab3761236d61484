/*
 * Computes and formats the dates behind period pickers: buildPickerModels and buildPickerItems
 * create DatePickerModel lists, shiftDate moves dates by a unit, and the formatters turn a chosen
 * pair of models into server query strings or screen labels. The model pair's meaning depends on
 * the interval type: the "year" model carries the date and the "month" model often carries a
 * display value such as an hour or a day number. Month names use the Turkish locale throughout.
 */
package app.migration;

import android.content.Context;

import com.elratia.perakende.mobilislem.R;
import com.elratia.perakende.mobilislem.model.DatePickerModel;

import java.util.ArrayList;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.LocalDate;

import app.prefs.AppConstants;

/**
 * Tarihsel hesaplama ve tarih formatlama işlemlerini bir araya toplayan yardımcı sınıf.
 */
public final class DatePickerUtils {

	/**
	 * Integer arithmetic truncates before widening to float: on day 15 of a 30-day month the
	 * result is 15*100/30 = 50, and on day 10 of a 31-day month it is 1000/31 = 32.
	 */
	public static float monthProgressPercent() {
		LocalDate today = LocalDate.now();
		LocalDate startOfMonth = new LocalDate().withDayOfMonth(1);
		LocalDate endOfMonth = new LocalDate().dayOfMonth().withMaximumValue();

		//  Bugünkü ay sürecindeki ilerleme yüzdesi hesaplanıyor.
		return ((Days.daysBetween(startOfMonth, today).getDays() + 1) * 100) /
				(Days.daysBetween(startOfMonth, endOfMonth).getDays() + 1);
	}


	/**
	 * Sunucuya gönderilmek üzere tarih değerini uygun formatta hazırlar
	 */
	public static String formatQueryDate(AppConstants.IntervalType queryType, DatePickerModel pickedYear, DatePickerModel pickedMonth) {

		// now is read only for the minimum day and month values, so those fields are always 01 in
		// the Month and Year strings.
		var now = new DateTime();

		switch (queryType) {
			case Hour:
				return String.format("%s %s",
						pickedYear.getDate().toString("yyyy-MM-dd"), pickedMonth.getDisplayValue());
			case Day:
				// The display value is parsed as an integer and zero-padded, so "5" becomes "-05";
				// a non-numeric value throws NumberFormatException.
				return String.format("%s-%02d %s",
						pickedYear.getDate().toString("yyyy-MM"), Integer.valueOf(pickedMonth.getDisplayValue()), "00:00");
			case Week:
				return String.format("%s %s", pickedYear.getDate().toString("yyyy-MM-dd"), "00:00");
			case Month:
				// The year comes from pickedYear and the month from pickedMonth's date, while the
				// day is fixed at 01.
				return String.format("%d-%s-%s %s",
						pickedYear.getDate().getYear(), padTwoDigits(pickedMonth.getDate().getMonthOfYear()), padTwoDigits(now.dayOfMonth().getMinimumValue()), "00:00");
			case Year:
				return String.format("%d-%s-%s %s",
						pickedYear.getDate().getYear(), padTwoDigits(now.monthOfYear().getMinimumValue()), padTwoDigits(now.dayOfMonth().getMinimumValue()), "00:00");
			default:
				return String.format("%s %s", pickedYear.getDate().toString("yyyy-MM-dd"), pickedMonth.getDisplayValue());
		}
	}

	/**
	 * Seçilen tarihi ekranda gösterilecek etikete çevirir.
	 */
	public static String formatDisplayLabel(Context context, AppConstants.IntervalType queryType, DatePickerModel year, DatePickerModel month) {
		switch (queryType) {
			case Hour -> {
				DateTime activeDate = year.getDate();
				return String.format("%s %s %s %s",
						activeDate.dayOfMonth().getAsShortText(),
						activeDate.monthOfYear().getAsShortText(new Locale("tr")),
						activeDate.year().getAsShortText(), month.getDisplayValue());
			}
			// Bugünün tarihiyle (dd MM yyyy) eşleşirse "bugün" etiketi gösterilir
			case Day -> {
				// label shows the day number, the short Turkish month name and the year.
				String label = String.format("%s %s %s", month.getDisplayValue(), year.getDate().monthOfYear().getAsShortText(new Locale("tr")), year.getDate().getYear());
				// This label pads the month to match the "dd MM yyyy" pattern, so it equals
				// today's string only when the day text, the month and the year all agree.
				String todayLabel = String.format("%s %s %s", month.getDisplayValue(), padTwoDigits(year.getDate().getMonthOfYear()), year.getDate().getYear());
				return todayLabel.equals(new DateTime().toString("dd MM yyyy"))
						? context.getResources().getString(R.string.general_today)
						: label;
			}
			case Week -> {
				// For weeks, the year model's display value already holds the combined week-begin
				// and week-end label built by buildPickerModels.
				return year.getDisplayValue();
			}
			case Month -> {
				return String.format("%s %s", month.getDate().monthOfYear().getAsShortText(new Locale("tr")), year.getDate().getYear());
			}
			case Year -> {
				return String.valueOf(year.getDate().getYear());
			}
			default -> {
				return month.getDisplayValue();
			}
		}
	}

	/**
	 * Tek karakterli sayıları iki haneli formata çevirir (1 → 01).
	 */
	public static String padTwoDigits(int value) {
		return value <= 9 ? android.support.v4.media.a_2.concat("0", value) : String.valueOf(value);
	}

	/**
	 * Bugünden geriye doğru, verilen aralık kadar dönem için picker öğelerini üretir.
	 **/
	public static ArrayList<DatePickerModel> buildPickerModels(
			int range,
			AppConstants.IntervalType originType,
			AppConstants.IntervalType queryType) {

		// The zone is looked up by its time-zone database ID, so the start point is the current
		// time in that zone.
		DateTimeZone SINGLETON_TIME_ZONE = DateTimeZone.forID("Turkey");
		DateTime startPoint = new DateTime(SINGLETON_TIME_ZONE);
		ArrayList<DatePickerModel> result = new ArrayList<>();

		if (queryType == AppConstants.IntervalType.Week) {
			// In Joda, weeks run from Monday to Sunday, so this lands on the last day of the
			// previous week.
			startPoint = startPoint
					.minusWeeks(1)
					.withDayOfWeek(DateTimeConstants.SUNDAY);
		}

		if (queryType == AppConstants.IntervalType.Day && startPoint.dayOfMonth().get() == 1) {
			// On the first of the month the start moves to the last day of the previous month.
			startPoint = startPoint.minusDays(1);
		}

		if (queryType == AppConstants.IntervalType.Hour) {
			DateTime nowTime = new DateTime();
			// Just after midnight on the first of the month, the start becomes one hour earlier,
			// which falls in the previous month.
			if (nowTime.hourOfDay().get() < 1 && startPoint.dayOfMonth().get() == 1) {
				startPoint = nowTime.minusHours(1);
			}
		}

		// Counts down so the oldest period comes first, producing range+1 entries; for example,
		// range 2 with origin Month shifts by -2, -1 and 0 months. A negative range gives an empty
		// list.
		for (int periodIdx = range; periodIdx >= 0; periodIdx--) {
			DateTime calculated = shiftDate(startPoint, periodIdx * -1, originType);

			// weekBegin and weekFinish are the Monday and the Sunday of the week that contains
			// calculated.
			DateTime weekBegin = calculated
					.withWeekyear(calculated.getWeekyear())
					.withWeekOfWeekyear(calculated.getWeekOfWeekyear())
					.withDayOfWeek(DateTimeConstants.MONDAY);

			DateTime weekFinish = calculated
					.withWeekyear(calculated.getWeekyear())
					.withWeekOfWeekyear(calculated.getWeekOfWeekyear())
					.withDayOfWeek(DateTimeConstants.SUNDAY);

			DatePickerModel option = new DatePickerModel().withDate(
					queryType == AppConstants.IntervalType.Week
							? weekBegin
							: calculated);

			// optionSecondary is never added to the result; it only supplies the end label in the
			// Week case.
			DatePickerModel optionSecondary = new DatePickerModel().withDate(
					queryType == AppConstants.IntervalType.Week
							? weekFinish
							: calculated);

			//fill display
			switch (queryType) {
				case Hour:
					option.withDisplayValue(String.format("%s %s %s",
							calculated.dayOfMonth().getAsShortText(),
							calculated.monthOfYear().getAsText(new Locale("tr")),
							calculated.year().getAsShortText()));
					break;
				case Day:
					option.withDisplayValue(calculated.year().getAsShortText() + " " + calculated.monthOfYear().getAsText(new Locale("tr")));
					break;
				case Week:
					optionSecondary.withDisplayValue(String.format("%s %s", weekFinish.dayOfMonth().getAsShortText(), weekFinish.monthOfYear().getAsShortText(new Locale("tr"))));
					option.withDisplayValue(String.format("%s %s", weekBegin.dayOfMonth().getAsShortText(), weekBegin.monthOfYear().getAsShortText(new Locale("tr"))));
					// The Week option ends up as "begin end", for example "3 Mar 9 Mar" in the
					// Turkish short forms.
					option.withDisplayValue(option.getDisplayValue() + " " + optionSecondary.getDisplayValue());
					break;
				case Month:
					// Month and Year options show only the year text, and interval types without a
					// case leave the display value unset.
					option.withDisplayValue(calculated.year().getAsShortText());
					break;
				case Year:
					option.withDisplayValue(calculated.year().getAsShortText());
					break;
			}

			result.add(option);
		}
		return result;
	}

	/**
	 * Verilen tarihi, seçilen birim cinsinden belirtilen miktar kadar ileri veya geri kaydırır.
	 */
	public static DateTime shiftDate(DateTime reference, int amount, AppConstants.IntervalType unit) {
		try {
			// An amount of zero goes through the minus branch with 0 and leaves the date
			// unchanged, and units without a case also return the reference as is. Joda clamps
			// month and year shifts, so the 31st plus one month lands on the last day of a shorter
			// month.
			DateTime adjusted = reference;

			switch (unit) {
				case Second:
					adjusted = amount > 0 ? adjusted.plusSeconds(amount) : adjusted.minusSeconds(Math.abs(amount));
					break;
				case Hour:
					adjusted = amount > 0 ? adjusted.plusHours(amount) : adjusted.minusHours(Math.abs(amount));
					break;
				case Day:
					adjusted = amount > 0 ? adjusted.plusDays(amount) : adjusted.minusDays(Math.abs(amount));
					break;
				case Week:
					adjusted = amount > 0 ? adjusted.plusWeeks(amount) : adjusted.minusWeeks(Math.abs(amount));
					break;
				case Month:
					adjusted = amount > 0 ? adjusted.plusMonths(amount) : adjusted.minusMonths(Math.abs(amount));
					break;
				case Year:
					adjusted = amount > 0 ? adjusted.plusYears(amount) : adjusted.minusYears(Math.abs(amount));
					break;
			}

			return adjusted;
		} catch (Exception ignored) {
			// Any exception falls back to the current time rather than propagating.
			return new DateTime();
		}
	}

	/**
	 * Verilen tarih bilgilerinden picker'ın görebileceği öğe listesini üretir.
	 * (Gün, ay veya saat değerlerinin sürekli listesini hazırlar.)
	 */
	public static ArrayList<DatePickerModel> buildPickerItems(
			DateTime baseline, AppConstants.IntervalType intervalType, boolean isFirst, boolean isLast) {

		ArrayList<DatePickerModel> options = new ArrayList<>();

		boolean isHour = intervalType == AppConstants.IntervalType.Hour;
		boolean needsTimeSuffix = isHour;
		// For interval types without a case below, start and end stay at 1, which yields a single
		// item.
		int rangeEnd = 1;
		// Saatler 0'dan, diğer birimler 1'den başlar
		int rangeStart = isHour ? 0 : 1;

		if (intervalType == AppConstants.IntervalType.Hour) {
			// Hour lists are based on the previous hour, so the current, unfinished hour is never
			// offered.
			baseline = shiftDate(baseline, -1, intervalType);
		}

		switch (intervalType) {
			case Day:
				if (baseline.dayOfMonth().get() == 1) {
					baseline = baseline.minusDays(1);
				}
				// isFirst limits the days to 1 through the baseline day, and otherwise all days of
				// its month are offered; isLast then overrides this to run from the baseline day
				// to the month's end.
				rangeEnd = isFirst
						? Integer.valueOf(baseline.dayOfMonth().getAsShortText())
						: baseline.dayOfMonth().getMaximumValue();
				if (isLast) {
					rangeStart = baseline.getDayOfMonth();
					rangeEnd = baseline.dayOfMonth().getMaximumValue();
				}
				break;
			case Hour:
				// With isFirst the hours run from 0 to the shifted hour, and otherwise from 0 to
				// 23.
				rangeEnd = isFirst
						? Integer.valueOf(baseline.hourOfDay().getAsShortText())
						: baseline.hourOfDay().getMaximumValue();
				break;
			case Month:
				// Months follow the same scheme as days: isFirst gives 1 through the current
				// month, and isLast gives the current month through 12.
				rangeEnd = isFirst ? baseline.getMonthOfYear() : baseline.monthOfYear().getMaximumValue();
				if (isLast) {
					rangeStart = baseline.getMonthOfYear();
					rangeEnd = baseline.monthOfYear().getMaximumValue();
				}
				break;
		}

		for (int i = rangeStart; i <= rangeEnd; i++) {
			DatePickerModel entry = new DatePickerModel().withDate(baseline)
					.withDisplayValue(needsTimeSuffix ? (padTwoDigits(i) +  ":00") : String.valueOf(i));

			if (intervalType == AppConstants.IntervalType.Month) {
				// Reassigning baseline carries a clamped day forward: the 31st moved to a 30-day
				// month becomes the 30th for all later months too.
				baseline = baseline.withMonthOfYear(i);
				entry.withDate(baseline);
				entry.setDisplayValue(baseline.monthOfYear().getAsText(new Locale("tr")));
			}

			options.add(entry);
		}
		return options;
	}


	/**
	 * Tire içeren etiketlerden istenen parçayı sayı olarak alır; diğer etiketleri olduğu gibi bırakır.
	 */
	public static ArrayList<String> extractDatePart(ArrayList<String> items, int index) {
		ArrayList<String> extracted = new ArrayList<>();

		for (String label : items) {
			// A hyphen at index 0 does not count, so such labels pass through unchanged.
			if (label.indexOf("-") > 0) {
				// The chosen part is parsed to an integer to drop leading zeros, so "x-03" with
				// index 1 gives "3"; a non-numeric part or an index past the last part throws.
				extracted.add(String.valueOf(Integer.valueOf(label.split("-")[index])));
			} else {
				extracted.add(label);
			}
		}
		return extracted;
	}

}
