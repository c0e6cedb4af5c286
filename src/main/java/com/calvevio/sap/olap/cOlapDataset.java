/*
 * Sends an MDX query through a JCo client to three BAPI_MDDATASET function modules: one creates a
 * dataset from the query text, one checks its syntax, and one deletes it. The constructor takes
 * the client and repository from the given connection once. Each step looks up a function template
 * by name, builds a function from it, sets its parameters and runs it on that client, reusing the
 * template and function fields. The dataset id that the create call exports links the other two
 * calls.
 */
package com.calvevio.sap.olap;

import com.calvevio.sap.cSapConnection;
import com.sap.mw.jco.IFunctionTemplate;
import com.sap.mw.jco.JCO;

public final class cOlapDataset {

	private cSapConnection cobjSapConnection;
	private JCO.Client cobjClient;
	private JCO.Repository cobjRepository;
	private IFunctionTemplate cobjFunctionTemplate;
	private JCO.Function cobjFunction;

	public cOlapDataset(cSapConnection objSapConnection) throws Exception {

		// The template and function fields stay null until execute fills them, and each later step
		// overwrites them.
		this.cobjSapConnection = objSapConnection;
		this.cobjClient = objSapConnection.getClient();
		this.cobjRepository = objSapConnection.getRepository();
		this.cobjFunctionTemplate = null;
		this.cobjFunction = null;

	}

	public void execute(String strMdxQuery) throws Exception {

		JCO.ParameterList objImports = null;
		JCO.ParameterList objExports = null;
		JCO.ParameterList objTables = null;
		JCO.Table objTable = null;

		int intDatasetId;
		int intBegin;
		int intEnd;


		// A null template means the repository has no module of that name, so the method stops
		// before any remote call.
		cobjFunctionTemplate = cobjRepository.getFunctionTemplate("BAPI_MDDATASET_CREATE_OBJECT");
		if(cobjFunctionTemplate == null)
			throw new Exception("Function template BAPI_MDDATASET_CREATE_OBJECT does not exist");
		cobjFunction = cobjFunctionTemplate.getFunction();

		objImports   = cobjFunction.getImportParameterList();
		objExports	= cobjFunction.getExportParameterList();
		objTables	= cobjFunction.getTableParameterList();

		intDatasetId = 0;

		objTable = objTables.getTable("COMMAND_TEXT");

		// Split the query into lines of at most 75 characters.
		intEnd = 0;
		// For a 160-character query, the rows hold 75, 75 and 10 characters; an empty query
		// appends no rows.
		for(intBegin=0; intBegin < strMdxQuery.length(); intBegin = intEnd) {

			intEnd = intBegin + 75;
			if(intEnd > strMdxQuery.length())
				intEnd = strMdxQuery.length();

			objTable.appendRow();
			objTable.setValue(strMdxQuery.substring(intBegin, intEnd), "LINE");

		}

		cobjClient.execute(cobjFunction);

		// This id is read only after execute returns, and it names the dataset for both the check
		// and the delete.
		intDatasetId = objExports.getInt("DATASETID");


		// The dataset is deleted even when its check throws.
		try {
			cobjFunctionTemplate = cobjRepository.getFunctionTemplate("BAPI_MDDATASET_CHECK_SYNTAX");
			if(cobjFunctionTemplate == null)
				throw new Exception("Function template BAPI_MDDATASET_CHECK_SYNTAX does not exist");
			cobjFunction = cobjFunctionTemplate.getFunction();

			objImports   = cobjFunction.getImportParameterList();
			objExports	= cobjFunction.getExportParameterList();
			objTables	= cobjFunction.getTableParameterList();

			objImports.setValue(intDatasetId, "DATASETID");

			cobjClient.execute(cobjFunction);
		} finally {
			cobjFunctionTemplate = cobjRepository.getFunctionTemplate("BAPI_MDDATASET_DELETE_OBJECT");
			if(cobjFunctionTemplate == null)
				throw new Exception("Function template BAPI_MDDATASET_DELETE_OBJECT does not exist");
			cobjFunction = cobjFunctionTemplate.getFunction();

			objImports   = cobjFunction.getImportParameterList();
			objExports	= cobjFunction.getExportParameterList();
			objTables	= cobjFunction.getTableParameterList();

			// Passing the same id means the dataset made by the create call is the one removed.
			objImports.setValue(intDatasetId, "DATASETID");

			cobjClient.execute(cobjFunction);
		}


	}

}
