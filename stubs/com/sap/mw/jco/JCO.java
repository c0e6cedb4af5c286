// Stand-in for SAP JCo 2 and an SAP BW system: runs the BAPI_MDDATASET function modules in
// memory and records each call it ran.
package com.sap.mw.jco;

import java.util.*;

public class JCO {

	public static final Set<String> cobjOffered = new HashSet<>(Arrays.asList("BAPI_MDDATASET_CREATE_OBJECT", "BAPI_MDDATASET_CHECK_SYNTAX", "BAPI_MDDATASET_DELETE_OBJECT"));
	public static final List<String> cobjRecord = new ArrayList<>();
	private static final Map<Integer, String> cobjDatasets = new HashMap<>();
	private static int cintLastId = 0;

	public static Client createClient(String strClient, String strUser, String strPassword, String strLanguage, String strHost, String strSystemNumber) {
		return new Client();
	}

	public static class Client {

		/**
		 * connect does nothing in this stub and needs no host, unlike JCo, which opens an RFC
		 * connection to the given system.
		 */
		public void connect() {
		}

		/**
		 * execute runs the call in memory and appends it to cobjRecord, unlike JCo, which sends it
		 * to the SAP system.
		 */
		public void execute(Function objFunction) {

			int intId;

			if(objFunction.cstrName.equals("BAPI_MDDATASET_CREATE_OBJECT")) {
				StringBuilder objQuery = new StringBuilder();
				for(Map<String, String> objRow : objFunction.cobjTables.getTable("COMMAND_TEXT").cobjRows)
					objQuery.append(objRow.get("LINE"));
				intId = ++cintLastId;
				cobjDatasets.put(intId, objQuery.toString());
				objFunction.cobjExports.setValue(intId, "DATASETID");
				cobjRecord.add(objFunction.cstrName + " " + intId + " " + objQuery);
				return;
			}

			intId = objFunction.cobjImports.getInt("DATASETID");
			if(!cobjDatasets.containsKey(intId))
				throw new RuntimeException("Dataset " + intId + " does not exist");
			if(objFunction.cstrName.equals("BAPI_MDDATASET_DELETE_OBJECT"))
				cobjDatasets.remove(intId);
			cobjRecord.add(objFunction.cstrName + " " + intId);

		}

	}

	public static class Repository {

		public Repository(String strName, Client objClient) {
		}

		public IFunctionTemplate getFunctionTemplate(String strName) {
			return cobjOffered.contains(strName) ? () -> new Function(strName) : null;
		}

	}

	public static class Function {

		private final String cstrName;
		private final ParameterList cobjImports = new ParameterList();
		private final ParameterList cobjExports = new ParameterList();
		private final ParameterList cobjTables = new ParameterList();

		private Function(String strName) {
			this.cstrName = strName;
		}

		public ParameterList getImportParameterList() {
			return cobjImports;
		}

		public ParameterList getExportParameterList() {
			return cobjExports;
		}

		public ParameterList getTableParameterList() {
			return cobjTables;
		}

	}

	public static class ParameterList {

		private final Map<String, Object> cobjValues = new HashMap<>();

		public Table getTable(String strName) {
			return (Table) cobjValues.computeIfAbsent(strName, strKey -> new Table());
		}

		public int getInt(String strName) {
			return (Integer) cobjValues.getOrDefault(strName, 0);
		}

		public void setValue(int intValue, String strName) {
			cobjValues.put(strName, intValue);
		}

	}

	public static class Table {

		private final List<Map<String, String>> cobjRows = new ArrayList<>();

		public void appendRow() {
			cobjRows.add(new HashMap<>());
		}

		public void setValue(String strValue, String strName) {
			cobjRows.get(cobjRows.size() - 1).put(strName, strValue);
		}

	}

}
