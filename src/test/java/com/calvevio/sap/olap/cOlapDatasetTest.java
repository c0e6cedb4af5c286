/*
 * Runs cOlapDataset against the in-memory JCO and reads its call record: each query must yield
 * create, check and delete calls under one dataset id, and a missing function template must raise
 * an exception.
 */
package com.calvevio.sap.olap;

import static org.junit.Assert.*;

import com.calvevio.sap.cSapConnection;
import com.sap.mw.jco.JCO;
import java.util.Collections;
import org.junit.Test;

public class cOlapDatasetTest {

	@Test
	public void createsChecksAndDeletesEachQueryUnderItsId() throws Exception {

		cOlapDataset objOlapDataset = new cOlapDataset(new cSapConnection("100", "user", "password", "EN", "localhost", "00"));
		String[] strQueries = { String.join("", Collections.nCopies(16, "0123456789")), "" };

		// cobjRecord is static and shared across tests, so it is emptied first.
		JCO.cobjRecord.clear();
		for(String strQuery : strQueries)
			objOlapDataset.execute(strQuery);

		assertEquals(6, JCO.cobjRecord.size());
		for(int intI = 0; intI < strQueries.length; intI++) {
			// Ids are read from each create entry, since cintLastId keeps rising across tests.
			String strId = JCO.cobjRecord.get(3 * intI).split(" ")[1];
			assertEquals("BAPI_MDDATASET_CREATE_OBJECT " + strId + " " + strQueries[intI], JCO.cobjRecord.get(3 * intI));
			assertEquals("BAPI_MDDATASET_CHECK_SYNTAX " + strId, JCO.cobjRecord.get(3 * intI + 1));
			assertEquals("BAPI_MDDATASET_DELETE_OBJECT " + strId, JCO.cobjRecord.get(3 * intI + 2));
		}

	}

	@Test
	public void throwsWhenTheSystemLacksAFunctionModule() throws Exception {

		// The set is static, so finally restores the name and later tests still find the template.
		JCO.cobjOffered.remove("BAPI_MDDATASET_CHECK_SYNTAX");
		try {
			new cOlapDataset(new cSapConnection("100", "user", "password", "EN", "localhost", "00")).execute("SELECT");
			fail();
		} catch(Exception objException) {
			assertEquals("Function template BAPI_MDDATASET_CHECK_SYNTAX does not exist", objException.getMessage());
		} finally {
			JCO.cobjOffered.add("BAPI_MDDATASET_CHECK_SYNTAX");
		}

	}

}
