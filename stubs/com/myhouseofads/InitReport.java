// Stand-in for the house-ads service's report helper: only the date format that the Firebase
// paths use.
package com.myhouseofads;

import java.text.SimpleDateFormat;
import java.util.Date;

public class InitReport {

	public static String getNowDateFormat(long time) {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
	}
}
