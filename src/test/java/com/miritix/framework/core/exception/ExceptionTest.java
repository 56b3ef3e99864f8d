/*
 * Pins the rules for message, error message and transaction id in the framework exceptions, and
 * how contains walks a cause chain.
 */
package com.miritix.framework.core.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.sql.SQLException;

import org.junit.Test;

public class ExceptionTest {

	@Test
	public void messagesNestTheCauseAndKeepTheirOwnText() {
		IOException io = new IOException("disk");
		BusinessException business = new BusinessException("load", io);
		// getMessage appends "; nested exception is " and the cause's toString. getErrorMessage
		// keeps only the exception's own text, which is empty when it is built from a cause alone.
		assertEquals("load; nested exception is java.io.IOException: disk", business.getMessage());
		assertEquals("load", business.getErrorMessage());
		assertEquals("", new BusinessException(io).getErrorMessage());

		DAOException dao = new DAOException("save", new SQLException("locked"));
		assertEquals("save; nested exception is java.sql.SQLException: locked", dao.getMessage());
		assertEquals("x", new DAOException("x").getErrorMessage());
		// With two strings, the first is the transaction id and the second the message.
		DAOException shared = new DAOException("txn-1", "y");
		assertEquals("y", shared.getErrorMessage());
		assertEquals("txn-1", shared.getTxnID());
	}

	@Test
	public void txnIdIsCreatedOnlyWithAMessage() {
		// A message-only constructor assigns a numeric transaction id; constructors taking only a
		// cause leave it empty.
		assertTrue(new WebControllerException("x").getTxnID().matches("\\d+"));
		assertEquals("", new WebControllerException(new IOException()).getTxnID());
		assertEquals("", new DAOException(new IOException()).getTxnID());
	}

	@Test
	public void containsFollowsOnlyLinksOfItsOwnType() {
		SQLException sql = new SQLException("locked");
		BusinessServiceException chain = new BusinessServiceException("outer",
				new BusinessServiceException("inner", new IOException("io", sql)));
		// contains follows only causes of the exception's own class. Both BusinessServiceException
		// links are followed and the IOException is found, but the search stops there, so the
		// SQLException inside it is not seen.
		assertTrue(chain.contains(IOException.class));
		assertFalse(chain.contains(SQLException.class));
		assertFalse(chain.contains(null));

		assertFalse(new BusinessServiceException("outer", new BusinessException("inner", sql)).contains(SQLException.class));
		assertTrue(new SAOException("a", new SAOException("b", sql)).contains(SQLException.class));
		assertTrue(new DAOException("a", new DAOException("b", sql)).contains(SQLException.class));
		// The RuntimeException link ends the DAOException walk before it reaches the SQLException.
		assertFalse(new DAOException("a", new RuntimeException(sql)).contains(SQLException.class));
	}
}
