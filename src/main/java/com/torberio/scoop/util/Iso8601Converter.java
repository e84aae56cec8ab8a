/*
 * Converts server timestamps and other date strings between text and Date or DateTime, using
 * Joda-Time for ISO-style parsing and SimpleDateFormat for pattern-to-pattern conversion, and
 * reads ISO 8601 durations through the XML datatype factory. The pattern constants are shared by
 * the methods: dateServerFromString tries the server patterns in a fixed order through
 * isValidFormat, and the private one-argument dateFromString feeds dateStringWithFormat. Most
 * methods report a failed parse by returning null or an empty string instead of throwing, but the
 * Joda parse methods and durationFromString let parse errors escape.
 */
package com.torberio.scoop.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.Duration;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class Iso8601Converter {

	/**
	 * ZZ reads or writes an offset with a colon, such as +07:00.
	 */
	private static final String kSCOOPServerISO8601DateFormat = "yyyy-MM-dd'T'HH:mm:ssZZ";
	public static final String userInterfaceDateFormat = "dd MMM yyyy";
	public static final String kSCOOPServerObsoleteDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS";
	private static final String kSCOOPServerObsoleteDateFormatNoMillis = "yyyy-MM-dd'T'HH:mm:ss";


	public static String dateServerFromString(String dateString)
	{
		if(dateString == null)
		{
			return null;
		}

		// Order matters: the first pattern that parses wins, so the offset form is tried before
		// the two forms without a zone.
		String[] dateFormats = new String[]{ kSCOOPServerISO8601DateFormat,
				kSCOOPServerObsoleteDateFormat,
				kSCOOPServerObsoleteDateFormatNoMillis };
		DateTime date = null;
		
		for (String format : dateFormats) 
		{
			// Validation uses a plain formatter, and the actual parse below uses US locale and
			// UTC; a string without an offset is therefore read as UTC time.
			if(Iso8601Converter.isValidFormat(format, dateString))
			{
				DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(format);
				dateTimeFormatter = dateTimeFormatter.withLocale(Locale.US);
				dateTimeFormatter = dateTimeFormatter.withZoneUTC();
				
				// For the offset pattern the parsed offset fixes the instant, and the result is
				// then expressed in UTC.
				date = dateTimeFormatter.parseDateTime(dateString);
				
				break;
			}
		}

		// If no pattern matched, the input comes back unchanged; otherwise DateTime.toString
		// prints the ISO 8601 form with milliseconds and the UTC zone.
		String retString  = date != null ? date.toString() : dateString;
		return retString;
	}
	
	
	public static Date jodaDateFromString(String dateString)
	{
		// Uses Joda's ISO parser and does not catch its IllegalArgumentException on bad input.
		DateTime dt = DateTime.parse(dateString);	 
		return dt.toDate();
	}
	
	public static String jodaDateStringFromStringWithFormat(String dateString,String format)
	{
		DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(format);		
		// Prints in the zone the ISO parse produced, using the default locale for month and day
		// names.
		DateTime dt = DateTime.parse(dateString);
		return dateTimeFormatter.print(dt);
	}
	
	private static boolean isValidFormat(String format, String value) 
	{
		boolean isValid = true;
		
		try
		{
			DateTimeFormatter dateTimeFormatter = DateTimeFormat.forPattern(format);
			DateTime date = dateTimeFormatter.parseDateTime(value);
			// Any parse failure lands in the catch and yields false; a successful parse gives a
			// non-null DateTime, so the result is true.
			isValid = date != null;
		} 
		catch (Exception ex)
		{
			isValid = false;
		}
		 
		return isValid;
    }
	
	
	/**
	 * Parses with the server pattern in the default locale and zone, and returns null after
	 * logging when the text does not match.
	 */
	private static Date dateFromString(String dateString)
	{
		SimpleDateFormat formatter = new SimpleDateFormat(kSCOOPServerISO8601DateFormat);
		Date parsedDate = null;		
		try {
			parsedDate = formatter.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return parsedDate; 
	}
		 
	public static String stringFromDate(Date date)
	{
		// Writes the date in the default time zone with US locale, so the offset part reflects
		// that zone.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(kSCOOPServerISO8601DateFormat, Locale.US);
		String dateString = simpleDateFormat.format(date);
		return dateString;
	}
	
	public static Date dateFromString(String dateString, String dateFormatString)
	{
		SimpleDateFormat formatter = new SimpleDateFormat(dateFormatString);
		Date parsedDate = null;		
		try {
			parsedDate = formatter.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return parsedDate; 
	}
	
	/**
	 * Chooses the private one-argument dateFromString, so input must be in the server pattern;
	 * returns an empty string when it is not.
	 */
	public static String dateStringWithFormat(String dateString,String format)
	{
		Date tmpDate = Iso8601Converter.dateFromString(dateString);
		String dateStrings = "";
		if(tmpDate != null)
		{
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
			dateStrings = simpleDateFormat.format(tmpDate);
		}
		return dateStrings;
	}		
	
	/**
	 * Same flow with a caller-given input pattern: a parse failure is logged and gives an empty
	 * string.
	 */
	public static String dateStringWithFormatToFormat(String dateString,String inputFormat,String outputFormat)
	{
	    SimpleDateFormat inputDateFormat = new SimpleDateFormat(inputFormat);
	     
	    Date date = null;
	    try {
	    	date = inputDateFormat.parse(dateString);
	     
	    } catch (ParseException e) {
	    	e.printStackTrace();
	    }
	     
	    String dateStrings = "";
	     
	    if(date != null)
	    {
	        SimpleDateFormat outputDateFormat = new SimpleDateFormat(outputFormat);
	        dateStrings = outputDateFormat.format(date);
	    }
	     
	    return dateStrings;
	}
	
	/**
	 * Expects an ISO 8601 duration such as PT1H30M; null comes back only when the factory cannot
	 * be created, since an invalid string throws from newDuration.
	 */
	public static Duration durationFromString(String duration)
	{
		Duration d = null;
		try {
			DatatypeFactory factory = DatatypeFactory.newInstance();
			d = factory.newDuration(duration);
		} catch (DatatypeConfigurationException e) {
			e.printStackTrace();
		}
		return d;
	}
	
	public static long timeIntervalSinceDate(Date start,Date end)
	{
		long interval = end.getTime()-start.getTime();
		// Truncates toward zero: 2500 ms gives 2 seconds, and an end before the start gives a
		// negative value such as -2.
		return TimeUnit.MILLISECONDS.toSeconds(interval);
	}
}
