package com.calvevio.sap;

import com.sap.mw.jco.JCO;

/**
 * One JCo connection to an SAP system, with the repository of its function templates.
 */
public final class cSapConnection {

	private JCO.Client cobjClient;
	private JCO.Repository cobjRepository;

	public cSapConnection(String strClient, String strUser, String strPassword, String strLanguage, String strHost, String strSystemNumber) {

		this.cobjClient = JCO.createClient(strClient, strUser, strPassword, strLanguage, strHost, strSystemNumber);
		this.cobjClient.connect();
		this.cobjRepository = new JCO.Repository("cSapConnection", this.cobjClient);

	}

	public JCO.Client getClient() {
		return cobjClient;
	}

	public JCO.Repository getRepository() {
		return cobjRepository;
	}

}
