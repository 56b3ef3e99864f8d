/*
 * Checks JSONParseUtil output for beans, maps, lists and null: dates render in the yyyy-MM-dd
 * HH:mm:ss pattern, and null properties are left out.
 */
package com.miritix.framework.core.common.util;

import static org.junit.Assert.assertEquals;

import com.miritix.framework.core.common.dto.PropertyTitleMapping;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class JSONParseUtilTest {

	/**
	 * Getter-only bean; the test sets its private fields directly, which the enclosing class may
	 * do, and leaves note null so that it must be omitted.
	 */
	public static class Event {
		private String name;
		private Date time;
		private String note;

		public String getName() { return name; }
		public Date getTime() { return time; }
		public String getNote() { return note; }
	}

	@Test
	public void formatsDatesAndLeavesOutNullProperties() {
		Event event = new Event();
		event.name = "launch";
		event.time = new GregorianCalendar(2024, Calendar.MARCH, 5, 14, 7, 9).getTime();
		assertEquals("{\"name\":\"launch\",\"time\":\"2024-03-05 14:07:09\"}", JSONParseUtil.getInstance().parse(event));

		Map<String, Object> map = new HashMap<String, Object>();
		// A Date inside an array is formatted as well, as an array value rather than a property
		// value.
		map.put("dates", new Date[] { event.time });
		assertEquals("{\"dates\":[\"2024-03-05 14:07:09\"]}", JSONParseUtil.getInstance().parse(map));
	}

	@Test
	public void listsBecomeArraysAndNullBecomesAnEmptyObject() {
		// The null title drops the excelTitle key from the second element; in the expected output
		// the keys appear in name order.
		assertEquals("[{\"excelTitle\":\"Name\",\"propertyName\":\"name\"},{\"propertyName\":\"age\"}]",
				JSONParseUtil.getInstance().parse(Arrays.asList(new PropertyTitleMapping("name", "Name"),
						new PropertyTitleMapping("age", null))));
		assertEquals("{}", JSONParseUtil.getInstance().parse(null));
	}
}
