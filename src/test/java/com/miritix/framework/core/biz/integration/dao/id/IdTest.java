/*
 * Checks the snowflake generator's ordering, bit layout and argument range, and that IDCreator ids
 * begin with the clock.
 */
package com.miritix.framework.core.biz.integration.dao.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.miritix.framework.core.biz.integration.dao.id.support.SnowflakeIdGenerator;
import com.miritix.framework.core.common.util.IDCreator;

import org.junit.Test;

public class IdTest {

	@Test
	public void snowflakeIdsIncreaseAndCarryTheirGeneratorBits() throws Exception {
		IdGenerator generator = new SnowflakeIdGenerator(5, 9);
		long before = System.currentTimeMillis();
		long last = -1;
		for (int i = 0; i < 10000; i++) {
			// generate returns the id as a decimal string. Arguments 5 and 9 must give (t << 20) |
			// (9 << 16) | (5 << 12), plus low 12 bits the test does not check.
			long id = Long.parseLong((String) generator.generate());
			assertTrue(id > last);
			assertEquals(9, (id >> 16) & 15);
			assertEquals(5, (id >> 12) & 15);
			assertTrue((id >> 20) >= before);
			last = id;
		}
	}

	@Test
	public void snowflakeRefusesIdsOutOfRange() {
		// Each pair puts one argument just outside 0..15, the range four bits can hold.
		long[][] invalid = { { 16, 0 }, { -1, 0 }, { 0, 16 }, { 0, -1 } };
		for (long[] ids : invalid) {
			try {
				new SnowflakeIdGenerator(ids[0], ids[1]);
				fail(ids[0] + "," + ids[1]);
			} catch (IllegalArgumentException e) {
				// expected
			}
		}
	}

	@Test
	public void idCreatorStartsWithTheClock() {
		long before = System.currentTimeMillis();
		String id = IDCreator.createID();
		long after = System.currentTimeMillis();
		assertTrue(id, id.matches("\\d{14,16}"));
		// The first 13 digits must be the creation time in milliseconds, lying between the clock
		// reads taken before and after.
		long millis = Long.parseLong(id.substring(0, 13));
		assertTrue(millis >= before && millis <= after);
	}
}
